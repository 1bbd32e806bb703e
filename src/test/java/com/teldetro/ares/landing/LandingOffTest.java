package com.teldetro.ares.landing;

import com.teldetro.relaxingsounds.view.activity.IntroActivity;

import org.junit.Test;

import java.io.IOException;
import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class LandingOffTest extends LandingFlowTest {

    @Test
    public void startupLandingTheMetaTurnsOffDoesNotOpen() throws IOException {
        serveMeta(meta -> meta.addProperty("show_landing_page_at_startup", false));
        device().launch();
        waitFor(IntroActivity.class);
        assertEquals(Collections.singletonList(LANDINGSTATUS.DO_NOT_OPEN), results);
    }
}
