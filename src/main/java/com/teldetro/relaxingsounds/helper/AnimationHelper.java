/*
 * Provides a lazily created shared instance with three view animations. One is a horizontal
 * slide-in; the other two are enter and exit animations loaded from resources, and the exit one
 * reports its end through a listener.
 */
package com.teldetro.relaxingsounds.helper;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.teldetro.relaxingsounds.R;

public class AnimationHelper {
    private static AnimationHelper Instance;

    public static AnimationHelper getInstance() {
        if (Instance == null)
            Instance = new AnimationHelper();
        return Instance;
    }

    public void startPagerSlideAnim(RelativeLayout view) {
        // Moves the view from 2000 px to the right back to its place over 2000 ms, easing in and
        // out.
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationX", 2000, 0);
        animation.setDuration(2000);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.start();
    }

    public void showExitAnim(Context context, View view, final Communication.CountDownTimerListener listener) {
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fragment_exit);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Called when the exit animation ends; listener must be non-null, or this throws
                // at that point.
                listener.onFinished();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(animation);
    }

    public void showStartAnim(Context context, View view) {
        // Unlike showExitAnim, this gives no completion callback.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.fragment_enter);
        view.startAnimation(animation);
    }
}
