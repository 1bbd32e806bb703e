// Stand-in for Play Billing's SkuDetails: a product as the store describes it in JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;
    private final JSONObject json;

    public SkuDetails(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.json = new JSONObject(originalJson);
    }

    public String getSku() {
        return json.optString("productId");
    }

    public String getType() {
        return json.optString("type");
    }

    /**
     * The formatted price with its currency, e.g. "$4.99".
     */
    public String getPrice() {
        return json.optString("price");
    }

    /**
     * The price in millionths of the currency unit: 4.99 is 4990000.
     */
    public long getPriceAmountMicros() {
        return json.optLong("price_amount_micros");
    }

    /**
     * An ISO 8601 period such as "P1W", "P1M" or "P1Y".
     */
    public String getSubscriptionPeriod() {
        return json.optString("subscriptionPeriod");
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
