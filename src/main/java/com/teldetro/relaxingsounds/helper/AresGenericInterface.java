/*
 * Offers empty billing and purchase callbacks; subclasses override only the ones they need, and
 * the rest do nothing.
 */
package com.teldetro.relaxingsounds.helper;

public class AresGenericInterface {
    public void onBillingClientInitialised(Object billingClient) {
    }

    public void onSkuDetails(Object list) {
    }

    public void onPurchase(boolean purchased, boolean restore) {
    }

    public void onPurchaseCanceled() {
    }
}
