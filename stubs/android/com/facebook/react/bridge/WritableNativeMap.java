// Stand-in for React Native's WritableNativeMap: a map kept in Java.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WritableNativeMap implements WritableMap {
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public int getInt(String name) {
        // A missing or null value throws IllegalArgumentException and a non-number throws
        // ClassCastException here, not React Native's own exception types.
        return ((Number) value(name)).intValue();
    }

    @Override
    public HashMap<String, Object> toHashMap() {
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            map.put(entry.getKey(), value instanceof ReadableMap ? ((ReadableMap) value).toHashMap() : value);
        }
        return map;
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putMap(String key, ReadableMap value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }

    private Object value(String name) {
        if (!values.containsKey(name) || values.get(name) == null)
            throw new IllegalArgumentException("No value for " + name);
        return values.get(name);
    }
}
