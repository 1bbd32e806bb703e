// Stand-in for SoLoader: there are no native libraries to load here, so init does nothing.
package com.facebook.soloader;

import android.content.Context;

public final class SoLoader {
    private SoLoader() {
    }

    public static void init(Context context, boolean nativeExopackage) {
    }
}
