// Stand-in for Play Billing's PurchaseHistoryRecord: a past purchase as the store describes it in JSON.
package com.android.billingclient.api;

public class PurchaseHistoryRecord {
    private String originalJson;

    public String getOriginalJson() {
        return originalJson;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord: " + originalJson;
    }
}
