package com.teldetro.ares.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The ares key-value store (SharedPreferences). Values other than Boolean, String, Integer and
 * Long are kept as Gson JSON.
 */
public class CacheManager {

    private static final String PREFERENCES = "ares_cache";
    private static final String LANGUAGE = "language";
    private static final String STATIC_KEYS = "static_keys";
    private static final String USER_PREMIUM = "user_premium";
    private static final Type STATIC_KEYS_TYPE = new TypeToken<Map<String, String>>() {}.getType();

    private final SharedPreferences preferences;

    public CacheManager(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The stored value, or defaultValue when the key is missing. The default's type decides how
     * the value is read.
     */
    @SuppressWarnings("unchecked")
    public <T> T read(String key, T defaultValue) {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(preferences.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof String) {
            return (T) preferences.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(preferences.getLong(key, (Long) defaultValue));
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(preferences.getInt(key, (Integer) defaultValue));
        }
        return defaultValue;
    }

    /**
     * Stores the value under key; null removes the key.
     */
    public void write(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, Utils.gson.toJson(value));
        }
        editor.apply();
    }

    public void writeObject(String key, Object value) {
        preferences.edit().putString(key, Utils.gson.toJson(value)).apply();
    }

    /**
     * The user's language code; the device language until one is set.
     */
    public String getLanguage() {
        return preferences.getString(LANGUAGE, Locale.getDefault().getLanguage());
    }

    public void setLanguage(String language) {
        write(LANGUAGE, language);
    }

    /**
     * The text of a static key, or "" when the key is missing.
     */
    public String getStaticKey(String key) {
        String text = readStaticKeys().get(key);
        return text == null ? "" : text;
    }

    /**
     * Merges the given keys into the stored ones; a key given again takes the new text.
     */
    public synchronized void updateStaticKeys(Map<String, String> staticKeys) {
        Map<String, String> merged = readStaticKeys();
        merged.putAll(staticKeys);
        writeObject(STATIC_KEYS, merged);
    }

    private Map<String, String> readStaticKeys() {
        String json = preferences.getString(STATIC_KEYS, null);
        Map<String, String> staticKeys = json == null ? null : Utils.gson.<Map<String, String>>fromJson(json, STATIC_KEYS_TYPE);
        return staticKeys == null ? new HashMap<String, String>() : staticKeys;
    }

    public boolean getUserPremium() {
        return preferences.getBoolean(USER_PREMIUM, false);
    }

    public void setUserPremium(boolean userPremium) {
        write(USER_PREMIUM, userPremium);
    }
}
