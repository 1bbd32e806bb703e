/*
 * Forwards the end of a language pack load, or its skip, to the listener given at construction,
 * which must not be null.
 */
package com.teldetro.relaxingsounds.viewmodel;

import com.teldetro.relaxingsounds.helper.Communication;

public class LanguageViewModel extends BaseViewModel {
    private Communication.CountDownTimerListener countDownTimerListener;

    public LanguageViewModel(Communication.CountDownTimerListener countDownTimerListener) {
        this.countDownTimerListener = countDownTimerListener;
    }

    @Override
    protected void onLanguageChanged() {
        countDownTimerListener.onFinished();
    }
}
