// Stand-in for Play Billing's PurchaseHistoryRecord: a past purchase as the store describes it in JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseHistoryRecord {
    private final String originalJson;

    public PurchaseHistoryRecord(String originalJson) throws JSONException {
        new JSONObject(originalJson);
        this.originalJson = originalJson;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    @Override
    public String toString() {
        return "PurchaseHistoryRecord: " + originalJson;
    }
}
