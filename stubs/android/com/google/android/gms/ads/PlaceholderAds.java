// Placeholder content for the ad stand-ins (Google Mobile Ads and Audience Network): a plain image, the full-screen ad and the activity it is shown over.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class PlaceholderAds {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public static final String HEADLINE = "Ad: placeholder";

    private static Application tracked;
    private static WeakReference<Activity> resumed = new WeakReference<>(null);

    private PlaceholderAds() {
    }

    public static Drawable image(Context context) {
        Bitmap bitmap = Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF607D8B);
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Follows the resumed activity so that an ad made with the application context has a window
     * to be shown over.
     */
    public static synchronized void trackActivities(Context context) {
        if (tracked == context.getApplicationContext() || !(context.getApplicationContext() instanceof Application))
            return;
        tracked = (Application) context.getApplicationContext();
        tracked.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (resumed.get() == activity)
                    resumed = new WeakReference<>(null);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * The given context if it is an activity, else the resumed one, else null.
     */
    public static Activity activityFor(Context context) {
        return context instanceof Activity ? (Activity) context : resumed.get();
    }

    /**
     * A full-screen "Ad" page over the activity, until the user closes it.
     */
    public static void showFullScreen(Activity activity) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.DKGRAY);
        TextView text = new TextView(activity);
        text.setText("Ad");
        text.setTextColor(Color.WHITE);
        text.setTextSize(32);
        text.setGravity(Gravity.CENTER);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> dialog.dismiss());
        layout.addView(text);
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.show();
    }
}
