package com.teldetro.ares.landing;

import android.app.Activity;
import android.content.Intent;

import com.teldetro.ares.data.model.AresModelWrapper;
import com.teldetro.aresbus.AresBus;
import com.teldetro.relaxingsounds.BackendTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's flows around the landing and records the landing results on the ares bus.
 */
public abstract class LandingFlowTest extends BackendTest {
    protected final List<LANDINGSTATUS> results = new CopyOnWriteArrayList<>();
    private Disposable subscription;

    @Before
    public void listen() {
        subscription = AresBus.INSTANCE.getPublisher().ofType(AresModelWrapper.class)
                .filter(event -> event.getModel() instanceof LandingResult)
                .subscribe(event -> results.add(((LandingResult) event.getModel()).getStatus()));
    }

    @After
    public void unsubscribe() {
        subscription.dispose();
    }

    /**
     * Lets the activity run until it starts its next screen and returns that screen's intent.
     */
    protected static Intent nextScreen(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        for (int i = 0; i < 100 && shadow.peekNextStartedActivity() == null; i++)
            idleFor(100);
        Intent next = shadow.getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " opened no screen", next);
        return next;
    }
}
