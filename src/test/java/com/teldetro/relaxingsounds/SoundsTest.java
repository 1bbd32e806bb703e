/*
 * Tests for the sound lists on the categories, category grid and new sounds tabs. They cover which
 * sounds are drawn, locked or replaced by ad slots, playback and volume, caching to disk, the mix
 * heart and offline behaviour. The tests build on MainScreenTest for main, startMain, row, text,
 * idleFor and assertSnackbar. Lists are read row by row with names. Players are reached by
 * reflection on the adapter's player field. Release is checked by waiting for the player's
 * playback thread to end.
 */
package com.teldetro.relaxingsounds;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldetro.ares.landing.LandingActivity;
import com.teldetro.relaxingsounds.helper.AudioCacheTask;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.model.SoundCategory;
import com.teldetro.relaxingsounds.view.adapter.CategoriesAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SoundsTest extends MainScreenTest {

    /**
     * The sound names a list draws, locked ones marked with "*", ad slots as "ad".
     */
    private static List<String> names(RecyclerView list, int count) {
        // count comes from the caller, not from the adapter, so the checks fix how many rows are
        // read.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            // Any row without a soundName view reads as "ad", whatever else it holds.
            if (row.findViewById(R.id.soundName) == null) names.add("ad");
            else names.add(text(row, R.id.soundName) + (row.findViewById(R.id.lockText) == null ? "" : "*"));
        }
        return names;
    }

    /**
     * Returns the nested list of sounds inside the category row at position.
     */
    private RecyclerView categoryRow(int position) {
        return row(main.findViewById(R.id.categoriesRecyclerView), position).findViewById(R.id.categorySoundsRViev);
    }

    private static SimpleExoPlayer player(RecyclerView list) throws Exception {
        // getDeclaredField looks only at the adapter's own runtime class, so a player field
        // declared in a superclass would throw NoSuchFieldException.
        java.lang.reflect.Field field = list.getAdapter().getClass().getDeclaredField("player");
        field.setAccessible(true);
        return (SimpleExoPlayer) field.get(list.getAdapter());
    }

    @Test
    public void categoriesShowTheirSoundsLockedSoundsAndAnAdSlot() {
        startMain();
        RecyclerView categories = main.findViewById(R.id.categoriesRecyclerView);
        // The stub data yields four categories.
        assertEquals(4, categories.getAdapter().getItemCount());
        View rain = row(categories, 0);
        // Category labels start with a left-to-right mark, so the expected strings include it.
        assertEquals("\u200eRain", text(rain, R.id.categoryName));
        assertEquals("\u200eShow all", text(rain, R.id.showAll));
        RecyclerView rainSounds = categoryRow(0);
        assertEquals(Arrays.asList("Light Rain", "Heavy Rain", "Rain on Roof*", "Thunderstorm", "Rain on Window*", "Rain in Forest*"),
                names(rainSounds, 6));
        // The row draws six of the category's seven sounds, then a seventh card leading to all of
        // them.
        assertEquals("All 7 sounds", text(row(rainSounds, 6), R.id.moreSoundsText));

        // the second row holds an ad slot after its first sound and still draws every sound
        assertEquals(Arrays.asList("Forest Birds", "ad", "Waterfall*", "River", "Crickets*", "Campfire*", "Wind"),
                names(categoryRow(1), 7));

        // Index 2 is the locked Rain on Roof, and tapping it opens the landing instead of playing.
        row(rainSounds, 2).findViewById(R.id.card).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showAllOpensTheCategoryGridAndBackReturnsToTheList() throws Exception {
        startMain();
        row(main.findViewById(R.id.categoriesRecyclerView), 0).findViewById(R.id.showAll).performClick();
        idleFor(1000);
        assertEquals("Rain", title());
        // Any dialog shown while opening the grid is dismissed by the time the grid shows.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.backButton).getVisibility());
        // The grid orders free sounds before locked ones and puts an ad slot at index 3, so seven
        // sounds fill eight rows.
        assertEquals(Arrays.asList("Light Rain", "Heavy Rain", "Thunderstorm", "ad", "Rain on Roof*", "Rain on Window*", "Rain in Forest*", "Rain on Tent*"),
                names(main.findViewById(R.id.soundsRecyclerView), 8));
        // The grid's player is captured now, because its list is gone after back.
        SimpleExoPlayer gridPlayer = player(main.findViewById(R.id.soundsRecyclerView));

        main.findViewById(R.id.backButton).performClick();
        idleFor(1000);
        assertNull(main.findViewById(R.id.soundsRecyclerView));
        assertReleased(gridPlayer);
        assertEquals("Categories", title());
        assertEquals(View.GONE, main.findViewById(R.id.backButton).getVisibility());
    }

    @Test
    public void leavingTheMainScreenReleasesTheRowPlayersAndItsTabsStopHearingTheBus() throws Exception {
        startMain();
        SimpleExoPlayer rainPlayer = player(categoryRow(0));
        // The tab fragments live in the nav host's child manager, where the primary navigation
        // fragment is the tab on screen.
        FragmentManager tabs = main.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager();
        Fragment categories = tabs.getPrimaryNavigationFragment();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.mixFragment);
        idleFor(1000);
        Fragment mix = tabs.getPrimaryNavigationFragment();

        // Finishing and settling runs the destruction that must unregister both tabs and release
        // the row players.
        main.finish();
        device().settle(500);
        assertFalse(EventBus.getDefault().isRegistered(categories));
        assertFalse(EventBus.getDefault().isRegistered(mix));
        assertReleased(rainPlayer);
    }

    private static void assertReleased(SimpleExoPlayer player) throws InterruptedException {
        // A released player's playback thread ends, so the thread is joined for up to 2 s and must
        // then be dead.
        Thread playback = player.getPlaybackLooper().getThread();
        playback.join(2000);
        assertFalse(playback.isAlive());
    }

    @Test
    public void newSoundsTabShowsTheServersNewSoundsFreeFirst() {
        startMain();
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.newSoundsFragment);
        idleFor(1000);
        assertEquals("New this week", title());
        // This list also puts free sounds first and an ad slot at index 3.
        assertEquals(Arrays.asList("White Noise", "Rain in Forest*", "Campfire*", "ad", "Frogs*", "Underwater*", "Air Conditioner*"),
                names(main.findViewById(R.id.newSoundsRecyclerView), 7));
    }

    @Test
    public void aTappedSoundPlaysAloneAtItsVolumeIsCachedAndPlaysFromTheCacheOffline() throws Exception {
        startMain();
        RecyclerView rain = categoryRow(0);
        View lightRain = row(rain, 0);
        SimpleExoPlayer rainPlayer = player(rain);
        tapAndHear(lightRain.findViewById(R.id.card), rainPlayer);
        // The first play counts one listened sound.
        assertEquals(1, preferences().getListenedSoundCound());

        SeekBar volume = lightRain.findViewById(R.id.volumeBar);
        volume.setProgress(0);
        assertEquals(0f, rainPlayer.getVolume(), 0.001f);
        // The test expects one step below the bar's maximum to give full volume 1.0 already.
        volume.setProgress(volume.getMax() - 1);
        assertEquals(1f, rainPlayer.getVolume(), 0.001f);

        // one sound at a time: a sound of another row stops this one
        RecyclerView nature = categoryRow(1);
        View forestBirds = row(nature, 0);
        tapAndHear(forestBirds.findViewById(R.id.card), player(nature), forestBirds.findViewById(R.id.pause));
        // Playing a sound in the nature row leaves the rain row's player idle and hides Light
        // Rain's play layout.
        assertEquals(Player.STATE_IDLE, rainPlayer.getPlaybackState());
        assertEquals(View.GONE, lightRain.findViewById(R.id.playLayout).getVisibility());
        // paused while playing
        assertEquals(Player.STATE_IDLE, player(nature).getPlaybackState());
        assertEquals(View.GONE, forestBirds.findViewById(R.id.playLayout).getVisibility());

        // The cache file is named by the 32-digit hex MD5 of the full sound URL and lives in the
        // sounds folder of the cache directory.
        String url = preferences().getMeta().getBase_song_file_url() + "light_rain.wav";
        File cached = new File(main.getCacheDir(), "sounds/" + md5(url));
        byte[] served = Files.readAllBytes(Paths.get("stubs/server/data/media/sounds/light_rain.wav"));
        // The download runs in the background, so this polls up to 50 times at 100 ms (5 s) until
        // the file reaches the served size.
        for (int i = 0; i < 50 && cached.length() < served.length; i++) idleFor(100);
        assertArrayEquals(served, Files.readAllBytes(cached.toPath()));

        device().setNetwork(false);
        tapAndHear(lightRain.findViewById(R.id.card), rainPlayer);
        // Offline, the cached sound plays from a file URI.
        assertEquals("file", rainPlayer.getCurrentMediaItem().playbackProperties.uri.getScheme());
        // Heavy Rain was never cached, so offline it shows the connection snackbar and nothing
        // plays.
        row(rain, 1).findViewById(R.id.card).performClick();
        assertSnackbar("Please check your internet connection.");
        assertFalse(rainPlayer.isPlaying());

        // a failed download leaves no file behind
        AtomicBoolean done = new AtomicBoolean();
        // missing.wav is not on the server, and the callback marks the task as finished.
        new AudioCacheTask(() -> done.set(true)).execute("missing.wav");
        for (int i = 0; i < 50 && !done.get(); i++) idleFor(100);
        assertTrue(done.get());
        // After the failed download no cache file exists for that URL.
        assertFalse(new File(main.getCacheDir(), "sounds/" + md5(preferences().getMeta().getBase_song_file_url() + "missing.wav")).exists());
    }

    @Test
    public void theHeartAddsASoundToTheMixAndEveryListShowsIt() {
        startMain();
        ImageView heart = row(categoryRow(0), 0).findViewById(R.id.favButton);
        heart.performClick();
        assertEquals(R.drawable.fav_check, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Light Rain, with id 101, is the first and only sound in the mix.
        assertEquals(101, preferences().getUserMix().get(0).getId());

        row(main.findViewById(R.id.categoriesRecyclerView), 0).findViewById(R.id.showAll).performClick();
        idleFor(1000);
        ImageView detailHeart = row(main.findViewById(R.id.soundsRecyclerView), 0).findViewById(R.id.favButton);
        assertEquals(R.drawable.fav_check, shadowOf(detailHeart.getDrawable()).getCreatedFromResId());
        // Unfavoriting in the grid also resets the heart in the categories row.
        detailHeart.performClick();
        assertTrue(preferences().getUserMix().isEmpty());
        assertEquals(R.drawable.add_to_fav, shadowOf(heart.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theHeartRefusesASeventhSoundAndAnUncachedSoundOffline() {
        startMain();
        CategoriesAdapter categories = (CategoriesAdapter) ((RecyclerView) main.findViewById(R.id.categoriesRecyclerView)).getAdapter();
        // Adds two sounds from each of categories 1 to 3, six in all, which fills the mix.
        for (SoundCategory category : categories.categories.subList(1, 4))
            for (Sound sound : category.getSongs().subList(0, 2)) preferences().addSoundToMix(sound);
        View lightRain = row(categoryRow(0), 0);
        lightRain.findViewById(R.id.favButton).performClick();
        // A seventh sound is refused and the mix stays at six.
        assertSnackbar("Your mix can hold at most 6 sounds.");
        assertEquals(6, preferences().getUserMix().size());

        // Removing one frees a place, so the offline refusal below comes from Light Rain not being
        // cached, not from the limit.
        preferences().removeSoundFromMix(preferences().getUserMix().get(0));
        device().setNetwork(false);
        lightRain.findViewById(R.id.favButton).performClick();
        assertSnackbar("Please check your internet connection.");
        assertEquals(5, preferences().getUserMix().size());
    }

    @Test
    public void offlineTheStoredCategoriesShowAndNewSoundsWarn() {
        startMain();
        device().setNetwork(false);
        // Restarting offline shows the categories stored during the online start.
        restartMain();
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.categoriesRecyclerView)).getAdapter().getItemCount());
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.newSoundsFragment);
        assertSnackbar("This needs an internet connection.");
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.toolbarTitle)).getText().toString();
    }

    private static String md5(String text) throws Exception {
        // Signum 1 keeps the digest positive, and %032x pads it with leading zeros to 32 hex
        // digits.
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
    }
}
