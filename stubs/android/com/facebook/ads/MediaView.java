// Stand-in for Audience Network's MediaView: shows the ad's image.
package com.facebook.ads;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MediaView extends FrameLayout {
    private final ImageView image;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Null clears the image; unlike Audience Network, the media is pushed here by the stub's
     * NativeAd.
     */
    void setImage(Drawable drawable) {
        image.setImageDrawable(drawable);
    }
}
