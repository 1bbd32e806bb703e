// Stand-in for React Native's ReadableMap.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    int getInt(String name);

    /**
     * Nested maps become HashMaps too.
     */
    HashMap<String, Object> toHashMap();
}
