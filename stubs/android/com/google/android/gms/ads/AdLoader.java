// Stand-in for Google Mobile Ads' AdLoader: every load gives a placeholder native ad.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.Collections;

public final class AdLoader {
    private final Context context;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        context = builder.context;
        unifiedNativeAdListener = builder.unifiedNativeAdListener;
        adListener = builder.adListener;
    }

    /**
     * A loader built without a native ad format fails its request.
     */
    public void loadAd(AdRequest adRequest) {
        // Every request with a native ad listener gets the same placeholder; the ad unit ID and
        // the request are not used.
        PlaceholderAds.MAIN.post(() -> {
            if (unifiedNativeAdListener != null) {
                NativeAd.Image image = new NativeAd.Image(PlaceholderAds.image(context));
                unifiedNativeAdListener.onUnifiedNativeAdLoaded(
                        new UnifiedNativeAd(PlaceholderAds.HEADLINE, Collections.singletonList(image)));
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener unifiedNativeAdListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            unifiedNativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * The options are ignored in this stub.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
