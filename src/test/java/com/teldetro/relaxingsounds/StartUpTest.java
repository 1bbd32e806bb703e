/*
 * Exercises app startup under Robolectric. Each test starts the app through the inherited device()
 * helper and lets it run with settle. It then checks what startup left in preferences(), in the
 * cache directory and on top of the activity stack, against what the test server holds for this
 * device's Android id. relaunch starts the app again within the same test, so the preferences and
 * files written by the first launch carry over. The cache-date and intro tests rely on that.
 * Created is a lifecycle callback that counts the activities of one class as they are created.
 */
package com.teldetro.relaxingsounds;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.teldetro.ares.helper.CacheManager;
import com.teldetro.ares.landing.LandingActivity;
import com.teldetro.relaxingsounds.helper.ClientPreferences;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.view.activity.IntroActivity;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.stubs.host.Device;

import manager.attributionagent.model.DeepLinkResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartUpTest extends BackendTest {


    @Test
    public void startUpStoresTheInitAndOpensTheStartupLandingOnce() {
        // The callback is registered before launch so that the LandingActivity created during
        // startup is counted. The assertion of exactly 1 below fails if startup opens the landing
        // a second time.
        AtomicInteger landings = new AtomicInteger();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Created(LandingActivity.class, landings));

        device().launch();
        device().settle(5000);

        // Startup is expected to store the device's Android id as the ad id, and the API token the
        // server issued for that same id.
        assertEquals(androidId(), preferences().getAdId());
        assertEquals(server.device(androidId()).apiToken(), preferences().getMeta().getApi_token());
        // The value comes from the static keys the server returns at startup, so it proves those
        // keys were fetched and stored.
        assertEquals("Categories", preferences().getStaticKeys().get("CATEGORIES_SCREEN_NAVIGATION_TITLE"));
        assertTrue(device().top() instanceof LandingActivity);
        assertEquals(1, landings.get());
    }

    @Test
    public void premiumUserGoesOnWithoutTheLanding() {
        // The device is marked premium on the server before launch, so the init answer already
        // reports it and startup skips the landing.
        server.markPremium(androidId());
        device().launch();
        device().settle(5000);

        assertFalse(Utils.isFreeUser());
        assertTrue(device().top() instanceof IntroActivity);
    }

    @Test
    public void premiumUserInOfflineModeGoesOnWithoutTheNetworkFromTheStoredAttribution() {
        server.markPremium(androidId());
        device().launch();
        device().settle(5000);
        // Offline mode is switched on only after a first online launch has stored the premium
        // state.
        preferences().setOfflineModeEnabled(true);
        // As an earlier launch stores it (within one JVM a later launch may move on before its own).
        new CacheManager(RuntimeEnvironment.getApplication()).write("deepLinkResponse", new DeepLinkResponse("ORGANIC", ""));
        // With the network off, the relaunch can only reach IntroActivity from stored state: the
        // premium flag and the attribution written just above.
        device().setNetwork(false);
        device().relaunch();
        device().settle(3000);

        assertTrue(device().top() instanceof IntroActivity);
    }

    @Test
    public void unreachableServerShowsTheConnectionSnackbar() {
        device().setNetwork(false);
        device().launch();
        device().settle(2000);

        // The text is wrapped in quotes, as text is wherever these tests pass it to find or tap.
        // Bare names such as iv_cancel are used the other way.
        assertNotNull(device().find("\"Please check your internet connection\""));
    }

    @Test
    public void newerServerDatesDropTheAudioCacheAndStoredPricesOnce() throws IOException {
        device().launch();
        device().settle(5000);
        // On the first launch the server's clean_cache_date is copied into the stored default
        // cache date.
        String serverDate = preferences().getMeta().getClean_cache_date();
        assertEquals(serverDate, preferences().getDefaultCacheDate());

        // A relaunch with the same server dates keeps what is cached since.
        File cached = Utils.getCacheDir("sound");
        // createNewFile returns true only if the file did not exist yet, so the later exists()
        // checks see a file made by this test.
        assertTrue(cached.createNewFile());
        // "[]" is a non-null marker for stored prices, so the relaunch can show whether they were
        // kept or cleared.
        preferences().setProducts("[]");
        device().relaunch();
        device().settle(5000);
        assertTrue(cached.exists());
        assertNotNull(preferences().getProducts());

        // Older stored dates than the server's drop both.
        preferences().setDefaultCacheDate("2016-01-04 14:53:19");
        // Both stored dates are set to a 2016 date, older than the server's. The next relaunch
        // must delete the cached sound file and clear the products, then store the server's date
        // again, so the drop happens once.
        preferences().setPriceUpdateDate("2016-01-04 14:53:19");
        device().relaunch();
        device().settle(5000);
        assertFalse(cached.exists());
        assertNull(preferences().getProducts());
        assertEquals(serverDate, preferences().getDefaultCacheDate());
    }

    @Test
    public void closedLandingLeadsThroughTheIntroOnceThenToMain() {
        device().launch();
        device().settle(5000);
        // Closing the landing on a first launch leads to the intro, because the tutorial has not
        // been seen yet.
        device().tap("iv_cancel");
        device().settle(300);
        assertTrue(device().top() instanceof IntroActivity);
        assertNotNull(device().find("\"" + preferences().getStaticKeys().get("INTRO_1_SCREEN _TITLE_LABEL") + "\""));

        // Three skips (page 0, 1 and 2) pass through the intro pages and end on MainActivity. The
        // settle after each tap lets the page change finish before the next tap.
        for (int page = 0; page < 3; page++) {
            device().tap("skipButton");
            device().settle(600);
        }
        assertTrue(device().top() instanceof MainActivity);
        assertTrue(preferences().hasUserSeenTutorial());

        // After the intro has set the tutorial flag, closing the landing on a relaunch goes
        // straight to MainActivity.
        device().relaunch();
        device().settle(5000);
        device().tap("iv_cancel");
        device().settle(300);
        assertTrue(device().top() instanceof MainActivity);
    }

    /**
     * Counts onActivityCreated calls for one activity class into a counter owned by the test. All
     * other lifecycle callbacks do nothing.
     */
    static final class Created implements Application.ActivityLifecycleCallbacks {
        private final Class<? extends Activity> type;
        private final AtomicInteger count;

        Created(Class<? extends Activity> type, AtomicInteger count) {
            this.type = type;
            this.count = count;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // isInstance also counts subclasses of the given type.
            if (type.isInstance(activity)) count.incrementAndGet();
        }

        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    }
}
