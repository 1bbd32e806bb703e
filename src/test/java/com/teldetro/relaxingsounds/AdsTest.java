/*
 * Checks ads on the simulated device. Native ads stay on before any meta arrives. An interstitial
 * shows at most once per ad interval when leaving a category. The category detail binds the
 * placeholder native ad into its headline. A premium device sees neither kind of ad. Time past the
 * interval is made by advancing the shadow main looper's clock, not by waiting.
 */
package com.teldetro.relaxingsounds;

import android.os.Looper;

import com.teldetro.relaxingsounds.helper.AdCountDownTimer;
import com.teldetro.relaxingsounds.helper.InterstitialAdFactory;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AdsTest extends BackendTest {

    private static final String NATIVE_AD = "\"Ad: placeholder\"";

    /**
     * The ad timer lives as long as the process, which here outlasts the test.
     */
    @After
    public void resetAdTimer() {
        // The singleton would otherwise carry a pending ad into the next test and show an
        // interstitial there.
        AdCountDownTimer.getInstance().showAd = false;
    }

    @Test
    public void nativeAdsStayOnBeforeTheFirstMetaArrives() {
        // Nothing is launched here, so no meta has arrived and closeNativeAds reports false.
        assertFalse(InterstitialAdFactory.closeNativeAds());
    }

    @Test
    public void interstitialShowsOncePerAdInterval() {
        reachMain();
        openAndLeaveCategory();
        // The first leave right after startup shows no dialog, because the interval has not passed
        // yet.
        assertTrue(device().shownDialogs().isEmpty());

        // meta.android_ad_interval is 60 seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        device().tap("showAll");
        device().settle(1000);
        // Closes the interstitial that the first visit after the interval opened.
        device().tap("\"Close\"");
        device().settle(300);
        assertTrue(device().shownDialogs().isEmpty());
        device().tap("backButton");
        device().settle(1500);
        openAndLeaveCategory();
        // A second visit soon after the ad finds the interval started again, so no dialog.
        assertTrue(device().shownDialogs().isEmpty());
    }

    @Test
    public void categoryDetailBindsThePlaceholderNativeAd() {
        reachMain();
        device().tap("showAll");
        device().settle(2000);
        assertEquals(R.id.contentad_headline, device().find(NATIVE_AD).getId());
    }

    @Test
    public void premiumUserSeesNoAds() {
        // Marked premium before launch, so startup already sees the premium state.
        server.markPremium(androidId());
        device().launch();
        device().settle(5000);
        for (int page = 0; page < 3; page++) {
            device().tap("skipButton");
            device().settle(600);
        }
        device().settle(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        device().tap("showAll");
        device().settle(2000);
        assertTrue(device().shownDialogs().isEmpty());
        assertNotNull(device().find("\"Thunderstorm\""));
        assertFalse(hasNativeAd());
    }

    private void openAndLeaveCategory() {
        device().tap("showAll");
        device().settle(2000);
        device().tap("backButton");
        device().settle(1500);
    }

    private boolean hasNativeAd() {
        // A missing text makes find throw IllegalArgumentException, which is turned into false.
        try {
            device().find(NATIVE_AD);
            return true;
        } catch (IllegalArgumentException notShown) {
            return false;
        }
    }
}
