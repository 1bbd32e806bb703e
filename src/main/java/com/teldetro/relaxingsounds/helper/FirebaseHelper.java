/*
 * Wraps Firebase Analytics and Performance behind a lazily created singleton, so callers reach
 * analytics through getInstance() without keeping a Firebase object. Each analytics method looks
 * up FirebaseAnalytics for the given context on every call. firebasePerformance returns a trace
 * that is already running, and whoever holds it has to stop it.
 */
package com.teldetro.relaxingsounds.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;

/**
 * Analytics events, user properties, screen names and performance traces.
 */
public class FirebaseHelper {
    private static FirebaseHelper instance;

    public static FirebaseHelper getInstance() {
        if (instance == null)
            instance = new FirebaseHelper();
        return instance;
    }

    public void firebaseLogEvent(Context context, String event, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /**
     * The argument order is value, then name, while setUserProperty takes name first. Swapping
     * them at a call site would set the wrong property.
     */
    public void firebaseUserProperty(Context context, String value, String name) {
        FirebaseAnalytics.getInstance(context).setUserProperty(name, value);
    }

    public void setCurrentScreen(Activity activity, Context context, String screenName) {
        FirebaseAnalytics.getInstance(context).setCurrentScreen(activity, screenName, null);
    }

    /**
     * Returns a started trace; the request it is attached to stops it when the response arrives.
     */
    public Trace firebasePerformance(String traceName) {
        Trace trace = FirebasePerformance.getInstance().newTrace(traceName);
        trace.start();
        return trace;
    }
}
