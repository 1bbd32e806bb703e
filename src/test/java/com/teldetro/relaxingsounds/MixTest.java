package com.teldetro.relaxingsounds;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldetro.ares.landing.LandingActivity;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.model.SoundCategory;
import com.teldetro.relaxingsounds.view.adapter.CategoriesAdapter;
import com.teldetro.relaxingsounds.view.fragment.MixFragment;
import com.teldetro.relaxingsounds.view.fragment.RateDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MixTest extends MainScreenTest {
    /**
     * Set by openMix. After a restart the list is fetched again, because the old one belongs to
     * the finished activity.
     */
    private MixFragment mix;
    private RecyclerView rows;

    /**
     * Stores the given sounds of the server's category list as the mix, then opens the Mix tab.
     */
    private void openMix(int... soundIds) {
        startMain();
        CategoriesAdapter categories = (CategoriesAdapter) ((RecyclerView) main.findViewById(R.id.categoriesRecyclerView)).getAdapter();
        // Each id is searched in every category. An id matching several sounds is passed to
        // addSoundToMix once per match, and an id with no match adds nothing.
        for (int id : soundIds)
            for (SoundCategory category : categories.categories)
                for (Sound sound : category.getSongs())
                    if (sound.getId() == id) preferences().addSoundToMix(sound);
        // The mix is stored before the tab is selected, so the Mix tab shows those sounds when it
        // opens.
        selectTab(R.id.mixFragment);
        // The primary navigation fragment of the nav host's child manager is the tab now showing.
        mix = (MixFragment) main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        rows = main.findViewById(R.id.mixRecyclerView);
    }

    private void selectTab(int id) {
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(id);
        // One second of looper time with short real pauses, so tab views and network answers
        // settle.
        idleFor(1000);
    }

    /**
     * The titles the mix rows draw, locked ones marked with "*", the add row as "+", ads as "ad".
     */
    private List<String> rowTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // row() scrolls each position into view first, since RecyclerView binds only rows near
            // the screen.
            View row = row(rows, i);
            // The add row is recognized by its button, and any other row without a title counts as
            // an ad.
            if (row.findViewById(R.id.addNewSoundButton) != null) titles.add("+");
            else if (row.findViewById(R.id.title) == null) titles.add("ad");
            else titles.add(text(row, R.id.title) + (row.findViewById(R.id.lockText) == null ? "" : "*"));
        }
        return titles;
    }

    private List<Integer> storedIds() {
        List<Integer> ids = new ArrayList<>();
        for (Sound sound : preferences().getUserMix()) ids.add(sound.getId());
        return ids;
    }

    private static int icon(View view) {
        // The drawable resource an ImageView was given, compared with R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theMixPlaysItsSoundsTogetherEachAtItsOwnVolume() {
        openMix(101, 102, 201);
        // With three sounds, an ad row follows the third sound and another follows the add row.
        // The server already holds the ids in stored order.
        assertEquals(Arrays.asList("Light Rain", "Heavy Rain", "Forest Birds", "ad", "+", "ad"), rowTitles());
        assertEquals(Arrays.asList(101, 102, 201), atServer().mix());

        // Waits on the third sound's player. The loop below then waits for each player in turn.
        tapAndHear(main.findViewById(R.id.startStopTimer), mix.sounds.get(2).getPlayer());
        for (Sound sound : mix.sounds) {
            for (int i = 0; i < 50 && !sound.getPlayer().isPlaying(); i++) idleFor(100);
            assertTrue(sound.getName(), sound.getPlayer().isPlaying());
        }
        assertEquals(R.drawable.pause_mix, icon(main.findViewById(R.id.startStopTimer)));

        row(rows, 0).findViewById(R.id.playPause).performClick();
        // Pausing one row stops only that player; the second sound keeps playing.
        assertFalse(mix.sounds.get(0).getPlayer().getPlayWhenReady());
        assertEquals(R.drawable.fav_play, icon(row(rows, 0).findViewById(R.id.playPause)));
        assertTrue(mix.sounds.get(1).getPlayer().isPlaying());

        SeekBar volume = row(rows, 1).findViewById(R.id.favVolumeBar);
        volume.setProgress(3);
        // setProgress alone stores nothing, so the listener is called as a finished drag would
        // call it.
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        // The player volume follows a log curve: 1 - log(max - p) / log(max). For example, with a
        // max of 10 and p = 3 this is 1 - ln 7 / ln 10 ≈ 0.155.
        assertEquals(1 - Math.log(volume.getMax() - 3) / Math.log(volume.getMax()), mix.sounds.get(1).getPlayer().getVolume(), 0.001);
        // The stored mix keeps the bar progress, not the player volume.
        assertEquals(Integer.valueOf(3), preferences().getUserMix().get(1).getVolume());

        main.findViewById(R.id.startStopTimer).performClick();
        for (Sound sound : mix.sounds) assertFalse(sound.getName(), sound.getPlayer().getPlayWhenReady());

        // Row 2 is Forest Birds. With only two sounds left, only the ad after the add row remains.
        row(rows, 2).findViewById(R.id.delete).performClick();
        idleFor(500);
        assertEquals(Arrays.asList("Light Rain", "Heavy Rain", "+", "ad"), rowTitles());
        assertEquals(Arrays.asList(101, 102), storedIds());

        // the add row opens the categories; back on the Mix tab the change is synced
        row(rows, 2).findViewById(R.id.addNewSoundButton).performClick();
        idleFor(500);
        // The add row switches the bottom navigation to Categories.
        assertEquals(R.id.categoriesFragment, ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getSelectedItemId());
        selectTab(R.id.mixFragment);
        // The server holds the two remaining ids, showing that the deletion reached it.
        assertEquals(Arrays.asList(101, 102), atServer().mix());

        // Empties both the stored mix and the server's mix. Starting an empty mix then only shows
        // a snackbar.
        main.findViewById(R.id.deleteMixButton).performClick();
        idleFor(1000);
        assertEquals(Arrays.asList("+", "ad"), rowTitles());
        assertTrue(preferences().getUserMix().isEmpty());
        assertTrue(atServer().mix().isEmpty());
        main.findViewById(R.id.startStopTimer).performClick();
        assertSnackbar("Add a sound to your mix first.");
    }

    @Test
    public void clearingThePlayingMixStopsItsSoundsAndItsTimer() {
        openMix(101, 102);
        tapAndHear(main.findViewById(R.id.startStopTimer), mix.sounds.get(1).getPlayer());
        // Copied so the players from before clearMix can still be checked afterwards.
        List<Sound> played = new ArrayList<>(mix.sounds);
        mix.clearMix();
        idleFor(500);
        for (Sound sound : played) assertFalse(sound.getName(), sound.getPlayer().getPlayWhenReady());
        assertEquals(R.drawable.play_mix, icon(main.findViewById(R.id.startStopTimer)));
        // The remaining time must read the same two seconds later, proving the countdown stopped.
        String left = text(main.getWindow().getDecorView(), R.id.remainingTimeText);
        idleFor(2000);
        assertEquals(left, text(main.getWindow().getDecorView(), R.id.remainingTimeText));
    }

    @Test
    public void withNothingStoredTheMixComesFromTheServer() {
        openMix(102, 201);
        // The stored mix is null while the server still holds 102 and 201 from openMix. The
        // restarted screen must take them from there.
        preferences().setUserMix(null);
        restartMain();
        selectTab(R.id.mixFragment);
        // The new activity has its own list view.
        rows = main.findViewById(R.id.mixRecyclerView);
        assertEquals(Arrays.asList("Heavy Rain", "Forest Birds", "+", "ad"), rowTitles());
        // The mix from the server is written back to preferences as well.
        assertEquals(Arrays.asList(102, 201), storedIds());
    }

    @Test
    public void aFreeUsersPaidSoundIsLockedAndOpensTheLandingAndPlayAllAsksToGoPremium() {
        openMix(101, 103);
        // The paid sound 103 is marked with "*" for this free user.
        assertEquals(Arrays.asList("Light Rain", "Rain on Roof*", "+", "ad"), rowTitles());
        row(rows, 1).findViewById(R.id.lockLayout).performClick();
        // Tapping the lock starts LandingActivity, read from the shadow's next started activity.
        assertEquals(LandingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.findViewById(R.id.startStopTimer).performClick();
        idleFor(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        // With a locked sound in the mix, start shows an AlertDialog, and even the free sound
        // stays paused.
        assertFalse(mix.sounds.get(0).getPlayer().getPlayWhenReady());
    }

    @Test
    public void deletingASoundBeforeTheAdSlotKeepsTheRowsInTheStoredOrder() {
        openMix(101, 102, 201, 203);
        // With four sounds, the ad row sits after the third sound, so River follows the ad.
        assertEquals(Arrays.asList("Light Rain", "Heavy Rain", "Forest Birds", "ad", "River", "+", "ad"), rowTitles());
        row(rows, 0).findViewById(R.id.delete).performClick();
        idleFor(1000);
        // After the first sound is deleted, the ad moves to stay after the third sound, and the
        // sounds keep their stored order.
        assertEquals(Arrays.asList("Heavy Rain", "Forest Birds", "River", "ad", "+", "ad"), rowTitles());
    }

    @Test
    public void aSoundTakenOutAndPutBackFromTheCategoriesPlaysInTheMix() {
        openMix();
        selectTab(R.id.categoriesFragment);
        // The heart of the first sound in the first category, which toggles that sound in the mix.
        View heart = row(row(main.findViewById(R.id.categoriesRecyclerView), 0).<RecyclerView>findViewById(R.id.categorySoundsRViev), 0)
                .findViewById(R.id.favButton);
        // Starting from an empty mix, this tap adds the sound. After the Mix tab has loaded it,
        // the next two taps take it out and put it back.
        heart.performClick();
        selectTab(R.id.mixFragment);
        selectTab(R.id.categoriesFragment);
        heart.performClick();
        heart.performClick();
        selectTab(R.id.mixFragment);
        // The re-added sound must still play from the Mix tab.
        tapAndHear(row(rows, 0).findViewById(R.id.playPause), mix.sounds.get(0).getPlayer());
    }

    @Test
    public void theSleepTimerPausesEverySoundAtItsEndAndAsksForARatingOnce() {
        openMix(101, 102);
        main.findViewById(R.id.showTimerLayout).performClick();
        idleFor(500);
        RecyclerView times = main.findViewById(R.id.timeRecyclerView);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < times.getAdapter().getItemCount(); i++) labels.add(text(row(times, i), R.id.time));
        // Eighteen choices: minutes 1 to 10, then 15, 30, 45, then hours.
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "15", "30", "45", "1h", "2h", "4h", "8h", "12h"), labels);

        // tapping a neighbour of the centred value centres and selects it
        row(times, 12);
        // Position 13 is "1h", the neighbour of the centred "45" at 12, which gives 01:00:00.
        times.findViewHolderForAdapterPosition(13).itemView.performClick();
        idleFor(1000);
        main.findViewById(R.id.setTimerButton).performClick();
        idleFor(100);
        assertEquals("01:00:00", text(main.getWindow().getDecorView(), R.id.remainingTimeText));
        assertEquals("Relax for 1 h", text(main.getWindow().getDecorView(), R.id.relaxForTimeText));

        // scrolling selects the value it centres
        main.findViewById(R.id.showTimerLayout).performClick();
        // Position 0 is "1", so the timer becomes one minute, shown as 01:00 with no hour field.
        row(times, 0);
        main.findViewById(R.id.setTimerButton).performClick();
        idleFor(100);
        assertEquals("01:00", text(main.getWindow().getDecorView(), R.id.remainingTimeText));
        assertEquals("Relax for 1 min", text(main.getWindow().getDecorView(), R.id.relaxForTimeText));

        // Two runs of the one-minute timer. The 61 seconds of looper time take each run past its
        // end.
        for (int run = 0; run < 2; run++) {
            tapAndHear(main.findViewById(R.id.startStopTimer), mix.sounds.get(1).getPlayer());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            for (Sound sound : mix.sounds) assertFalse(sound.getName(), sound.getPlayer().getPlayWhenReady());
            assertEquals(R.drawable.play_mix, icon(main.findViewById(R.id.startStopTimer)));
            Dialog rating = ShadowDialog.getLatestDialog();
            // The rating dialog appears after the first run only.
            assertEquals(run == 0, rating instanceof RateDialogFragment && rating.isShowing());
            if (rating != null) rating.dismiss();
        }
        // After asking once, the meta's show_rating_button reads false, which matches the second
        // run asking nothing.
        assertFalse(preferences().getMeta().getShow_rating_button());
    }
}
