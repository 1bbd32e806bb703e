/*
 * Tests for push messaging, which cover sending the push token at startup, Hermes registration,
 * showing pushed notifications and reporting their taps. Results are read from the stub
 * BackendServer and from Robolectric's shadow NotificationManager. Two tests stop the shared
 * server and start a new one on the same port. The new server starts with empty records, so any
 * request the app sends again shows up there, and an empty record shows nothing was resent.
 */
package com.teldetro.relaxingsounds;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.teldetro.hermes.Hermes;
import com.teldetro.hermes.interfaces.HermesRegisterListener;
import com.teldetro.relaxingsounds.service.AppMessagingService;
import com.teldetro.relaxingsounds.service.MyFirebaseMessagingService;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.stubs.server.BackendServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends BackendTest {

    @Test
    public void startUpSendsThePushTokenOnceAndRegistersWithHermesWithTheOrganicAttribution() throws Exception {
        // Launches the app and waits 5 s so the startup requests finish before the server is
        // queried.
        device().launch();
        device().settle(5000);
        // The token the app uploaded must equal the one FirebaseInstanceId reports, both at the
        // backend and in the Hermes registration.
        String token = FirebaseInstanceId.getInstance().getInstanceId().getResult().getToken();
        assertEquals(token, server.device(androidId()).pushToken());
        JsonObject registration = server.hermesRegistrations().get(androidId());
        assertEquals(token, registration.get("token").getAsString());
        // On the organic path advertise_attribution is a one-element JSON array holding an empty
        // string, not an empty array.
        assertEquals("[\"\"]", registration.get("advertise_attribution").toString());
        assertEquals("US", registration.get("country_code").getAsString());
        // The organic path has no Adjust id or attribution to send.
        assertTrue(server.device(androidId()).adjustIds().isEmpty());
        assertNull(server.device(androidId()).attribution());

        // A new token is sent as it comes.
        Robolectric.buildService(AppMessagingService.class).create().get().onNewToken("refreshed");
        // onNewToken alone triggers the upload, with no relaunch needed.
        device().settle(500);
        assertEquals("refreshed", server.device(androidId()).pushToken());

        // With nothing changed, a later start sends neither again (a fresh server sees what comes).
        int port = server.port();
        server.stop();
        // Reassigns the inherited server field, so every server lookup below reads the new
        // instance.
        server = new BackendServer();
        server.start(port, Paths.get("stubs/server/data"));
        device().relaunch();
        device().settle(5000);
        // A present apiToken shows the relaunch did reach the new server, so the null push token
        // means it was not resent, not that nothing arrived.
        assertNotNull(server.device(androidId()).apiToken());
        assertNull(server.device(androidId()).pushToken());
        assertTrue(server.hermesRegistrations().isEmpty());
    }

    @Test
    public void pushedMessageShowsItsNotificationAndItsTapReportsTheClickAndOpensMain() {
        reachMain();
        // An image that cannot be loaded leaves the notification without it.
        device().push("title=Plain body=Text image=" + server.baseUrl() + "media/images/missing.png");
        // Only one notification is active, so index 0 is the first message, posted without its
        // missing image.
        assertEquals("Plain", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        // The next message replaces it, and its tap carries this message's data.
        device().push("title=Hello body=World image=" + server.baseUrl() + "media/images/beach.png"
                + " hermes={\"taskId\":7,\"notification_campaign\":\"spring\"} notificationCampaign=spring");
        // The second push replaces the first rather than adding one, so index 0 is still the only
        // entry and now holds this message.
        Notification notification = notifications().get(0);
        assertEquals("relaxing_sounds_channel", notification.getChannelId());
        assertEquals("World", notification.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(notification.extras.getParcelable(Notification.EXTRA_PICTURE));

        // Taps the notification by its title text.
        device().tap("\"Hello\"");
        device().settle(5000);
        // The click report holds exactly one entry: the taskId from the hermes JSON plus this
        // device's androidId as uuid.
        assertEquals("[{\"taskId\":7,\"uuid\":\"" + androidId() + "\"}]", server.hermesClicks().toString());
        // The campaign skips the startup landing.
        MainActivity main = (MainActivity) device().top();
        assertEquals("spring", main.getIntent().getStringExtra("notificationCampaign"));
    }

    @Test
    public void hermesRegistersOnceWithoutAnAttributionAndTellsARefusedRegistration() throws Exception {
        // Collects the listener callbacks in the order they fire.
        List<String> told = new ArrayList<>();
        Hermes.INSTANCE.setHermesRegisterListener(new HermesRegisterListener() {
            @Override public void registerSuccess() { told.add("success"); }
            @Override public void registerFailure() { told.add("failure"); }
        });
        Context app = RuntimeEnvironment.getApplication();
        // Passing null as the last argument initializes Hermes with no attribution.
        Hermes.INSTANCE.initialize(app, "hermes-token", "en", null);
        device().settle(1000);
        assertEquals("hermes-token", server.hermesRegistrations().get(androidId()).get("token").getAsString());

        // Nothing changed: no second registration (a fresh server sees what comes).
        int port = server.port();
        server.stop();
        server = new BackendServer();
        server.start(port, Paths.get("stubs/server/data"));
        Hermes.INSTANCE.initialize(app, "hermes-token", "en", null);
        device().settle(1000);
        assertTrue(server.hermesRegistrations().isEmpty());

        // The server refuses a registration without a token.
        Hermes.INSTANCE.initialize(app, "", "en", null);
        device().settle(1000);
        // Hermes.INSTANCE is a single shared object, so the listener is cleared to stop it writing
        // into this test's list afterwards.
        Hermes.INSTANCE.setHermesRegisterListener(null);
        // Three callbacks in order: the first registration, the skipped repeat (which still
        // reports success though nothing reached the server), then the refusal.
        assertEquals(Arrays.asList("success", "success", "failure"), told);
    }

    @Test
    public void theOlderMessagingServicesTapCarriesTheNewestMessage() {
        // The service is built on its own, without launching the app.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder().addData("title", "First").build());
        service.onMessageReceived(new RemoteMessage.Builder().addData("title", "Second").build());
        // Two messages leave one notification whose tap intent carries the second message's title.
        assertEquals("Second", shadowOf(notifications().get(0).contentIntent).getSavedIntent().getStringExtra("title"));
    }

    /**
     * Returns the notifications the shadow NotificationManager holds.
     */
    private static List<Notification> notifications() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications();
    }
}
