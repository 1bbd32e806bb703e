/*
 * Checks the MainActivity shell. Switching bottom tabs sets the toolbar title to that tab's static
 * string, and going back to categories reuses the same fragment instance. SHOW_LOADING and
 * HIDE_LOADING posted on the default EventBus show and hide a loading dialog. showSnackBar takes a
 * static key and displays that key's text.
 */
package com.teldetro.relaxingsounds;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class MainShellTest extends BackendTest {

    @Test
    public void tabsKeepTheirScreensAndTheShellFollowsTheFragments() {
        MainActivity main = reachMain();
        // Tab fragments live in the nav host's child manager, whose primary navigation fragment is
        // the visible tab.
        FragmentManager tabs = main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager();
        Fragment categories = tabs.getPrimaryNavigationFragment();

        device().tap("newSoundsFragment");
        device().settle(1000);
        assertEquals(Utils.getStaticString("NEWEST_RELAXING_SOUNDS_OF_WEEK_NAVIGATION_TITLE"), title(main));
        device().tap("categoriesFragment");
        device().settle(500);
        // Same instance, so the categories screen was kept, not recreated.
        assertSame(categories, tabs.getPrimaryNavigationFragment());
        assertEquals(Utils.getStaticString("CATEGORIES_SCREEN_NAVIGATION_TITLE"), title(main));

        EventBus.getDefault().post(MainActivity.Companion.getSHOW_LOADING());
        device().settle(100);
        assertTrue(device().topDialog().isShowing());
        EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
        device().settle(100);
        assertTrue(device().shownDialogs().isEmpty());

        // Takes the key, not the text. The assertion looks up the text for that key.
        main.showSnackBar("ALERT_NOT_SUPPORTED");
        device().settle(500);
        assertNotNull(device().find("\"" + Utils.getStaticString("ALERT_NOT_SUPPORTED") + "\""));
    }

    private static String title(MainActivity main) {
        return ((TextView) main.findViewById(R.id.toolbarTitle)).getText().toString();
    }
}
