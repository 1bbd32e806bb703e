package com.teldetro.relaxingsounds.helper;

import com.google.gson.reflect.TypeToken;
import com.teldetro.relaxingsounds.model.CategoryResponse;
import com.teldetro.relaxingsounds.model.Data;
import com.teldetro.relaxingsounds.model.Meta;
import com.teldetro.relaxingsounds.model.Sound;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What the app keeps between launches: the init meta and data, static keys, the user's mix and
 * the flags of the start-up, rating and offline flows.
 */
public class ClientPreferences {

    /**
     * A rating popup is due once this many different sounds were listened to, or this many
     * different sounds were added to the mix.
     */
    private static final int SOUNDS_BEFORE_RATING = 5;
    private static final int MIX_SOUNDS_BEFORE_RATING = 3;

    private static final String META = "meta";
    private static final String DATA = "data";
    private static final String STATIC_KEYS = "static_keys";
    private static final String AD_ID = "ad_id";
    private static final String DEFAULT_CACHE_DATE = "default_cache_date";
    private static final String PRICE_UPDATE_DATE = "price_update_date";
    private static final String PRODUCTS = "products";
    private static final String OFFLINE_MODE = "offline_mode";
    private static final String PUSH_TOKEN_SENT = "push_token_sent";
    private static final String USER_SEEN_TUTORIAL = "user_seen_tutorial";
    private static final String ADJUST_ID = "adjust_id";
    private static final String ADVERTISE_ATTRIBUTION = "advertise_attribution";
    private static final String CATEGORY_RESPONSE = "category_response";
    private static final String USER_MIX = "user_mix";
    private static final String MIX_CHANGED = "mix_changed";
    private static final String SOUND_SET = "sound_set";
    private static final String MIX_SET = "mix_set";
    private static final String LISTENED_SOUND_COUNT = "listened_sound_count";
    private static final String LAST_LANGUAGE = "last_language";

    private final PreferencesManager preferences = new PreferencesManager();

    public Meta getMeta() {
        return preferences.getObject(META, Meta.class);
    }

    public Meta getMetaObject() {
        return getMeta();
    }

    public void setMetaObject(Meta meta) {
        preferences.putObject(META, meta);
    }

    public Data getData() {
        return preferences.getObject(DATA, Data.class);
    }

    public Data getDataObject() {
        return getData();
    }

    public void setDataObject(Data data) {
        preferences.putObject(DATA, data);
    }

