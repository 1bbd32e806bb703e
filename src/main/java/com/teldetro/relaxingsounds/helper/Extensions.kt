/*
 * Extension helpers: one reads the device's secure Android ID, and the other runs a click action
 * only when enough time has passed since its last run.
 */
package com.teldetro.relaxingsounds.helper

import android.content.Context
import android.os.SystemClock
import android.provider.Settings
import android.view.View

fun Context.deviceId(): String? {
    return Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
}

fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            // The time is stamped only after the action runs, so skipped taps don't extend the
            // window.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
