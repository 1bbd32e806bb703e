package com.teldetro.ares.landing;

import android.content.Intent;
import android.widget.TextView;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.view.activity.IntroActivity;
import com.teldetro.relaxingsounds.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LandingTest extends LandingFlowTest {

    @Test
    public void startupLandingShowsItsTextsAndClosesWithClosed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent intent = nextScreen(splash);
        assertEquals(LandingActivity.class.getName(), intent.getComponent().getClassName());

        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class, intent).setup().get();
        assertEquals("Relax without limits", ((TextView) landing.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("Every sound unlocked", ((TextView) landing.findViewById(R.id.tv_benefit_1)).getText().toString());
        assertEquals("Start subscription", ((TextView) landing.findViewById(R.id.btn_action)).getText().toString());

        landing.findViewById(R.id.iv_cancel).performClick();
        assertTrue(landing.isFinishing());
        assertEquals(LANDINGSTATUS.CLOSED.getResultCode(), shadowOf(landing).getResultCode());
        assertEquals(Collections.singletonList(LANDINGSTATUS.CLOSED), results);
        assertEquals(IntroActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
    }
}
