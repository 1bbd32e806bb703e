/*
 * Callback hooks for outcomes of the rating dialog, some receiving the dialog fragment and, for
 * comments, the rating and message.
 */
package com.teldetro.relaxingsounds.helper;

import com.teldetro.relaxingsounds.view.fragment.RateDialogFragment;

public class RateFlow {
    public void onRequestComment(RateDialogFragment dialogFragment, int rate, String message) {

    }

    public void onGiftRate() {

    }

   public void onLowRate(RateDialogFragment dialogFragment) {

   }

    public void onDeclineGift() {

    }

    public void onNavigateGooglePlay(RateDialogFragment dialogFragment) {

    }
}
