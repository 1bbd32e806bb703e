/*
 * Wraps one private SharedPreferences file, giving typed getters with defaults of null, 0 and
 * false and storing arbitrary objects as Gson JSON strings.
 */
package com.teldetro.relaxingsounds.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.teldetro.relaxingsounds.RelaxingSounds;

import java.lang.reflect.Type;

class PreferencesManager {

    private static final String PREFERENCE_NAME = "relaxing_sounds";
    private SharedPreferences preferences;
    private Gson gson;

    PreferencesManager() {
        preferences = RelaxingSounds.Companion.getInstance().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    void setString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously, while setInt and setBoolean use apply, which writes in the
        // background; putObject inherits this synchronous write.
        editor.commit();
    }

    String getString(String key) {
        return preferences.getString(key, null);
    }

    void setInt(String key, int value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    void setBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }

    void putObject(String key, Object object) {
        // Serializes with Gson; a null object becomes the JSON text null.
        setString(key, gson.toJson(object));
    }

    /**
     * A missing key or an empty stored string gives null; otherwise Gson builds the object from
     * the JSON.
     */
    public <T> T getObject(String key, Class<T> classType) {
        if (preferences.contains(key)) {
            String objectString = preferences.getString(key, "");
            if (!objectString.equals("")) {
                return gson.fromJson(objectString, classType);
            }

        }
        return null;
    }

    /**
     * Performs the same lookup for generic types, such as a parameterized list type, which a Class
     * cannot express.
     */
    public <T> T getObject(String key, Type classType) {
        if (preferences.contains(key)) {
            String objectString = preferences.getString(key, "");
            if (!objectString.equals("")) {
                return gson.fromJson(objectString, classType);
            }

        }
        return null;
    }
}
