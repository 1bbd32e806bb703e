// Stand-in for Firebase Analytics: events, user properties and the current screen are kept in memory.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String currentScreen;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null)
            instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * The parameters are copied, so later changes to the bundle are not logged.
     */
    public void logEvent(String name, Bundle params) {
        Event event = new Event(name, params == null ? new Bundle() : new Bundle(params));
        synchronized (events) {
            events.add(event);
        }
        Log.d(TAG, "event " + name + " " + event.params);
    }

    public void setUserProperty(String name, String value) {
        synchronized (userProperties) {
            if (value == null)
                userProperties.remove(name);
            else
                userProperties.put(name, value);
        }
    }

    /**
     * The class name stands for the screen when no screen name is given.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName != null ? screenName
                : screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName();
    }

    public void resetAnalyticsData() {
        synchronized (events) {
            events.clear();
        }
        synchronized (userProperties) {
            userProperties.clear();
        }
        currentScreen = null;
    }

    /**
     * Logged events, oldest first.
     */
    public List<Event> getEvents() {
        synchronized (events) {
            return Collections.unmodifiableList(new ArrayList<>(events));
        }
    }

    public Map<String, String> getUserProperties() {
        synchronized (userProperties) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
        }
    }

    public String getCurrentScreen() {
        return currentScreen;
    }

    public static final class Event {
        private final String name;
        private final Bundle params;

        private Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        public String getName() {
            return name;
        }

        public Bundle getParams() {
            return params;
        }
    }
}
