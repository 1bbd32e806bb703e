package com.teldetro.relaxingsounds;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.stubs.server.Device;


import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertTrue;

/**
 * Opens the main screen on its first tab, as the start-up leads there, with helpers for the sound
 * lists and players.
 */
public abstract class MainScreenTest extends BackendTest {
    protected MainActivity main;

    protected void startMain() {
        main = reachMain();
    }

    /**
     * Opens a new main screen in place of the current one.
     */
    protected void restartMain() {
        main.startActivity(new Intent(main, MainActivity.class));
        main.finish();
        device().settle(1000);
        main = (MainActivity) device().top();
    }

    protected static Device atServer() {
        return server.device(androidId());
    }

    protected static void tapAndHear(View view, SimpleExoPlayer player) {
        tapAndHear(view, player, null);
    }

    /**
     * Taps the view and waits until the player has been playing; then, if given, is tapped the
     * moment it plays.
     */
    protected static void tapAndHear(View view, SimpleExoPlayer player, View then) {
        AtomicBoolean played = new AtomicBoolean();
        Player.Listener listener = new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                if (isPlaying && !played.getAndSet(true) && then != null) then.performClick();
            }
        };
        player.addListener(listener);
        view.performClick();
        for (int i = 0; i < 50 && !played.get(); i++) idleFor(100);
        player.removeListener(listener);
        assertTrue(played.get());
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

    /**
     * Waits up to 3 s for a snackbar with the given text.
     */
    protected void assertSnackbar(String expected) {
        for (int i = 0; i < 30 && !shows(main.getWindow().getDecorView(), expected); i++) idleFor(100);
        assertTrue(expected, shows(main.getWindow().getDecorView(), expected));
    }

    private static boolean shows(View view, String snackbarText) {
        if (view.getId() == R.id.snackbar_text) return ((TextView) view).getText().toString().equals(snackbarText);
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), snackbarText)) return true;
        }
        return false;
    }
}
