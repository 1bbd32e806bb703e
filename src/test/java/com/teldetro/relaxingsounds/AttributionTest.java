package com.teldetro.relaxingsounds;

import android.widget.TextView;

import com.teldetro.relaxingsounds.view.fragment.CategoriesFragment;
import com.teldetro.stubs.host.AdjustServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
        assertEquals("", ids.get("adjust_idfa"));
        assertEquals("category", server.device(androidId()).attribution());
        assertEquals("[\"tt:null tn:category net:null cam:null adg:null cre:null cl:null adid:adid-1\"]",
                server.hermesRegistrations().get(androidId()).get("advertise_attribution").toString());
        // deeplinks.json answers "category/2": the Nature category is open, once.
        assertEquals("Nature", ((TextView) device().top().findViewById(R.id.toolbarTitle)).getText().toString());
        assertNull(CategoriesFragment.categoryId);
    }
}
