// Stand-in for Audience Network's AudienceNetworkAds.
package com.facebook.ads;

import android.content.Context;

import com.google.android.gms.ads.PlaceholderAds;

/**
 * Only starts following resumed activities for placeholder ads; no SDK is set up.
 */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
        PlaceholderAds.trackActivities(context);
    }
}
