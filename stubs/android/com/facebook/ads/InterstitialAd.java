// Stand-in for Audience Network's InterstitialAd: loads a placeholder and shows it as a full-screen page the user closes.
package com.facebook.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.PlaceholderAds;

public class InterstitialAd implements Ad {
    private final Context context;
    private AbstractAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(AbstractAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        PlaceholderAds.MAIN.post(() -> {
            loaded = true;
            if (adListener != null)
                adListener.onAdLoaded(this);
        });
    }

    /**
     * Shown over the context given at construction if it is an activity, else over the resumed
     * activity.
     */
    public boolean show() {
        return show(PlaceholderAds.activityFor(context));
    }

    /**
     * An ad is shown once; false when it has not loaded, was already shown or has no activity.
     */
    public boolean show(Activity activity) {
        if (!loaded || activity == null) {
            Log.w("Ads", "The interstitial cannot be shown: " + (loaded ? "no activity" : "not loaded"));
            return false;
        }
        loaded = false;
        PlaceholderAds.showFullScreen(activity);
        return true;
    }
}
