// Stand-in for SoLoader: there are no native libraries to load here, so init only records that it ran.
package com.facebook.soloader;

import android.content.Context;

public final class SoLoader {
    private static volatile boolean initialized;

    private SoLoader() {
    }

    public static void init(Context context, boolean nativeExopackage) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
