// Stand-in for an Android device: starts what the app starts (activities, services, results), advances the main looper and plays the user's and the system's part.
package com.teldetro.stubs.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.teldetro.stubs.server.BackendServer;

import org.koin.core.context.GlobalContextKt;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs inside a Robolectric test with the app's real Application; the start command and the tests
 * drive the app through it.
 */
public class Device {
    private static final Pattern PUSH_FIELD = Pattern.compile("(\\w+)=(\"([^\"]*)\"|\\S+)");

    /** Started activities, the top last, with the request code and starter of each. */
    private final List<Started> stack = new ArrayList<>();
    private final List<ServiceController<? extends Service>> services = new ArrayList<>();
    /** Intents no activity of the app handles, such as links the browser or the store would open. */
    private final List<Intent> opened = new ArrayList<>();
    private final Application app;
    private final BackendServer server;
    private final NetworkInfo onlineInfo;
    private boolean offline;

    public Device(Application app, String deviceId, BackendServer server) {
        this.app = app;
        this.server = server;
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        onlineInfo = connectivity.getActiveNetworkInfo();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /** Stops the app and starts it again from the launcher, as a new process that keeps the stored data. */
    public void relaunch() {
        closeAll();
        // Only Koin is stopped and the same Application's onCreate runs again, so other static
        // fields keep their values, unlike in a new process.
        GlobalContextKt.stopKoin();
        app.onCreate();
        launch();
    }

    /** Ends every activity and service, and gives the network back. */
    public void close() {
        closeAll();
        setNetwork(true);
    }

    // region Android's part: activities, services, results, the main looper

    public void launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        startActivity(intent, -1, null);
        settle(300);
    }

