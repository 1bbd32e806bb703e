// Stand-in for Audience Network's NativeAd: a placeholder ad shown in the views it is registered with.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.PlaceholderAds;

import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Ad {
    private final Context context;
    private NativeAdListener adListener;
    private boolean loaded;
    private final List<View> clickableViews = new ArrayList<>();
    private MediaView mediaView;
    private MediaView iconView;

    public NativeAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        // Every load succeeds with a placeholder; onError is never called, unlike Audience
        // Network, which reports failed requests.
        PlaceholderAds.MAIN.post(() -> {
            loaded = true;
            if (adListener != null) {
                adListener.onMediaDownloaded(this);
                adListener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return loaded ? PlaceholderAds.HEADLINE : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Open" : null;
    }

    public String getSponsoredTranslation() {
        // Fixed English text here, whatever the device's locale.
        return "Sponsored";
    }

    /**
     * Shows the ad's image in the media and icon views; a tap on a clickable view counts as a
     * click on the ad.
     */
    public void registerViewForInteraction(View container, MediaView mediaView, MediaView adIconView, List<View> clickableViews) {
        unregisterView();
        this.mediaView = mediaView;
        this.iconView = adIconView;
        if (mediaView != null)
            mediaView.setImage(PlaceholderAds.image(context));
        if (adIconView != null)
            adIconView.setImage(PlaceholderAds.image(context));
        for (View view : clickableViews) {
            view.setOnClickListener(v -> {
                if (adListener != null)
                    adListener.onAdClicked(this);
            });
            this.clickableViews.add(view);
        }
        // The impression is reported right after registration, not when the ad becomes visible.
        PlaceholderAds.MAIN.post(() -> {
            if (adListener != null)
                adListener.onLoggingImpression(this);
        });
    }

    public void unregisterView() {
        for (View view : clickableViews)
            view.setOnClickListener(null);
        clickableViews.clear();
        if (mediaView != null)
            mediaView.setImage(null);
        if (iconView != null)
            iconView.setImage(null);
        mediaView = null;
        iconView = null;
    }
}
