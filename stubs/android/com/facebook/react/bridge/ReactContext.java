// Stand-in for React Native's ReactContext: keeps the native modules and records the events sent to the page.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Pair;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactContext extends ContextWrapper {
    private final List<NativeModule> nativeModules = new CopyOnWriteArrayList<>();
    private final List<Pair<String, Object>> emittedEvents = new ArrayList<>();

    /**
     * Records each event in the page's place.
     */
    private final DeviceEventManagerModule.RCTDeviceEventEmitter deviceEventEmitter = (eventName, data) -> {
        synchronized (emittedEvents) {
            emittedEvents.add(Pair.create(eventName, data));
        }
    };

    public ReactContext(Context base) {
        super(base);
    }

    /**
     * Only the device event emitter is available.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        if (jsInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class)
            throw new IllegalArgumentException(jsInterface.getName() + " is not available");
        return jsInterface.cast(deviceEventEmitter);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : nativeModules)
            if (moduleInterface.isInstance(module))
                return moduleInterface.cast(module);
        return null;
    }

    public NativeModule getNativeModule(String moduleName) {
        for (NativeModule module : nativeModules)
            if (module.getName().equals(moduleName))
                return module;
        return null;
    }

    public void addNativeModules(List<NativeModule> modules) {
        nativeModules.addAll(modules);
    }

    /**
     * Events emitted to the page so far, oldest first: name and data.
     */
    public List<Pair<String, Object>> getEmittedEvents() {
        synchronized (emittedEvents) {
            return Collections.unmodifiableList(new ArrayList<>(emittedEvents));
        }
    }
}