    /** Runs the main looper for the given time in small steps, handling what the app starts and finishes meanwhile. */
    public void settle(long millis) {
        // Each turn moves the looper's clock 50 ms after 10 ms of real sleep, so settle(300)
        // advances app time by 300 ms in six jumps and checks starts and finishes seven times,
        // while settle(0) only checks once.
        for (long done = 0; ; done += 50) {
            handleStarts();
            handleFinishes();
            if (done >= millis) break;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private void handleStarts() {
        Activity top = stack.isEmpty() ? null : top();
        ShadowActivity.IntentForResult started;
        while (top != null && (started = shadowOf(top).getNextStartedActivityForResult()) != null) {
            startActivity(started.intent, started.requestCode, top);
            top = top();
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> type = classOf(intent, Service.class);
            if (type == null) continue;
            // Each start builds a new service instance, where Android would send onStartCommand to
            // the one already running.
            ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create().startCommand(0, services.size() + 1);
            services.add(service);
        }
        services.removeIf(service -> {
            if (!shadowOf(service.get()).isStoppedBySelf()) return false;
            service.destroy();
            return true;
        });
    }

    private void startActivity(Intent intent, int requestCode, Activity starter) {
        Class<? extends Activity> type = classOf(intent, Activity.class);
        // Only intents naming a component start an activity; an implicit intent goes to opened
        // even when one of the app's own activities would match it on a device.
        if (type == null) {
            System.out.println("(the system opens " + intent.getAction() + " " + intent.getData() + ")");
            opened.add(intent);
            return;
        }
        if (starter != null) shadowOf(Looper.getMainLooper()).idle();
        Started previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null && !previous.controller.get().isFinishing()) previous.controller.pause();
        stack.add(new Started(Robolectric.buildActivity(type, intent).setup(), intent, requestCode, starter));
        if (previous != null && !previous.controller.get().isFinishing()) previous.controller.stop();
    }

    private void handleFinishes() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Started finished = stack.get(i);
            Activity activity = finished.controller.get();
            if (!activity.isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (wasTop) finished.controller.pause();
            if (finished.requestCode >= 0 && finished.starter != null && !finished.starter.isDestroyed()) {
                shadowOf(finished.starter).receiveResult(finished.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
            }
            if (wasTop && !stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).controller.restart().resume();
            finished.controller.stop().destroy();
        }
    }

    private void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i).controller;
            if (i == stack.size() - 1) controller.pause();
            controller.stop().destroy();
        }
        stack.clear();
        for (ServiceController<? extends Service> service : services) service.destroy();
        services.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private <T> Class<? extends T> classOf(Intent intent, Class<T> kind) {
        if (intent.getComponent() == null) return null;
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(kind);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is running");
        return stack.get(stack.size() - 1).controller.get();
    }

    // endregion

    // region the user's part

    public void tap(String target) {
        View view;
        try {
            view = find(target);
        } catch (IllegalArgumentException notOnScreen) {
            if (tapNotification(unquote(target))) return;
            throw notOnScreen;
        }
        tap(view);
    }

    /** Taps the child at position (from 1) of the view found by target, such as a star of a row of stars. */
    public void tap(String target, int position) {
        ViewGroup group = (ViewGroup) find(target);
        tap(group.getChildAt(position - 1));
    }

    private void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.hasOnClickListeners() || v instanceof CompoundButton) {
                // performClick runs the listener even on a disabled view, which a touch on a
                // device would not reach.
                v.performClick();
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        view.performClick();
    }

    /** A view by id name, or by its text when the target is quoted; open dialogs are searched first. */
    public View find(String target) {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : shownDialogs()) roots.add(0, dialog.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        boolean byText = target.startsWith("\"");
        String wanted = unquote(target);
        for (View root : roots) {
            View found = find(root, wanted, byText);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("not on screen: " + target);
    }

    private View find(View view, String wanted, boolean byText) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return null;
        if (byText ? view instanceof TextView && wanted.contentEquals(((TextView) view).getText())
                : wanted.equals(idName(view))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), wanted, byText);
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean tapNotification(String title) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            CharSequence text = notification.extras.getCharSequence(Notification.EXTRA_TITLE);
            if (text != null && title.contentEquals(text) && notification.contentIntent != null) {
                try {
                    // The notification stays listed after the tap, even if it is set to cancel
                    // itself when tapped on a device.
                    notification.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    throw new IllegalStateException(e);
                }
                return true;
            }
        }
        return false;
    }

    // endregion

    // region the system's part: network and push

    /** Without network the backend, the only host the app talks to, cannot be reached. */
    public void setNetwork(boolean on) {
        if (on == !offline) return;
        offline = !on;
        if (!on) server.stop();
        else try {
            server.start(server.port(), server.dataDir());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(on ? onlineInfo : null);
    }

    /** Sends a push message to the messaging service the manifest registers; title, body, image and sound go into its notification, the rest into its data. */
    public void push(String fields) {
        RemoteMessage.Builder message = new RemoteMessage.Builder();
        Matcher field = PUSH_FIELD.matcher(fields);
        while (field.find()) {
            String key = field.group(1);
            String value = field.group(3) != null ? field.group(3) : field.group(2);
            switch (key) {
                case "title": message.setTitle(value); break;
                case "body": message.setBody(value); break;
                case "image": message.setImageUrl(Uri.parse(value)); break;
                case "sound": message.setSound(value); break;
                default: message.addData(key, value);
            }
        }
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        if (found.isEmpty()) throw new IllegalStateException("no messaging service in the manifest");
        try {
            Class<? extends FirebaseMessagingService> type = Class.forName(found.get(0).serviceInfo.name).asSubclass(FirebaseMessagingService.class);
            ServiceController<? extends FirebaseMessagingService> service = Robolectric.buildService(type).create();
            // Called here on the main thread and for every message, where Firebase calls it on a
            // background thread and, with the app in the background, shows notification messages
            // without calling it.
            service.get().onMessageReceived(message.build());
            settle(1000);
            service.destroy();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    // endregion

    // region output

    public void screen() {
        if (stack.isEmpty()) {
            System.out.println("(no activity)");
            return;
        }
        Activity top = top();
        System.out.println("== " + top.getClass().getSimpleName() + (offline ? "  (network off)" : ""));
        print(top.getWindow().getDecorView(), 1);
        for (Dialog dialog : shownDialogs()) {
            System.out.println("-- dialog " + dialog.getClass().getSimpleName());
            print(dialog.getWindow().getDecorView(), 1);
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            System.out.println("-- notification \"" + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + "\" \"" + notification.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
        }
    }

    private void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) return;
        String id = idName(view);
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        boolean shown = id != null || (text != null && text.length() > 0) || view instanceof CompoundButton;
        if (shown) {
            StringBuilder line = new StringBuilder();
            for (int i = 0; i < depth; i++) line.append("  ");
            line.append(id != null ? id : "-").append(' ').append(view.getClass().getSimpleName());
            if (text != null && text.length() > 0) line.append(" \"").append(text.toString().replace('\n', ' ')).append('"');
            if (view instanceof CompoundButton) line.append(((CompoundButton) view).isChecked() ? " [checked]" : " [unchecked]");
            if (!view.isEnabled()) line.append(" [disabled]");
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), shown ? depth + 1 : depth);
            }
        }
    }

    public void shot(String file) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        decor.draw(canvas);
        for (Dialog dialog : shownDialogs()) {
            View window = dialog.getWindow().getDecorView();
            canvas.drawColor(0x66000000);
            canvas.save();
            // Every dialog is drawn centred over a dimmed screen, whatever gravity its window has.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file + ")");
    }

    // endregion

    public List<Intent> opened() {
        return opened;
    }

    /** Types into an EditText found by id name. */
    public void type(String id, String text) {
        ((EditText) find(id)).setText(text);
    }

    /** Back goes to an open dialog first, as on a device. */
    public void back() {
        Dialog dialog = topDialog();
        if (dialog != null) dialog.onBackPressed();
        else top().onBackPressed();
    }

    public List<Dialog> shownDialogs() {
        List<Dialog> shown = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) shown.add(dialog);
        }
        return shown;
    }

    public Dialog topDialog() {
        List<Dialog> shown = shownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String unquote(String target) {
        return target.startsWith("\"") && target.endsWith("\"") && target.length() > 1 ? target.substring(1, target.length() - 1) : target;
    }

    private static final class Started {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        final Activity starter;

        Started(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Activity starter) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
            this.starter = starter;
        }
    }
}
