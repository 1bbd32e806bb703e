/*
 * Passes logging straight to android.util.Log levels and events to Firebase Analytics. It holds no
 * state, so every instance behaves alike.
 */
package com.teldetro.logger

import android.content.Context
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.teldetro.logger.model.AresFirebaseEvents

class LoggerAres {

    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    fun w(tag: String, msg: String) {
        Log.w(tag, msg)
    }

    fun sendAresEventToFirebaseAnalytics(context: Context, event: AresFirebaseEvents) {
        // The event's name and params go through unchanged, and params may be null.
        FirebaseAnalytics.getInstance(context).logEvent(event.name, event.params)
    }
}
