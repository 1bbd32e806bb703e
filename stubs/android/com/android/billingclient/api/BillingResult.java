// Stand-in for Play Billing's BillingResult.
package com.android.billingclient.api;

public final class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }

    /**
     * The messages are fixed per code here, while the library's come from the Play service.
     */
    public String getDebugMessage() {
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                return "";
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                return "The billing client is not connected.";
            case BillingClient.BillingResponseCode.USER_CANCELED:
                return "The user cancelled the purchase.";
            case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                return "The item is not owned.";
            default:
                return "Response code " + responseCode;
        }
    }
}
