package com.teldetro.relaxingsounds;

import android.content.Context;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.teldetro.relaxingsounds.helper.ClientPreferences;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.view.activity.SplashActivity;
import com.teldetro.stubs.server.Device;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the splash start-up until it has stored the init meta, data and static keys, then opens
 * the main screen on its first tab.
 */
public abstract class MainScreenTest extends BackendTest {
    protected MainActivity main;

    protected void startMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 100 && prefs().getData() == null; i++) idleFor(100);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleFor(1000);
    }

    protected static ClientPreferences prefs() {
        return RelaxingSounds.Companion.getInstance().getClientPreferences();
    }

    protected static Device device() {
        return server.device(Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID));
    }

    protected static void goOffline() {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    protected static void waitUntilPlaying(SimpleExoPlayer player) {
        for (int i = 0; i < 50 && !player.isPlaying(); i++) idleFor(100);
        assertTrue(player.isPlaying());
    }

    /**
     * The row of the given adapter position, scrolled into view and laid out.
     */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected String snackbar() {
        TextView text = main.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }
}
