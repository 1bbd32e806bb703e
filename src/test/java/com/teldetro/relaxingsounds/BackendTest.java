package com.teldetro.relaxingsounds;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.teldetro.stubs.host.Device;
import com.teldetro.stubs.server.BackendServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app with its real Application against the backend stand-in on the port of the app's
 * backend_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTest {
    protected static BackendServer server;
    private Device device;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        server.start(Integer.getInteger("backend.port", 18380), Paths.get("stubs/server/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Each test runs as a new device.
     */
    @Before
    public void setAndroidId() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, UUID.randomUUID().toString().replace("-", "").substring(0, 16));
    }

    /**
     * Activities left alive would go on hearing the static buses in later tests.
     */
    @After
    public void stopKoin() {
        if (device != null) device.close();
        for (Stage stage : new Stage[]{Stage.CREATED, Stage.STARTED, Stage.RESUMED, Stage.PAUSED, Stage.STOPPED, Stage.RESTARTED})
            for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage))
                InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(activity);
        GlobalContextKt.stopKoin();
    }

    /**
     * The device the app runs on, as the start command has it (stubs/host): launch() starts the
     * app from its launcher activity.
     */
    protected Device device() {
        if (device == null) {
            device = new Device(RuntimeEnvironment.getApplication(), androidId());
        }
        return device;
    }

    protected static String androidId() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Lets the main looper run for the given time, giving background work (network, players)
     * real time to answer in between.
     */
    protected static void idleFor(long millis) {
        for (long done = 0; done < millis; done += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
