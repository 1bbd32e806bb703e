// Stand-in for Google Mobile Ads' InterstitialAd: loads a placeholder and shows it as a full-screen page the user closes.
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adUnitId == null)
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        PlaceholderAds.MAIN.post(() -> {
            loaded = true;
            if (adListener != null)
                adListener.onAdLoaded();
        });
    }

    /**
     * Shown over the context given at construction if it is an activity, else over the resumed
     * activity.
     */
    public void show() {
        show(PlaceholderAds.activityFor(context));
    }

    /**
     * An ad is shown once; showing it again, or before it has loaded, does nothing.
     */
    public void show(Activity activity) {
        if (!loaded || activity == null) {
            Log.w("Ads", "The interstitial cannot be shown: " + (loaded ? "no activity" : "not loaded"));
            return;
        }
        loaded = false;
        PlaceholderAds.showFullScreen(activity);
    }
}
