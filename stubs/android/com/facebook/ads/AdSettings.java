// Stand-in for Audience Network's AdSettings.
package com.facebook.ads;

public final class AdSettings {
    private AdSettings() {
    }

    /**
     * Every request here gets a placeholder, so test devices change nothing.
     */
    public static void addTestDevice(String deviceIdHash) {
    }
}
