/*
 * Serves edited meta to check two startup paths. With show_landing_page_at_startup false, the app
 * goes straight to the intro and publishes only DO_NOT_OPEN. With kairos_enabled removed, the
 * landing still opens and a PloutusConfig is set up.
 */
package com.teldetro.ares.landing;

import com.teldetro.ploutus.helper.PloutusConfig;
import com.teldetro.relaxingsounds.view.activity.IntroActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class LandingOffTest extends LandingFlowTest {

    @Test
    public void startupLandingTheMetaTurnsOffDoesNotOpen() throws IOException {
        serveMeta(meta -> meta.addProperty("show_landing_page_at_startup", false));
        device().launch();
        waitFor(IntroActivity.class);
        assertEquals(Collections.singletonList(LANDINGSTATUS.DO_NOT_OPEN), results);
    }

    @Test
    public void aMetaWithoutTheKairosFlagStillSetsUpTheLandingsPurchases() throws IOException {
        // Cleared first, so the non-null check later proves that this launch set it, not an
        // earlier test in the same process.
        PloutusConfig.Companion.setPloutusConfig(null);
        serveMeta(meta -> meta.remove("kairos_enabled"));
        device().launch();
        waitFor(LandingActivity.class);
        assertNotNull(PloutusConfig.Companion.getPloutusConfig());
    }
}
