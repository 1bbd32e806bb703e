package com.teldetro.relaxingsounds;

import android.Manifest;
import android.widget.TextView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.IActivityHandler;
import com.teldetro.relaxingsounds.view.fragment.CategoriesFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class AttributionTest extends BackendTest {

    /**
     * Adjust's own activity-handler seam answers with the attribution and adid its server would
     * have given; the app's placeholder token leaves the SDK without one.
     */
    private static void attribute(String tracker, String adid) {
        AdjustAttribution attribution = new AdjustAttribution();
        attribution.trackerName = tracker;
        attribution.adid = adid;
        AdjustFactory.setActivityHandler((IActivityHandler) Proxy.newProxyInstance(IActivityHandler.class.getClassLoader(),
                new Class<?>[]{IActivityHandler.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getAttribution": return attribution;
                        case "getAdid": return adid;
                        default: return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
                    }
                }));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Adjust.onCreate(new AdjustConfig(RuntimeEnvironment.getApplication(), "abcdefghijkl", AdjustConfig.ENVIRONMENT_SANDBOX));
    }

    @After
    public void forgetAttribution() {
        Adjust.getDefaultInstance().teardown();
        AdjustFactory.setActivityHandler(null);
    }

    @Test
    public void attributedInstallSendsItsIdsAndItsCategoryDeepLinkOpensThatCategory() {
        attribute("category", "adid-1");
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
