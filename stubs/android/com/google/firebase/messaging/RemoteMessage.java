// Stand-in for Firebase's RemoteMessage: a push message with its data pairs and optional notification part.
package com.google.firebase.messaging;

import android.net.Uri;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(Map<String, String> data, Notification notification) {
        this.data = data;
        this.notification = notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    /**
     * Null for a data-only message.
     */
    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private String title;
        private String body;
        private String sound;
        /**
         * Color, icon and click action are never set by this builder, so their getters always give
         * null and defaultVibrateSettings stays false.
         */
        private String color;
        private String icon;
        private String clickAction;
        private Uri imageUrl;
        private boolean defaultVibrateSettings;

        private Notification() {
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getSound() {
            return sound;
        }

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public String getClickAction() {
            return clickAction;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }

        public boolean getDefaultVibrateSettings() {
            return defaultVibrateSettings;
        }
    }

    /**
     * Builds the message a push would deliver. Setting any notification field gives the message a
     * notification part.
     */
    public static class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        /**
         * The SDK's builder has no notification setters, so messages it builds have a null
         * notification; here each of these setters adds a notification part.
         */
        public Builder setTitle(String title) {
            notification().title = title;
            return this;
        }

        public Builder setBody(String body) {
            notification().body = body;
            return this;
        }

        public Builder setSound(String sound) {
            notification().sound = sound;
            return this;
        }

        public Builder setImageUrl(Uri imageUrl) {
            notification().imageUrl = imageUrl;
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(Collections.unmodifiableMap(new LinkedHashMap<>(data)), notification);
        }

        private Notification notification() {
            if (notification == null)
                notification = new Notification();
            return notification;
        }
    }
}
