package com.teldetro.relaxingsounds;

import android.widget.TextView;

import com.adjust.sdk.AdjustAttribution;
import com.teldetro.ares.network.DEEP_LINK_TYPE;
import com.teldetro.ares.network.DeepLinkResponse;
import com.teldetro.ares.network.Utils;
import com.teldetro.aresbus.AresBus;
import com.teldetro.relaxingsounds.view.fragment.CategoriesFragment;
import com.teldetro.stubs.host.AdjustServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AttributionTest extends BackendTest {

    @After
    public void forgetAttribution() {
        AdjustServer.forget();
    }

    @Test
    public void attributedInstallSendsItsIdsAndItsCategoryDeepLinkOpensThatCategory() {
        AdjustServer.attribute(RuntimeEnvironment.getApplication(), "category", "adid-1");
        reachMain();

        Map<String, String> ids = server.device(androidId()).adjustIds();
        assertEquals("adid-1", ids.get("adjust_adid"));
        // The idfa entry is present but empty.
        assertEquals("", ids.get("adjust_idfa"));
        assertEquals("category", server.device(androidId()).attribution());
        // Only tn and adid carry values; every other field prints as null.
        assertEquals("[\"tt:null tn:category net:null cam:null adg:null cre:null cl:null adid:adid-1\"]",
                server.hermesRegistrations().get(androidId()).get("advertise_attribution").toString());
        // deeplinks.json answers "category/2": the Nature category is open, once.
        assertEquals("Nature", ((TextView) device().top().findViewById(R.id.toolbarTitle)).getText().toString());
        // The category id is back to null after the category has opened.
        assertNull(CategoriesFragment.categoryId);
    }

    @Test
    public void aStoredAttributionGoesOnAsItIsAndWithoutAnAdid() {
        AdjustAttribution stored = new AdjustAttribution();
        stored.trackerName = "category";
        // Stored before launch with only a tracker name, so startup goes on with it although
        // Adjust never attributed this device.
        new Utils(RuntimeEnvironment.getApplication()).storeAdjustAttrs(stored);
        device().launch();
        device().settle(5000);

        assertEquals("[\"tt:null tn:category net:null cam:null adg:null cre:null cl:null adid:null\"]",
                server.hermesRegistrations().get(androidId()).get("advertise_attribution").toString());
        // Without an adid, no adjust ids reach the backend's device record.
        assertTrue(server.device(androidId()).adjustIds().isEmpty());
    }

    @Test
    public void anOrganicAttributionArrivingAfterTheInitIsPublishedOrganic() {
        List<DEEP_LINK_TYPE> published = new ArrayList<>();
        // Records the type of each DeepLinkResponse in arrival order.
        Disposable listening = AresBus.INSTANCE.getPublisher().ofType(DeepLinkResponse.class).subscribe(it -> published.add(it.getType()));
        device().launch();
        device().settle(700);
        // After 700 ms of startup with no attribution, nothing has been published.
        assertTrue(published.isEmpty());
        AdjustServer.attribute(RuntimeEnvironment.getApplication(), "Organic", "adid-2");
        device().settle(3000);
        // Disposed before the assertion, so later publishes cannot change the list.
        listening.dispose();

        assertEquals(Collections.singletonList(DEEP_LINK_TYPE.ORGANIC), published);
    }
}
