// Stand-in for React Native's I18nUtil: keeps the RTL settings in the app's preferences.
package com.facebook.react.modules.i18nmanager;

import android.content.Context;

/**
 * Only writes the settings; nothing here reads them back to set the layout direction.
 */
public class I18nUtil {
    private static final String PREFERENCES = "react_i18n";
    private static final I18nUtil INSTANCE = new I18nUtil();

    private I18nUtil() {
    }

    public static I18nUtil getInstance() {
        return INSTANCE;
    }

    public void allowRTL(Context context, boolean allowRTL) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("allow_rtl", allowRTL).apply();
    }

    public void forceRTL(Context context, boolean forceRTL) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("force_rtl", forceRTL).apply();
    }
}
