/*
 * With force_update set in meta, startup shows a dialog that survives back and whose OK button
 * opens the meta's update link. The expected texts come from the static keys in client
 * preferences, so they match whatever the server sent.
 */
package com.teldetro.relaxingsounds;

import android.app.Dialog;

import com.teldetro.relaxingsounds.helper.ClientPreferences;

import org.junit.Test;

import java.io.IOException;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ForcedUpdateTest extends BackendTest {

    @Test
    public void forcedUpdateCannotBeDismissedAndOpensTheUpdateLink() throws IOException {
        serveMeta(meta -> meta.addProperty("force_update", true));
        device().launch();
        device().settle(5000);

        ClientPreferences preferences = RelaxingSounds.Companion.getInstance().getClientPreferences();
        Map<String, String> keys = preferences.getStaticKeys();
        Dialog dialog = device().topDialog();
        device().find("\"" + keys.get("ALERT_NOT_USE_APPLICATION_UPDATING") + "\"");
        // Back is ignored, so the same dialog must still be showing.
        device().back();
        assertTrue(dialog.isShowing());

        device().tap("\"" + keys.get("MIX_SCREEN_OK_BUTTON") + "\"");
        device().settle(300);
        // The first intent the device recorded as opened must carry the update link.
        assertEquals(preferences.getMeta().getUpdate_link(), device().opened().get(0).getDataString());
    }
}
