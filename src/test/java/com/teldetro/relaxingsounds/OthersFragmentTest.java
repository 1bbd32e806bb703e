/*
 * Robolectric tests for the others tab of MainActivity against the stub backend, covering the
 * language picker, the premium account view and the free-user offline upsell. Each test opens the
 * tab through openOthers, then acts with performClick and waits with device().settle. It checks
 * three things: what the views show, what the app stored in preferences(), and what the server
 * recorded for this device's androidId().
 */
package com.teldetro.relaxingsounds;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldetro.ares.landing.LandingActivity;
import com.teldetro.relaxingsounds.view.activity.IntroActivity;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OthersFragmentTest extends BackendTest {

    /**
     * Reaches the main screen, taps the tab named othersFragment and waits 500 ms, so the returned
     * activity already holds that tab's views.
     */
    private MainActivity openOthers() {
        MainActivity main = reachMain();
        device().tap("othersFragment");
        device().settle(500);
        return main;
    }

    /**
     * Casts the found view to TextView, so a missing id fails with NullPointerException and a view
     * of another type fails with ClassCastException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void pickedLanguageReachesTitlesAndBackReturnsToOthers() {
        MainActivity main = openOthers();
        main.findViewById(R.id.language).performClick();
        device().settle(300);
        ((ListView) main.findViewById(R.id.languagesList)).performItemClick(null, 1, 0);
        // The wait is longer than elsewhere because the new language's text keys come from the
        // server before the fragment leaves.
        device().settle(2000);

        // LanguageFragment went back through the dispatcher once its keys arrived.
        assertNull(main.findViewById(R.id.languagesList));
        assertEquals(View.GONE, main.findViewById(R.id.backButton).getVisibility());
        // The checks cover the toolbar, the bottom menu titles, the language row, the stored meta
        // and the server's device record, so the language must reach all of them.
        assertEquals("Ayarlar", text(main, R.id.toolbarTitle));
        assertEquals("Kategoriler", ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getMenu()
                .findItem(R.id.categoriesFragment).getTitle().toString());
        assertEquals("Türkçe", text(main, R.id.languageText));
        assertEquals("tr", preferences().getMeta().getUser_language().getCode());
        assertEquals("tr", server.device(androidId()).language());
    }

    @Test
    public void premiumAccountShowsEndDateAndStoresOfflineMode() {
        // The server marks the device premium before the main screen is reached, so the account
        // state loaded on the way in is already premium.
        server.markPremium(androidId());
        MainActivity main = openOthers();

        assertEquals(View.VISIBLE, main.findViewById(R.id.premiumUserLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.freeAccountLayout).getVisibility());
        // The end date is found as the fifth child of premiumUserLayout, so reordering that
        // layout's children breaks this lookup.
        TextView endDate = (TextView) ((ViewGroup) main.findViewById(R.id.premiumUserLayout)).getChildAt(4);
        assertEquals(server.device(androidId()).premiumUntil(), endDate.getText().toString());
        // Reads the current value rather than assuming a default, because the click only has to
        // flip it.
        boolean offline = preferences().isOfflineModeEnabled();
        main.findViewById(R.id.offlineMode).performClick();
        assertEquals(!offline, preferences().isOfflineModeEnabled());

        main.findViewById(R.id.manageSubscripitions).performClick();
        // getNextStartedActivity removes the intent it returns, so each later call sees the next
        // activity started after this one.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals("https://play.google.com/store/account/subscriptions?package=" + main.getPackageName(), store.getDataString());

        main.findViewById(R.id.privacyPolicy).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(server.baseUrl() + "cdn/terms.html", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.playIntro).performClick();
        assertEquals(IntroActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeUserOfflineRowOpensTheUpsellAndItsLanding() {
        MainActivity main = openOthers();
        // For a free account the offline switch is hidden, and tapping the row opens the upsell
        // instead of toggling.
        assertEquals(View.GONE, main.findViewById(R.id.offlineModeSwitch).getVisibility());

        main.findViewById(R.id.offlineMode).performClick();
        device().settle(300);
        assertEquals("Go Premium", text(main, R.id.goPremiumButton));
        main.findViewById(R.id.goPremiumButton).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Opening the landing from the upsell leaves offline mode off.
        assertFalse(preferences().isOfflineModeEnabled());

        main.findViewById(R.id.backButton).performClick();
        device().settle(300);
        // After back, the upsell's button is gone and the offline row is visible again, so back
        // returned to the others tab.
        assertNull(main.findViewById(R.id.goPremiumButton));
        assertTrue(main.findViewById(R.id.offlineMode).isShown());
    }
}
