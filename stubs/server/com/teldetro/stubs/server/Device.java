// Stand-in for the app's backend: what it stores for one device (token, language, premium state, mix, push token, rates, feedback, Adjust ids, gifts)
package com.teldetro.stubs.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Public getters are read-only views for tests and hand out copies; only the server changes a
 * device. Every method locks the device, so a test may read while requests are being served.
 */
public final class Device {

    private final String apiToken;
    private String language = "en";
    private String premiumUntil;
    private String pushToken;
    private final List<Integer> mix = new ArrayList<>();
    private final List<Integer> rates = new ArrayList<>();
    private final List<JsonObject> feedbacks = new ArrayList<>();
    private final Map<String, String> adjustIds = new LinkedHashMap<>();
    private String attribution;
    private String giftDeepLink;
    private final List<String> giftDeclines = new ArrayList<>();

    Device(String apiToken) {
        this.apiToken = apiToken;
    }

    public String apiToken() {
        return apiToken;
    }

    public synchronized String language() {
        return language;
    }

    public synchronized boolean isPremium() {
        return premiumUntil != null;
    }

    /** "yyyy-MM-dd HH:mm:ss", or null for a free device. */
    public synchronized String premiumUntil() {
        return premiumUntil;
    }

    public synchronized String pushToken() {
        return pushToken;
    }

    /** The synced mix, song ids in order. */
    public synchronized List<Integer> mix() {
        return Collections.unmodifiableList(new ArrayList<>(mix));
    }

    /** Ratings (1-5) from api/rates, oldest first. */
    public synchronized List<Integer> rates() {
        return Collections.unmodifiableList(new ArrayList<>(rates));
    }

    /** Feedback bodies from api/rates/feedback and ares rate/feedback, oldest first. */
    public synchronized List<JsonObject> feedbacks() {
        List<JsonObject> copy = new ArrayList<>();
        for (JsonObject f : feedbacks)
            copy.add(f.deepCopy());
        return Collections.unmodifiableList(copy);
    }

    /** adjust_adid, adjust_idfa and any other Adjust field sent, latest value of each. */
    public synchronized Map<String, String> adjustIds() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(adjustIds));
    }

    /** The Adjust tracker name last sent to api/deeplink, or null. */
    public synchronized String attribution() {
        return attribution;
    }

    /** Channels sent to declinegiftpayment, oldest first. */
    public synchronized List<String> giftDeclines() {
        return Collections.unmodifiableList(new ArrayList<>(giftDeclines));
    }

    synchronized void setLanguage(String language) {
        this.language = language;
    }

    synchronized void setPremiumUntil(String premiumUntil) {
        this.premiumUntil = premiumUntil;
    }

    synchronized void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    synchronized void setMix(List<Integer> ids) {
        mix.clear();
        mix.addAll(ids);
    }

    synchronized void addRate(int rate) {
        rates.add(rate);
    }

    synchronized void addFeedback(JsonObject feedback) {
        feedbacks.add(feedback.deepCopy());
    }

    synchronized void putAdjustIds(Map<String, String> ids) {
        adjustIds.putAll(ids);
    }

    synchronized void setAttribution(String trackerName) {
        attribution = trackerName;
    }

    synchronized void offerGift(String deepLink) {
        giftDeepLink = deepLink;
    }

    /**
     * A channel of null, "" or "DEFAULT" stands for whatever gift is pending; any other channel
     * must be the gift's deeplink.
     */
    synchronized boolean giftPendingFor(String channel) {
        if (giftDeepLink == null)
            return false;
        return channel == null || channel.isEmpty() || channel.equals("DEFAULT") || channel.equals(giftDeepLink);
    }

    synchronized void addGiftDecline(String channel) {
        giftDeclines.add(channel);
    }
}
