/*
 * Writes msg at debug priority to the Android log under tag.
 */
package kairos.core.helper

import android.util.Log

fun log(tag: String, msg: String) {
    Log.d(tag, msg)
}