    public Map<String, String> getStaticKeys() {
        return preferences.getObject(STATIC_KEYS, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public void setStaticKeys(Map<String, String> staticKeys) {
        preferences.putObject(STATIC_KEYS, staticKeys);
    }

    /**
     * Adds the given keys to the stored ones, replacing the texts of keys that exist.
     */
    public void updateStaticKeys(Map<String, String> updatedStaticKeys) {
        Map<String, String> staticKeys = getStaticKeys();
        if (staticKeys == null) staticKeys = new HashMap<>();
        staticKeys.putAll(updatedStaticKeys);
        setStaticKeys(staticKeys);
    }

    public String getAdId() {
        return preferences.getString(AD_ID);
    }

    public void setAdId(String adId) {
        preferences.setString(AD_ID, adId);
    }

    public String getDefaultCacheDate() {
        return preferences.getString(DEFAULT_CACHE_DATE);
    }

    public void setDefaultCacheDate(String date) {
        preferences.setString(DEFAULT_CACHE_DATE, date);
    }

    public String getPriceUpdateDate() {
        return preferences.getString(PRICE_UPDATE_DATE);
    }

    public void setPriceUpdateDate(String date) {
        preferences.setString(PRICE_UPDATE_DATE, date);
    }

    /**
     * The store products cached with their prices, as JSON; null once dropped.
     */
    public String getProducts() {
        return preferences.getString(PRODUCTS);
    }

    public void setProducts(String products) {
        preferences.setString(PRODUCTS, products);
    }

    public boolean isOfflineModeEnabled() {
        return preferences.getBoolean(OFFLINE_MODE);
    }

    public void setOfflineModeEnabled(boolean enabled) {
        preferences.setBoolean(OFFLINE_MODE, enabled);
    }

    public boolean hasPushTokenSent() {
        return preferences.getBoolean(PUSH_TOKEN_SENT);
    }

    public void setPushTokenSent(boolean sent) {
        preferences.setBoolean(PUSH_TOKEN_SENT, sent);
    }

    public boolean hasUserSeenTutorial() {
        return preferences.getBoolean(USER_SEEN_TUTORIAL);
    }

    public void setHasUserSeenTutorial(boolean seen) {
        preferences.setBoolean(USER_SEEN_TUTORIAL, seen);
    }

    public String getAdjustId() {
        return preferences.getString(ADJUST_ID);
    }

    public void setAdjustId(String adjustId) {
        preferences.setString(ADJUST_ID, adjustId);
    }

    public String getAdvertiseAttribution() {
        return preferences.getString(ADVERTISE_ATTRIBUTION);
    }

    public void setAdvertiseAttribution(String attribution) {
        preferences.setString(ADVERTISE_ATTRIBUTION, attribution);
    }

    public CategoryResponse getCategoryResponse() {
        return preferences.getObject(CATEGORY_RESPONSE, CategoryResponse.class);
    }

    public void setCateoryResponse(CategoryResponse categoryResponse) {
        preferences.putObject(CATEGORY_RESPONSE, categoryResponse);
    }

    /**
     * Null until a mix was stored.
     */
    public List<Sound> getUserMix() {
        return preferences.getObject(USER_MIX, new TypeToken<List<Sound>>() {
        }.getType());
    }

    public void setUserMix(List<Sound> userMix) {
        preferences.putObject(USER_MIX, userMix);
    }

    public void addSoundToMix(Sound sound) {
        List<Sound> mix = getUserMix();
        if (mix == null) mix = new ArrayList<>();
        if (indexInMix(mix, sound) < 0) {
            mix.add(sound);
            setUserMix(mix);
            setMixChanged(true);
        }
    }

    public void removeSoundFromMix(Sound sound) {
        List<Sound> mix = getUserMix();
        if (mix == null) return;
        int index = indexInMix(mix, sound);
        if (index >= 0) {
            mix.remove(index);
            setUserMix(mix);
            setMixChanged(true);
        }
    }

    /**
     * Stores the sound's current state (such as its volume) in its mix entry.
     */
    public void updateSoundInMix(Sound sound) {
        List<Sound> mix = getUserMix();
        if (mix == null) return;
        int index = indexInMix(mix, sound);
        if (index >= 0) {
            mix.set(index, sound);
            setUserMix(mix);
        }
    }

    private int indexInMix(List<Sound> mix, Sound sound) {
        for (int i = 0; i < mix.size(); i++) {
            if (mix.get(i).getId() == sound.getId()) return i;
        }
        return -1;
    }

    public boolean isMixChanged() {
        return preferences.getBoolean(MIX_CHANGED);
    }

    public void setMixChanged(boolean changed) {
        preferences.setBoolean(MIX_CHANGED, changed);
    }

    /**
     * Records a listened sound and always answers whether the rating popup is due now.
     */
    public void addToSoundSet(int id, Communication.RatePopup ratePopup) {
        ratePopup.showRatePopup(addToSet(SOUND_SET, id, SOUNDS_BEFORE_RATING));
    }

    /**
     * Records a sound added to the mix and calls back only when the rating popup is due.
     */
    public void addToMixSet(int id, Communication.RatePopup ratePopup) {
        if (addToSet(MIX_SET, id, MIX_SOUNDS_BEFORE_RATING)) ratePopup.showRatePopup(true);
    }

    /**
     * The popup is due when the set reaches its size with this id and the meta still allows the
     * rating popup; it is then turned off in the stored meta, so it shows once.
     */
    private boolean addToSet(String key, int id, int sizeForPopup) {
        Set<Integer> set = preferences.getObject(key, new TypeToken<Set<Integer>>() {
        }.getType());
        if (set == null) set = new HashSet<>();
        if (!set.add(id)) return false;
        preferences.putObject(key, set);

        Meta meta = getMeta();
        if (set.size() < sizeForPopup || meta == null || !Boolean.TRUE.equals(meta.getShow_rating_button()))
            return false;
        meta.setShow_rating_button(false);
        setMetaObject(meta);
        return true;
    }

    public int getListenedSoundCound() {
        return preferences.getInt(LISTENED_SOUND_COUNT);
    }

    public void setListenedSoundCound(int count) {
        preferences.setInt(LISTENED_SOUND_COUNT, count);
    }

    /**
     * The name of a language chosen but not yet applied to the mix, or null.
     */
    public String getLastLanguage() {
        return preferences.getString(LAST_LANGUAGE);
    }

    public void setLastLanguage(String language) {
        preferences.setString(LAST_LANGUAGE, language);
    }
}
