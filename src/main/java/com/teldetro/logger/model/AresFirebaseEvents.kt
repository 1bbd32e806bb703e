package com.teldetro.logger.model

import android.os.Bundle

/**
 * An analytics event: its name and parameters.
 */
class AresFirebaseEvents(val name: String, val params: Bundle?) {

    companion object {
        /**
         * How long the attribution took, in ms as the caller measured it.
         */
        fun adjustDelay(diff: Long): AresFirebaseEvents {
            val params = Bundle()
            params.putLong("delay_ms", diff)
            return AresFirebaseEvents("ares_adjust_delay", params)
        }
    }
}
