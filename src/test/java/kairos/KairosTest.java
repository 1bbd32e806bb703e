/*
 * Tests the Kairos paywall path of startup. A class-wide meta override turns Kairos on, so each
 * launch opens an SDKActivity hosting a React root view. The tests check the page's text, the
 * events published on EventBus, the landing statuses carried on AresBus, and the activity that
 * follows the page. Before each test listen subscribes to both buses, appending to events and
 * results in arrival order. After each test stopListening disposes those subscriptions and
 * restores the default unpaid billing store, so a store swapped in by one test does not reach the
 * next.
 */
package kairos;

import android.util.Pair;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.teldetro.ares.data.model.AresModelWrapper;
import com.teldetro.ares.landing.LANDINGSTATUS;
import com.teldetro.ares.landing.LandingResult;
import com.teldetro.aresbus.AresBus;
import com.teldetro.relaxingsounds.BackendTest;
import com.teldetro.relaxingsounds.view.activity.IntroActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import kairos.core.models.KairosEvent;
import kairos.core.models.PaywallOpenedInfo;
import kairos.core.react.KairosEventListenerModule;
import kairos.core.react.SDKActivity;
import manager.eventbus.EventBus;
import manager.eventbus.EventModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class KairosTest extends BackendTest {
    /**
     * EventBus events in the order published, so index 0 is the first event of the launch.
     */
    private final List<EventModel> events = new ArrayList<>();
    /**
     * Landing statuses in arrival order. Tests compare the whole list to prove exactly one result
     * was produced.
     */
    private final List<LANDINGSTATUS> results = new ArrayList<>();
    /**
     * Holds both bus subscriptions so they can be disposed together after each test.
     */
    private final CompositeDisposable listening = new CompositeDisposable();

    @BeforeClass
    public static void enableKairos() throws IOException {
        // Runs once for the class, so every test launches with kairos_enabled set in the meta the
        // server serves.
        serveMeta(meta -> meta.addProperty("kairos_enabled", true));
    }

    @Before
    public void listen() {
        listening.add(EventBus.INSTANCE.subscribe(events::add));
        // Only wrappers whose name equals LandingResult's simple name pass the filter. The cast of
        // the model to LandingResult relies on that name check.
        listening.add(AresBus.INSTANCE.getPublisher().ofType(AresModelWrapper.class)
                .filter(event -> event.getName().equals(LandingResult.class.getSimpleName()))
                .subscribe(event -> results.add(((LandingResult) event.getModel()).getStatus())));
    }

    @After
    public void stopListening() {
        listening.dispose();
        // Passing null puts back the unpaid store, undoing a store set by a test.
        BillingClient.setStore(null);
    }

    @Test
    public void startupLandingOpensThePageWithTheStoreProducts() {
        SDKActivity page = openPage();

        // The prices come from the catalogue the unpaid billing store reads. The lines appear in
        // alphabetical order of product id, while the ids are requested as weekly, monthly, yearly
        // (see the SKU_NOT_FOUND data below).
        assertEquals("KairosPaywall"
                + "\npremium_monthly: Price 7.99, PriceText $7.99, SubscriptionPeriod P1M"
                + "\npremium_weekly: Price 2.99, PriceText $2.99, SubscriptionPeriod P1W"
                + "\npremium_yearly: Price 39.99, PriceText $39.99, SubscriptionPeriod P1Y",
                ((TextView) root(page).getChildAt(0)).getText().toString());
        // The first event of the launch must be PAYWALL_OPENED carrying the info for "paywall".
        EventModel opened = events.get(0);
        assertEquals(KairosEvent.PAYWALL_OPENED.getValue(), opened.getType());
        assertEquals(new PaywallOpenedInfo("paywall"), opened.getData());
    }

    @Test
    public void closeEndsTheLandingClosedOnceAndTheSplashMovesOn() {
        openPage();

        // Close is tapped twice, and results must still hold a single CLOSED. A second close must
        // not end the landing again.
        device().tap("\"Close\"");
        device().tap("\"Close\"");
        device().settle(2000);

        assertEquals(Collections.singletonList(LANDINGSTATUS.CLOSED), results);
        assertTrue(device().top() instanceof IntroActivity);
    }

    @Test
    public void aCancelEventIsToldToThePageAndTheCloseThenEndsItCanceled() {
        SDKActivity page = openPage();
        ReactContext react = root(page).getReactInstanceManager().getCurrentReactContext();

        // The event sent with 13 must not finish the page. Instead the page is told through a
        // ClientEvent whose map has type 11. Sending 1 afterwards is what ends the landing, as
        // CANCELED.
        listener(page).sendEvent(13, null);
        device().settle(300);
        assertFalse(page.isFinishing());
        Pair<String, Object> told = react.getEmittedEvents().get(0);
        assertEquals("ClientEvent", told.first);
        assertEquals(11, ((WritableMap) told.second).getInt("type"));

        listener(page).sendEvent(1, null);
        device().settle(2000);
        assertEquals(Collections.singletonList(LANDINGSTATUS.CANCELED), results);
        assertTrue(device().top() instanceof IntroActivity);
    }

    @Test
    public void aStoreWithNoneOfTheProductsClosesThePageAndTheSplashMovesOn() {
        // A store that knows none of the requested products, overriding only the product query of
        // the unpaid store.
        BillingClient.setStore(new BillingClient.UnpaidStore() {
            @Override
            public List<SkuDetails> querySkuDetails(String skuType, List<String> skus) {
                return Collections.emptyList();
            }
        });
        device().launch();
        device().settle(5000);

        // The last event is checked, since SKU_NOT_FOUND comes after whatever the launch published
        // earlier. Its data lists the ids in the order they were requested.
        EventModel notFound = events.get(events.size() - 1);
        assertEquals(KairosEvent.SKU_NOT_FOUND.getValue(), notFound.getType());
        assertEquals(Arrays.asList("premium_weekly", "premium_monthly", "premium_yearly"), notFound.getData());
        assertEquals(Collections.singletonList(LANDINGSTATUS.DO_NOT_OPEN), results);
        assertTrue(device().top() instanceof IntroActivity);
    }

    @Test
    public void aDestroyedHolderNoLongerHearsItsEvent() {
        // The holder is set up and then fully destroyed. An event published afterwards must not
        // finish it, which holds only if destroy stops its subscription.
        ActivityController<KairosHeadlessHolderActivity> holder = Robolectric.buildActivity(KairosHeadlessHolderActivity.class).setup();
        holder.pause().stop().destroy();
        EventBus.INSTANCE.publish(new EventModel(1531563520, null));
        assertFalse(holder.get().isFinishing());
    }

    /**
     * Launches and returns the top activity. The cast throws if the landing did not open an
     * SDKActivity.
     */
    private SDKActivity openPage() {
        device().launch();
        device().settle(5000);
        return (SDKActivity) device().top();
    }

    /**
     * The React root view is taken to be the first child of the page's content view.
     */
    private static ReactRootView root(SDKActivity page) {
        return (ReactRootView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * Reaches the native listener module through the root view's current React context, so the
     * test can send events as the page would.
     */
    private static KairosEventListenerModule listener(SDKActivity page) {
        return root(page).getReactInstanceManager().getCurrentReactContext().getNativeModule(KairosEventListenerModule.class);
    }
}
