/*
 * Tests for the rating dialogs. They cover star taps, low-rating feedback, redirect to the store,
 * and the gift-mode rate prompt that a Premium gift attribution turns on. Each outcome is read
 * from the stub server's device record. The gift test sets a stub Adjust attribution before the
 * main screen is reached. The @After method clears it again, so the other tests start on the
 * organic path.
 */
package com.teldetro.relaxingsounds;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.stubs.host.AdjustServer;
import com.teldetro.stubs.server.Device;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RatingTest extends BackendTest {

    @After
    public void forgetAttribution() {
        // Runs after every test so the stub attribution does not carry into the next one.
        AdjustServer.forget();
    }

    /**
     * Reads the stub server's record for this test device.
     */
    private static Device atServer() {
        return server.device(androidId());
    }

    /**
     * Stars are the children of starLayout in order, so rating 1 clicks child 0; a rating outside
     * 1 to the child count fails. The 1 s wait lets the rate request reach the server.
     */
    private void tapStar(Dialog dialog, int rating) {
        ((ViewGroup) dialog.findViewById(R.id.starLayout)).getChildAt(rating - 1).performClick();
        device().settle(1000);
    }

    @Test
    public void fiveStarsFromTheRateRowReachTheServerAndOpenTheStore() {
        MainActivity main = reachMain();
        device().tap("othersFragment");
        device().settle(500);
        // The rate row sits on the others tab, which the two lines above open.
        main.findViewById(R.id.rateApp).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tapStar(dialog, 5);

        // Exactly one rate of 5 is recorded, and the dialog is closed.
        assertEquals(Collections.singletonList(5), atServer().rates());
        assertFalse(dialog.isShowing());
        // Five stars open the store through a market URL, not the https link used for
        // subscriptions.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void lowRatingThenFeedbackReachTheServer() {
        MainActivity main = reachMain();
        // Opens the dialog by calling the activity directly, not through a row.
        main.showRatingDialog();
        tapStar(ShadowDialog.getLatestDialog(), 2);

        // After a low rating the feedback dialog is the latest dialog.
        Dialog feedback = ShadowDialog.getLatestDialog();
        // Its message area used to take MainActivity for the landing and crash.
        feedback.findViewById(R.id.messageLayout).performClick();
        ((EditText) feedback.findViewById(R.id.messageEditText)).setText("Too quiet");
        feedback.findViewById(R.id.sendReqButton).performClick();
        device().settle(1000);

        assertEquals(Collections.singletonList(2), atServer().rates());
        JsonObject sent = atServer().feedbacks().get(0);
        assertEquals("Too quiet", sent.get("feedback").getAsString());
        // This flow sends the text as feedback together with the star count as count_star.
        assertEquals(2, sent.get("count_star").getAsInt());
    }

    @Test
    public void giftModeShowsTheDaysAndNotConsideringDeclinesAtTheServer() {
        // Attributes the install to gift with adid-2 before the main screen starts, so the rate
        // row appears.
        AdjustServer.attribute(RuntimeEnvironment.getApplication(), "gift", "adid-2");
        MainActivity main = reachMain();

        // A high rating goes to the app's store page and asks the server for the gift again.
        main.findViewById(R.id.rate).performClick();
        tapStar(ShadowDialog.getLatestDialog(), 5);
        // The store is opened and a single rate of 5 is recorded.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(Collections.singletonList(5), atServer().rates());

        // A low one asks for a comment in the same dialog.
        main.findViewById(R.id.rate).performClick();
        // Here a low rating keeps the same dialog and shows its comment field in place, unlike the
        // feedback dialog of the other flow.
        Dialog lowRating = ShadowDialog.getLatestDialog();
        tapStar(lowRating, 2);
        ((EditText) lowRating.findViewById(R.id.feedback)).setText("More rain");
        lowRating.findViewById(R.id.sendReqButton).performClick();
        device().settle(1000);
        // The gift dialog sends its text under comment, not feedback.
        assertEquals("More rain", atServer().feedbacks().get(0).get("comment").getAsString());

        main.findViewById(R.id.rate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rate us and get 3 days of Premium as a gift!", ((TextView) dialog.findViewById(R.id.rateApp)).getText().toString());
        dialog.findViewById(R.id.notConsidering).performClick();
        device().settle(1000);

        // Declining sends one decline, gift3, to the server.
        assertEquals(Collections.singletonList("gift3"), atServer().giftDeclines());
        // Afterwards the rate row is removed and the account stays free.
        assertNull(main.findViewById(R.id.rate));
        assertTrue(Utils.isFreeUser());
    }
}
