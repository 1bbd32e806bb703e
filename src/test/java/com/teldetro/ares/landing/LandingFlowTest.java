/*
 * Base for the landing tests. Before each test it subscribes to the ares bus and appends the
 * status of every LandingResult carried in an AresModelWrapper to results. waitFor lets the
 * simulated device run until a given activity is on top. Subclasses launch the app, wait for a
 * screen and compare results with the statuses they expect.
 */
package com.teldetro.ares.landing;

import android.app.Activity;

import com.teldetro.ares.data.model.AresModelWrapper;
import com.teldetro.aresbus.AresBus;
import com.teldetro.relaxingsounds.BackendTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;

/**
 * Runs the app around the landing and records the landing results on the ares bus.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class LandingFlowTest extends BackendTest {
    /**
     * A thread-safe list, so statuses added from the bus callback can be read by the test thread.
     */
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
     * Lets the app run until the given screen is on top.
     */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T waitFor(Class<T> screen) {
        // At most 100 rounds of 100 ms settling, about 10 seconds of device time. A timeout shows
        // up as the wrong top screen in the assertion below.
        for (int i = 0; i < 100 && !screen.isInstance(device().top()); i++)
            device().settle(100);
        assertEquals(screen, device().top().getClass());
        return (T) device().top();
    }
}
