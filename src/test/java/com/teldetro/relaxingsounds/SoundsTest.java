package com.teldetro.relaxingsounds;

import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.teldetro.ares.landing.LandingActivity;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.view.fragment.CategoriesFragment;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SoundsTest extends MainScreenTest {

    /**
     * The sound names a list draws, locked ones marked with "*", ad slots as "ad".
     */
    private static List<String> names(RecyclerView list, int count) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            View row = row(list, i);
            if (row.findViewById(R.id.soundName) == null) names.add("ad");
            else names.add(text(row, R.id.soundName) + (row.findViewById(R.id.lockText) == null ? "" : "*"));
        }
        return names;
    }

    private RecyclerView categoryRow(int position) {
        return row(main.findViewById(R.id.categoriesRecyclerView), position).findViewById(R.id.categorySoundsRViev);
    }

    private static SimpleExoPlayer player(RecyclerView list) throws Exception {
        java.lang.reflect.Field field = list.getAdapter().getClass().getDeclaredField("player");
        field.setAccessible(true);
        return (SimpleExoPlayer) field.get(list.getAdapter());
    }

    @Test
    public void categoriesShowTheirSoundsLockedSoundsAndAnAdSlot() {
        startMain();
        RecyclerView categories = main.findViewById(R.id.categoriesRecyclerView);
        assertEquals(4, categories.getAdapter().getItemCount());
        View rain = row(categories, 0);
        assertEquals("\u200eRain", text(rain, R.id.categoryName));
        assertEquals("\u200eShow all", text(rain, R.id.showAll));
        RecyclerView rainSounds = categoryRow(0);
        assertEquals(Arrays.asList("Light Rain", "Heavy Rain", "Rain on Roof*", "Thunderstorm", "Rain on Window*", "Rain in Forest*"),
                names(rainSounds, 6));
        assertEquals("All 7 sounds", text(row(rainSounds, 6), R.id.moreSoundsText));

        // the second row holds an ad slot after its first sound and still draws every sound
        assertEquals(Arrays.asList("Forest Birds", "ad", "Waterfall*", "River", "Crickets*", "Campfire*", "Wind"),
                names(categoryRow(1), 7));

        row(rainSounds, 2).findViewById(R.id.card).performClick();
        assertEquals(LandingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
