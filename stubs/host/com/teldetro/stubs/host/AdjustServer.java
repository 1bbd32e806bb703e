// Stand-in for Adjust's server: gives the app's Adjust SDK the answer the server sends for an attributed install (its tracker name and the device's adid).
package com.teldetro.stubs.host;

import android.Manifest;
import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.IActivityHandler;

import java.lang.reflect.Proxy;

import static org.robolectric.Shadows.shadowOf;

/**
 * Adjust's servers are outside, and the app's placeholder app token keeps its SDK from starting,
 * so the SDK is started here with a token of the right form and the answer is handed to it through
 * its own activity-handler seam.
 */
public final class AdjustServer {

    private AdjustServer() {
    }

    /** The install is attributed to the tracker, and adid is the device's Adjust id. */
    public static void attribute(Application app, String tracker, String adid) {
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
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        Adjust.onCreate(new AdjustConfig(app, "abcdefghijkl", AdjustConfig.ENVIRONMENT_SANDBOX));
    }

    /** Forgets the attribution, as a new install. */
    public static void forget() {
        Adjust.getDefaultInstance().teardown();
        AdjustFactory.setActivityHandler(null);
    }
}
