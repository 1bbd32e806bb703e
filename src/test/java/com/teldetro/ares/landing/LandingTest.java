/*
 * Launches the app, checks that the startup landing shows its three texts, taps its cancel icon,
 * and expects IntroActivity next with CLOSED as the only entry in results.
 */
package com.teldetro.ares.landing;

import com.teldetro.relaxingsounds.view.activity.IntroActivity;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class LandingTest extends LandingFlowTest {

    @Test
    public void startupLandingShowsItsTextsAndClosesWithClosed() {
        device().launch();
        waitFor(LandingActivity.class);
        device().find("\"Relax without limits\"");
        device().find("\"Every sound unlocked\"");
        device().find("\"Start subscription\"");

        device().tap("iv_cancel");
        waitFor(IntroActivity.class);
        // Comparing with a one-element list also fails when results holds no entry or more than
        // one.
        assertEquals(Collections.singletonList(LANDINGSTATUS.CLOSED), results);
    }
}
