// Stand-in for Play Billing's BillingClient: answers from a replaceable store whose default is unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every answer is delivered on the main looper, as the Play Store's are.
 */
public class BillingClient {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static volatile BillingStore store = new UnpaidStore();

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /**
     * The context is ignored here, while the library's builder keeps it to bind to the Play Store.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Replaces the store every client answers from; null puts back the unpaid one.
     */
    public static void setStore(BillingStore billingStore) {
        store = billingStore != null ? billingStore : new UnpaidStore();
    }

    /**
     * Setup always succeeds here, on the next main-looper turn, and onBillingServiceDisconnected
     * is never called. With the library, setup can fail and the connection can drop.
     */
    public void startConnection(BillingClientStateListener listener) {
        MAIN.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    /**
     * Only clears the flag. Later calls then answer SERVICE_DISCONNECTED, except queryPurchases.
     */
    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * The flow ends in the purchases listener: OK with the purchase the store returns, or
     * USER_CANCELED with no purchases when it returns none.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen is shown. The store decides the outcome, which the listener gets on
        // the next main-looper turn.
        if (!ready)
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        MAIN.post(() -> {
            Purchase purchase = store.purchase(activity, params.getSkuDetails());
            if (purchase == null) {
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
            } else {
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                purchasesUpdatedListener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
            }
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        MAIN.post(() -> listener.onAcknowledgePurchaseResponse(new BillingResult(
                ready ? store.acknowledge(params.getPurchaseToken()) : BillingResponseCode.SERVICE_DISCONNECTED)));
    }

    /**
     * Details of the requested SKUs the store has, in the order requested.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        MAIN.post(() -> {
            if (ready)
                listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK),
                        new ArrayList<>(store.querySkuDetails(params.getSkuType(), params.getSkusList())));
            else
                listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
        });
    }

    /**
     * Returns an empty result and ignores the skuType and the store's queryPurchases. The library
     * returns a response code and the owned purchases.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult();
    }

    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        MAIN.post(() -> {
            if (ready)
                listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.OK),
                        new ArrayList<>(store.queryPurchaseHistory(skuType)));
            else
                listener.onPurchaseHistoryResponse(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED), null);
        });
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * Does nothing, and build does not require it. The library's build throws when pending
         * purchases were not enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null)
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /**
     * What the Play Store knows of the user: products, purchases and the outcome of a purchase
     * flow.
     */
    public interface BillingStore {
        List<SkuDetails> querySkuDetails(String skuType, List<String> skus);

        List<Purchase> queryPurchases(String skuType);

        List<PurchaseHistoryRecord> queryPurchaseHistory(String skuType);

        /**
         * The purchase the user completes in the flow, or null when the user cancels it.
         */
        Purchase purchase(Activity activity, SkuDetails skuDetails);

        /**
         * A BillingResponseCode.
         */
        int acknowledge(String purchaseToken);
    }

    /**
     * The products of billing-catalogue.json (on the class path) and a user who owns none of
     * them and cancels every purchase flow.
     */
    public static class UnpaidStore implements BillingStore {
        private List<SkuDetails> catalogue;

        @Override
        public List<SkuDetails> querySkuDetails(String skuType, List<String> skus) {
            List<SkuDetails> found = new ArrayList<>();
            for (String sku : skus)
                for (SkuDetails details : catalogue())
                    if (details.getSku().equals(sku) && details.getType().equals(skuType))
                        found.add(details);
            return found;
        }

        @Override
        public List<Purchase> queryPurchases(String skuType) {
            return Collections.emptyList();
        }

        @Override
        public List<PurchaseHistoryRecord> queryPurchaseHistory(String skuType) {
            return Collections.emptyList();
        }

        @Override
        public Purchase purchase(Activity activity, SkuDetails skuDetails) {
            return null;
        }

        /**
         * Only a purchase the store returns from queryPurchases can be acknowledged.
         */
        @Override
        public int acknowledge(String purchaseToken) {
            for (Purchase purchase : queryPurchases(SkuType.SUBS))
                if (purchase.getPurchaseToken().equals(purchaseToken))
                    return BillingResponseCode.OK;
            return BillingResponseCode.ITEM_NOT_OWNED;
        }

        private synchronized List<SkuDetails> catalogue() {
            if (catalogue == null) {
                List<SkuDetails> products = new ArrayList<>();
                try (InputStream in = BillingClient.class.getResourceAsStream("/billing-catalogue.json")) {
                    if (in == null)
                        throw new IllegalStateException("billing-catalogue.json is not on the class path");
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; )
                        bytes.write(buffer, 0, n);
                    JSONArray items = new JSONArray(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
                    for (int i = 0; i < items.length(); i++)
                        products.add(new SkuDetails(items.getJSONObject(i).toString()));
                } catch (IOException | JSONException e) {
                    throw new IllegalStateException("billing-catalogue.json cannot be read", e);
                }
                catalogue = products;
            }
            return catalogue;
        }
    }
}
