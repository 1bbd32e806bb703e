/*
 * Holds app settings: cache-clearing dates, an API token, base URLs for song files and images, ad
 * providers and interval, update, rating and landing-page switches, and the language list. It
 * extends AresLocalization and declares a getter for every field, plus setters for the
 * subscription expiry, rating button, user language and two feature flags. Several flags are
 * Boolean wrappers that may be null; their getters return them unchanged, except isKairos_enabled,
 * which maps null to false.
 */
package com.teldetro.relaxingsounds.model;

import com.teldetro.ares.helper.AresLocalization;

import java.util.List;
import java.util.Map;

public class Meta extends AresLocalization {

    private String clean_cache_date;

    private String clean_price_cache_date;

    private String api_token;

    private String base_song_file_url;

    private String base_song_image_url;

    private int premium_gift_days;

    private String update_link;

    private String current_subscription_expiration_date;

    private String client_ip;

    private int show_feedback_popup;

    private boolean adjust_enabled;

    private boolean adjust_syncronization_enabled;

    private boolean clean_cache;

    private String native_ad_provider;

    private String interstitial_ad_provider;

    private String google_dev_token;

    private String google_link_id;

    private int android_ad_interval;

    /**
     * Stored as a long but exposed only as text through getTimestamp.
     */
    private long timestamp;

    /**
     * This field and the three Boolean fields after it stay null when never set; unboxing one
     * directly in a condition would throw NullPointerException.
     */
    private Boolean show_rating_button;

    private Boolean force_update;

    private Boolean soft_update;

    private Boolean close_ads;

    private String ad_starter_button_identity;

    private String lang_file_updated_date;

    /**
     * Starts null explicitly, so readers must handle a missing language list.
     */
    private List<Language> languages = null;

    private Language user_language;

    /**
     * getUpdated_static_keys returns this same map instance, so a caller's changes to it show up
     * here.
     */
    private Map<String, String> updated_static_keys;

    private boolean show_landing_page;

    private boolean show_landing_page_at_startup;

    /**
     * Held as an int, not a boolean; its getter returns the raw number, which is 0 when unset.
     */
    private int show_landing_page_at_startup_for_deeplink;

    private boolean ploutos_enabled;

    /**
     * Package-private wrapper that starts null; any class in this package can reach it directly,
     * bypassing the null handling in isKairos_enabled.
     */
    Boolean kairos_enabled;

    /**
     * String concatenation turns the long into decimal text, for example 1500 becomes "1500", and
     * an unset value yields "0".
     */
    public String getTimestamp() {
        return timestamp+"";
    }

    public String getGoogle_dev_token() {
        return google_dev_token;
    }

    public String getGoogle_link_id() {
        return google_link_id;
    }

    public String getClean_price_cache_date() {
        return clean_price_cache_date;
    }

    public boolean isAdjust_enabled() {
        return adjust_enabled;
    }

    public boolean isAdjust_syncronization_enabled() {
        return adjust_syncronization_enabled;
    }

    public String getClient_ip() { return client_ip; }

    public boolean isShow_landing_page_at_startup() {
        return show_landing_page_at_startup;
    }

    /**
     * Returns the stored int rather than a boolean, so callers do the comparison themselves.
     */
    public int isShow_landing_page_at_startup_for_deeplink() {
        return show_landing_page_at_startup_for_deeplink;
    }

    public int getShow_feedback_popup() {
        return show_feedback_popup;
    }

    public int getPremium_gift_days() {
        return premium_gift_days;
    }

    public String getNative_ad_provider() {
        return native_ad_provider;
    }

    public String getInterstitial_ad_provider() { return interstitial_ad_provider; }

    public int getAndroid_ad_interval() {
        return android_ad_interval;
    }

    public String getClean_cache_date() {
        return clean_cache_date;
    }

    public boolean isShow_landing_page() {
        return show_landing_page;
    }

    public boolean isClean_cache() {
        return clean_cache;
    }

    public String getApi_token() {
        return api_token;
    }

    public String getBase_song_file_url() {
        return base_song_file_url;
    }

    public String getBase_song_image_url() {
        return base_song_image_url;
    }

    /**
     * May return null; compare with Boolean.TRUE or check for null before unboxing, and the same
     * holds for the soft-update, close-ads and rating-button getters.
     */
    public Boolean getForce_update() {
        return force_update;
    }

    public Boolean getSoft_update() {
        return soft_update;
    }

    public String getCurrent_subscription_expiration_date() {
        return current_subscription_expiration_date;
    }

    /**
     * Lets other code overwrite the stored expiry date after the object has been filled.
     */
    public void setCurrent_subscription_expiration_date(String current_subscription_expiration_date) {
        this.current_subscription_expiration_date = current_subscription_expiration_date;
    }

    public String getUpdate_link() {
        return update_link;
    }

    public Boolean getClose_ads() { return close_ads; }

    public Boolean getShow_rating_button() {
        return show_rating_button;
    }

    public void setShow_rating_button(Boolean show_rating_button) {
        this.show_rating_button = show_rating_button;
    }

    public String getAd_starter_button_identity() { return ad_starter_button_identity; }

    /**
     * Returns the list reference itself, which may be null.
     */
    public List<Language> getLanguages() {
        return languages;
    }

    public String getLang_file_updated_date() {
        return lang_file_updated_date;
    }

    public Language getUser_language() { return user_language; }

    public void setUser_language(Language user_language) { this.user_language = user_language; }

    public Map<String, String> getUpdated_static_keys() { return updated_static_keys; }

    public boolean isPloutos_enabled() {
        return ploutos_enabled;
    }

    public void setPloutos_enabled(boolean ploutos_enabled) {
        this.ploutos_enabled = ploutos_enabled;
    }

    /**
     * Null-safe read: null or false gives false, and only true gives true.
     */
    public boolean isKairos_enabled() {
        return kairos_enabled != null && kairos_enabled;
    }

    /**
     * Takes a primitive, so after any call the wrapper is non-null and the getter returns exactly
     * the argument.
     */
    public void setKairos_enabled(boolean kairos_enabled) {
        this.kairos_enabled = kairos_enabled;
    }
}
