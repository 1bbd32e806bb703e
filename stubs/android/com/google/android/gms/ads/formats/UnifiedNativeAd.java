// Stand-in for Google Mobile Ads' UnifiedNativeAd: a headline and its images.
package com.google.android.gms.ads.formats;

import java.util.List;

public class UnifiedNativeAd {
    private final String headline;
    private final List<NativeAd.Image> images;

    /**
     * Public here; the SDK's ads come from its ad loader instead.
     */
    public UnifiedNativeAd(String headline, List<NativeAd.Image> images) {
        this.headline = headline;
        this.images = images;
    }

    public String getHeadline() {
        return headline;
    }

    public List<NativeAd.Image> getImages() {
        return images;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
