package com.teldetro.ares.landing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.teldetro.ares.helper.CacheManager;
import com.teldetro.ploutus.helper.PloutusConfig;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.helper.InterstitialAdFactory;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.view.activity.IntroActivity;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PurchaseTest extends LandingFlowTest {

    /** The unpaid store, noting the purchase flows and history queries it is asked for. */
    private static class RecordingStore extends BillingClient.UnpaidStore {
        /**
         * SKUs of the purchase flows, in the order they were started.
         */
        final List<String> flows = new ArrayList<>();
        /**
         * Compared as a before-and-after difference, so queries made while the landing opened do
         * not count.
         */
        int historyQueries;

        @Override
        public Purchase purchase(Activity activity, SkuDetails skuDetails) {
            flows.add(skuDetails.getSku());
            // Delegating keeps the unpaid store's answers, so recording changes nothing the app
            // sees.
            return super.purchase(activity, skuDetails);
        }

        @Override
        public List<PurchaseHistoryRecord> queryPurchaseHistory(String skuType) {
            historyQueries++;
            return super.queryPurchaseHistory(skuType);
        }
    }

    /** ploutus keeps its config for the process, and each test is a new device. */
    @Before
    public void forgetPloutusDevice() {
        PloutusConfig.Companion.setPloutusConfig(null);
    }

    @After
    public void unpaidStore() {
        // Cleared after each test, so a store set by one test is not seen by the next.
        BillingClient.setStore(null);
    }

    @Test
    public void landingSellsItsProductUnpaidStaysOpenAndRestoresNothing() {
        RecordingStore store = new RecordingStore();
        BillingClient.setStore(store);
        device().launch();
        LandingActivity landing = waitFor(LandingActivity.class);
        // Extra settling so the SKU details arrive and the price is bound before the test looks
        // for it.
        device().settle(500);
        String product = landing.getString(R.string.landing_product_code);
        // The expected price text is whatever the same store answers for the landing's product
        // code as a subscription, so no price is hard-coded.
        device().find("\"" + store.querySkuDetails(BillingClient.SkuType.SUBS, Collections.singletonList(product)).get(0).getPrice() + "\"");

        device().tap("btn_action");
        device().settle(500);
        assertEquals(Collections.singletonList(product), store.flows);

        // Snapshot taken after the purchase tap, so only queries caused by the restore tap count.
        int historyQueries = store.historyQueries;
        device().tap("tv_restore");
        device().settle(500);
        assertTrue(store.historyQueries > historyQueries);
        assertEquals(landing, device().top());
        // With the unpaid store the restore finds nothing. The landing stays on top and no status
        // is published.
        assertTrue(results.isEmpty());
    }

    @Test
    public void onlyAPurchaseTheServerConfirmsUnlocksTheApp() {
        device().launch();
        LandingActivity landing = waitFor(LandingActivity.class);
        AtomicInteger orders = new AtomicInteger();
        // Set after the landing is up. Each purchase returns JSON with order id GPA.n and token
        // tokenn, where n counts up per call (1 for the first tap, 2 for the second), so the two
        // taps send distinct orders.
        BillingClient.setStore(new BillingClient.UnpaidStore() {
            @Override
            public Purchase purchase(Activity activity, SkuDetails skuDetails) {
                try {
                    return new Purchase("{\"orderId\":\"GPA." + orders.incrementAndGet() + "\",\"productId\":\""
                            + skuDetails.getSku() + "\",\"purchaseToken\":\"token" + orders.get() + "\"}");
                } catch (JSONException e) {
                    // The JSON is built from fixed text and the SKU, so a parse failure fails the
                    // test.
                    throw new IllegalStateException(e);
                }
            }
        });
        device().tap("btn_action");
        device().settle(1000);
        assertEquals(landing, device().top());
        assertTrue(results.isEmpty());
        assertTrue(server.purchaseChecks().stream().anyMatch(check ->
                check.get("uuid").getAsString().equals(androidId()) && !check.get("verified").getAsBoolean()));

        server.markPremium(androidId());
        device().tap("btn_action");
        waitFor(IntroActivity.class);
        assertEquals(Collections.singletonList(LANDINGSTATUS.BOUGHT), results);
        // Premium is checked in three places: not a free user, offline mode on in client
        // preferences, and premium stored by CacheManager.
        assertTrue(!Utils.isFreeUser() && RelaxingSounds.Companion.getInstance().getClientPreferences().isOfflineModeEnabled());
        assertTrue(new CacheManager(RuntimeEnvironment.getApplication()).getUserPremium());

        // Each of the three intro pages is skipped with skipButton.
        for (int page = 0; page < 3; page++) {
            device().tap("skipButton");
            device().settle(600);
        }
        waitFor(MainActivity.class);
        device().settle(1000);
        device().find("favButton");
        // find throws IllegalArgumentException when nothing matches. Reaching the throw below
        // means a lock label is on screen.
        try {
            device().find("lockText");
            throw new AssertionError("a locked sound is shown");
        } catch (IllegalArgumentException expected) {
        }
        // For a premium user, native ads are switched off and no interstitial ad object exists.
        assertTrue(InterstitialAdFactory.closeNativeAds());
        assertNull(InterstitialAdFactory.getInstance().getInterstitialAd());
    }
}
