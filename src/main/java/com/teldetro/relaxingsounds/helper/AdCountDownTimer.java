/*
 * Keeps one shared countdown that sets showAd to true once the configured ad interval has passed;
 * callers restart it with startCountDown and poll showAd.
 */
package com.teldetro.relaxingsounds.helper;

import android.os.CountDownTimer;

import com.teldetro.relaxingsounds.RelaxingSounds;

public class AdCountDownTimer {
    private static AdCountDownTimer instance;
    private CountDownTimer timer;
    public boolean showAd = false;

    public static AdCountDownTimer getInstance() {
        return instance = (instance == null ? new AdCountDownTimer() : instance);
    }

    public void startCountDown() {
        showAd = false;
        // The interval is in seconds, so a value of 30 gives a 30000 ms countdown. It is used only
        // when the timer is first built; later calls restart that same timer with its first
        // duration.
        int nextAdAfterInSeconds = RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getAndroid_ad_interval();

        if (timer == null)
            timer = new CountDownTimer(nextAdAfterInSeconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    showAd = true;
                    Logger.log("ad finished timer");
                }
            }.start();
        else
            timer.start();
    }
}
