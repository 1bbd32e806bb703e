package com.teldetro.relaxingsounds;

import com.teldetro.relaxingsounds.databinding.ActivitySplashBinding;
import com.teldetro.relaxingsounds.view.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class SplashActivityTest extends BackendTest {

    @Test
    public void splashInflatesItsBinding() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(activity.getBinding() instanceof ActivitySplashBinding);
        idleFor(3000);
    }
}
