package com.teldetro.ares.landing

import android.app.Activity

/**
 * How a landing ended, with the activity result code LandingActivity sets for it.
 */
enum class LANDINGSTATUS(val resultCode: Int) {
    BOUGHT(Activity.RESULT_OK),
    CANCELED(Activity.RESULT_CANCELED),
    DO_NOT_OPEN(Activity.RESULT_FIRST_USER + 1),
    CLOSED(Activity.RESULT_FIRST_USER)
}
