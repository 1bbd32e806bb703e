package com.teldetro.relaxingsounds;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.teldetro.relaxingsounds.helper.ClientPreferences;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.view.activity.SplashActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app's splash until the device is initialised at the server, then hosts the tabs in
 * MainActivity. The activities are destroyed after each test, so their observers do not outlive it.
 */
public abstract class MainScreenTest extends BackendTest {
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    protected static ClientPreferences preferences() {
        return RelaxingSounds.Companion.getInstance().getClientPreferences();
    }

    protected static String deviceId() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Runs the splash until it opens its next screen (landing or intro), which is then forgotten.
     */
    protected void initDevice() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 100 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) idleFor(100);
        splash.pause().stop().destroy();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    protected MainActivity startMain(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        controllers.add(controller);
        idleFor(500);
        return controller.get();
    }

    protected MainActivity openOthers() {
        initDevice();
        MainActivity main = startMain(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.othersFragment);
        idleFor(500);
        return main;
    }

    protected static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @After
    public void destroyActivities() {
        for (ActivityController<?> controller : controllers) controller.pause().stop().destroy();
    }
}
