package com.teldetro.relaxingsounds.helper;

/**
 * Callback interfaces shared by fragments, adapters and helpers.
 */
public class Communication {

    public interface CountDownTimerListener {
        void onFinished();
    }

    public interface Sound {
        void onDownloaded();
    }

    public interface CategoryListener {
        void onCategoryClicked(int id, String title);
    }

    /**
     * status true means a rating popup is due.
     */
    public interface RatePopup {
        void showRatePopup(boolean status);
    }

    public interface SoundListener {
        void onMixerPlayButtonChanged(boolean isPaused);
    }
}
