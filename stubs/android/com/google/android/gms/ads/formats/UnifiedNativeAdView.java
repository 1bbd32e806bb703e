// Stand-in for Google Mobile Ads' UnifiedNativeAdView: fills the headline and image views it is given with the ad.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class UnifiedNativeAdView extends FrameLayout {
    private View headlineView;
    private View imageView;

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setImageView(View view) {
        imageView = view;
    }

    /**
     * Fills the headline and first image here; the SDK's setNativeAd leaves view content to the
     * app.
     */
    public void setNativeAd(UnifiedNativeAd ad) {
        if (headlineView instanceof TextView)
            ((TextView) headlineView).setText(ad.getHeadline());
        if (imageView instanceof ImageView && !ad.getImages().isEmpty())
            ((ImageView) imageView).setImageDrawable(ad.getImages().get(0).getDrawable());
    }
}
