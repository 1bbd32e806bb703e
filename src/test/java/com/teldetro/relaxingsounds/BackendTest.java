package com.teldetro.relaxingsounds;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teldetro.ares.landing.LandingActivity;
import com.teldetro.relaxingsounds.helper.ClientPreferences;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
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

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.stream.Stream;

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
            device = new Device(RuntimeEnvironment.getApplication(), androidId(), server);
        }
        return device;
    }

    /**
     * Restarts the server on a copy of its data folder whose init.json meta is edited, as a run
     * of the start command with --data would.
     */
    protected static void serveMeta(Consumer<JsonObject> edit) throws IOException {
        Path source = Paths.get("stubs/server/data");
        Path copy = Files.createTempDirectory("backend-data");
        try (Stream<Path> files = Files.walk(source)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Files.copy(file, copy.resolve(source.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Path init = copy.resolve("init.json");
        JsonObject root = new JsonParser().parse(new String(Files.readAllBytes(init), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(root.getAsJsonObject("meta"));
        Files.write(init, root.toString().getBytes(StandardCharsets.UTF_8));
        server.stop();
        server.start(server.port(), copy);
    }

    /**
     * Starts the app as a new user and goes through the startup landing (closed, for a free user)
     * and the intro to MainActivity.
     */
    protected MainActivity reachMain() {
        device().launch();
        device().settle(5000);
        if (device().top() instanceof LandingActivity) device().tap("iv_cancel");
        for (int page = 0; page < 3; page++) {
            device().settle(600);
            device().tap("skipButton");
        }
        device().settle(3000);
        return (MainActivity) device().top();
    }

    protected static ClientPreferences preferences() {
        return RelaxingSounds.Companion.getInstance().getClientPreferences();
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
