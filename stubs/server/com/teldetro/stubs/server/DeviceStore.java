// Stand-in for the app's backend: its device, push (hermes) and subscription (ploutus) records, kept in memory
package com.teldetro.stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All methods lock the store. Records handed out are copies, except Device, which locks itself.
 */
final class DeviceStore {

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Device> byToken = new HashMap<>();
    private final Map<String, JsonObject> hermesRegistrations = new LinkedHashMap<>();
    private final List<JsonObject> hermesClicks = new ArrayList<>();
    private final Map<String, JsonObject> ploutusRegistrations = new LinkedHashMap<>();
    private final List<JsonObject> purchaseChecks = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** The device with this id; it is created with its api token on first use. */
    synchronized Device device(String deviceId) {
        Device device = devices.get(deviceId);
        if (device == null) {
            device = new Device(newToken());
            devices.put(deviceId, device);
            byToken.put(device.apiToken(), device);
        }
        return device;
    }

    synchronized Device find(String deviceId) {
        return devices.get(deviceId);
    }

    synchronized Device byToken(String apiToken) {
        return apiToken == null ? null : byToken.get(apiToken);
    }

    private String newToken() {
        byte[] bytes = new byte[20];
        String token;
        do {
            random.nextBytes(bytes);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes)
                sb.append(String.format("%02x", b));
            token = sb.toString();
        } while (byToken.containsKey(token));
        return token;
    }

    synchronized void putHermesRegistration(String uuid, JsonObject request) {
        hermesRegistrations.put(uuid, request.deepCopy());
    }

    synchronized boolean hermesRegistered(String uuid) {
        return hermesRegistrations.containsKey(uuid);
    }

    synchronized void addHermesClick(JsonObject click) {
        hermesClicks.add(click.deepCopy());
    }

    synchronized void putPloutusRegistration(String uuid, JsonObject item) {
        ploutusRegistrations.put(uuid, item.deepCopy());
    }

    synchronized boolean ploutusRegistered(String uuid) {
        return ploutusRegistrations.containsKey(uuid);
    }

    synchronized void addPurchaseCheck(JsonObject check) {
        purchaseChecks.add(check.deepCopy());
    }

    synchronized Map<String, JsonObject> hermesRegistrations() {
        return Collections.unmodifiableMap(copy(hermesRegistrations));
    }

    synchronized List<JsonObject> hermesClicks() {
        return Collections.unmodifiableList(copy(hermesClicks));
    }

    synchronized List<JsonObject> purchaseChecks() {
        return Collections.unmodifiableList(copy(purchaseChecks));
    }

    private static Map<String, JsonObject> copy(Map<String, JsonObject> map) {
        Map<String, JsonObject> copy = new LinkedHashMap<>();
        for (Map.Entry<String, JsonObject> e : map.entrySet())
            copy.put(e.getKey(), e.getValue().deepCopy());
        return copy;
    }

    private static List<JsonObject> copy(List<JsonObject> list) {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject o : list)
            copy.add(o.deepCopy());
        return copy;
    }
}
