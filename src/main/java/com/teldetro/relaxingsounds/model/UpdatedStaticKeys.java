/*
 * Holds a flat set of display strings read from one JSON object, one private String field per key.
 * Gson fills the fields by reflection, matching each JSON key to the name given in
 * @SerializedName. Callers then read the values only through the getters. No constructor or setter
 * is declared, so the values change only through Gson or other reflection. A key missing from the
 * payload, or sent as JSON null, leaves its field null, and each getter returns that null
 * unchanged.
 */
package com.teldetro.relaxingsounds.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson builds instances through the implicit no-argument constructor, so the class keeps working
 * only while it has no constructor that takes arguments, or while it still has a no-argument one.
 * Every field starts as null. Matching is by key, not by position, so the order of the fields here
 * and the order of keys in the JSON do not matter. Keys in the payload that no field names are
 * skipped without error.
 */
public class UpdatedStaticKeys {

    @Expose
    @SerializedName("PUSH_SCENARIO_8")
    private String PUSH_SCENARIO_8;

    /**
     * Returns the field as Gson left it, with no default, trimming or fallback, so a caller that
     * shows the text directly must check for null first.
     */
    public String getpUSH_SCENARIO_8() {
        return PUSH_SCENARIO_8;
    }
    /**
     * Fields are matched by key, so this run of numbered entries can appear in any order in the
     * payload. Each number is a separate key with its own field, and nothing here loops over them.
     */
    @Expose
    @SerializedName("PUSH_SCENARIO_7")
    private String PUSH_SCENARIO_7;

    public String getpUSH_SCENARIO_7() {
        return PUSH_SCENARIO_7;
    }
    @Expose
    @SerializedName("PUSH_SCENARIO_6")
    private String PUSH_SCENARIO_6;

    public String getpUSH_SCENARIO_6() {
        return PUSH_SCENARIO_6;
    }
    @Expose
    @SerializedName("PUSH_SCENARIO_5")
    private String PUSH_SCENARIO_5;

    public String getpUSH_SCENARIO_5() {
        return PUSH_SCENARIO_5;
    }
    @Expose
    @SerializedName("PUSH_SCENARIO_4")
    private String PUSH_SCENARIO_4;

    public String getpUSH_SCENARIO_4() {
        return PUSH_SCENARIO_4;
    }
    @Expose
    @SerializedName("PUSH_SCENARIO_3")
    private String PUSH_SCENARIO_3;

    public String getpUSH_SCENARIO_3() {
        return PUSH_SCENARIO_3;
    }
    @Expose
    @SerializedName("PUSH_SCENARIO_2")
    private String PUSH_SCENARIO_2;

    public String getpUSH_SCENARIO_2() {
        return PUSH_SCENARIO_2;
    }
    @Expose
    @SerializedName("PUSH_SCENARIO_1")
    private String PUSH_SCENARIO_1;

    public String getpUSH_SCENARIO_1() {
        return PUSH_SCENARIO_1;
    }
    /**
     * Only the annotation string decides which key is read. Renaming the Java field or its getter
     * leaves deserialization unchanged, while editing the quoted name changes which payload key
     * fills the field.
     */
    @Expose
    @SerializedName("SEND_MESSAGE_LABEL")
    private String SEND_MESSAGE_LABEL;

    /**
     * In some getter names the letter after get is lowercase, and in others, such as the
     * premium-screen ones below, it stays uppercase. Both forms return the field directly, so
     * callers must use each exact name as written.
     */
    public String getsEND_MESSAGE_LABEL() {
        return SEND_MESSAGE_LABEL;
    }
    @Expose
    @SerializedName("ALERT_ENTER_MORE_CHARACTERS_NAME")
    private String ALERT_ENTER_MORE_CHARACTERS_NAME;

    public String getaLERT_ENTER_MORE_CHARACTERS_NAME() {
        return ALERT_ENTER_MORE_CHARACTERS_NAME;
    }
    @Expose
    @SerializedName("PREMIUM_MANAGE_SUBSCRIPTIONS_TEXT")
    private String PREMIUM_MANAGE_SUBSCRIPTIONS_TEXT;

    public String getpREMIUM_MANAGE_SUBSCRIPTIONS_TEXT() {
        return PREMIUM_MANAGE_SUBSCRIPTIONS_TEXT;
    }
    @Expose
    @SerializedName("ALERT_MORE_THAN_ONE_CHARACTER_NAME")
    private String ALERT_MORE_THAN_ONE_CHARACTER_NAME;

    public String getaLERT_MORE_THAN_ONE_CHARACTER_NAME() {
        return ALERT_MORE_THAN_ONE_CHARACTER_NAME;
    }
    @Expose
    @SerializedName("ALERT_PLEASE_FILL")
    private String ALERT_PLEASE_FILL;

    public String getaLERT_PLEASE_FILL() {
        return ALERT_PLEASE_FILL;
    }
    @Expose
    @SerializedName("ALERT_NOT_LEAVE_FREE_SPACE")
    private String ALERT_NOT_LEAVE_FREE_SPACE;

    public String getaLERT_NOT_LEAVE_FREE_SPACE() {
        return ALERT_NOT_LEAVE_FREE_SPACE;
    }
    @Expose
    @SerializedName("ALERT_NOT_USE_APPLICATION_UPDATING")
    private String ALERT_NOT_USE_APPLICATION_UPDATING;

    public String getaLERT_NOT_USE_APPLICATION_UPDATING() {
        return ALERT_NOT_USE_APPLICATION_UPDATING;
    }
    @Expose
    @SerializedName("ALERT_ENTERED_MISSING_CHARACTER")
    private String ALERT_ENTERED_MISSING_CHARACTER;

    public String getaLERT_ENTERED_MISSING_CHARACTER() {
        return ALERT_ENTERED_MISSING_CHARACTER;
    }
    @Expose
    @SerializedName("ALERT_CANCEL")
    private String ALERT_CANCEL;

    public String getaLERT_CANCEL() {
        return ALERT_CANCEL;
    }
    @Expose
    @SerializedName("ALERT_SELECT_LANGUAGE_YOU_WANT")
    private String ALERT_SELECT_LANGUAGE_YOU_WANT;

    public String getaLERT_SELECT_LANGUAGE_YOU_WANT() {
        return ALERT_SELECT_LANGUAGE_YOU_WANT;
    }
    @Expose
    @SerializedName("ALERT_INSTALL_NEW_VERSION")
    private String ALERT_INSTALL_NEW_VERSION;

    public String getaLERT_INSTALL_NEW_VERSION() {
        return ALERT_INSTALL_NEW_VERSION;
    }
    @Expose
    @SerializedName("ALERT_ATTENTION")
    private String ALERT_ATTENTION;

    public String getaLERT_ATTENTION() {
        return ALERT_ATTENTION;
    }
    /**
     * Gson compares this quoted key letter for letter with the payload key. Changing its spelling
     * here would leave the field null for any payload that keeps the current spelling.
     */
    @Expose
    @SerializedName("ALERT_MAIL_ADRESS_WRONG_FORMAT")
    private String ALERT_MAIL_ADRESS_WRONG_FORMAT;

    public String getaLERT_MAIL_ADRESS_WRONG_FORMAT() {
        return ALERT_MAIL_ADRESS_WRONG_FORMAT;
    }
    /**
     * Matched exactly as written, so the payload must use this same spelling for the field to be
     * filled.
     */
    @Expose
    @SerializedName("ALERT_PLEASE_TRY_AGAINT")
    private String ALERT_PLEASE_TRY_AGAINT;

    public String getaLERT_PLEASE_TRY_AGAINT() {
        return ALERT_PLEASE_TRY_AGAINT;
    }
    @Expose
    @SerializedName("ALERT_SAVE")
    private String ALERT_SAVE;

    public String getaLERT_SAVE() {
        return ALERT_SAVE;
    }
    @Expose
    @SerializedName("ALERT_MORE_THAN_ONE_CHARACTER")
    private String ALERT_MORE_THAN_ONE_CHARACTER;

    public String getaLERT_MORE_THAN_ONE_CHARACTER() {
        return ALERT_MORE_THAN_ONE_CHARACTER;
    }
    @Expose
    @SerializedName("ALERT_LANGUAGE_CHANGING_SUCCESS")
    private String ALERT_LANGUAGE_CHANGING_SUCCESS;

    public String getaLERT_LANGUAGE_CHANGING_SUCCESS() {
        return ALERT_LANGUAGE_CHANGING_SUCCESS;
    }
    @Expose
    @SerializedName("MIX_SCREEN_REMAINING_TIME_STOP_LABEL")
    private String MIX_SCREEN_REMAINING_TIME_STOP_LABEL;

    public String getmIX_SCREEN_REMAINING_TIME_STOP_LABEL() {
        return MIX_SCREEN_REMAINING_TIME_STOP_LABEL;
    }
    @Expose
    @SerializedName("PREMIUM_SCREEN_BOTTOM_TEXT")
    private String PREMIUM_SCREEN_BOTTOM_TEXT;

    /**
     * This getter keeps the uppercase letter after get. It reads the same way as the others.
     */
    public String getPREMIUM_SCREEN_BOTTOM_TEXT() {
        return PREMIUM_SCREEN_BOTTOM_TEXT;
    }
    @Expose
    @SerializedName("ALERT_ADD_SOUND_FOR_PLAYER")
    private String ALERT_ADD_SOUND_FOR_PLAYER;

    public String getaLERT_ADD_SOUND_FOR_PLAYER() {
        return ALERT_ADD_SOUND_FOR_PLAYER;
    }
    @Expose
    @SerializedName("LOAD\u0130NG_BUTTON")
    private String LOAD_NG_BUTTON;

    /**
     * Reached by this getter name even though the key it is filled from contains the non-ASCII
     * character.
     */
    public String getlOAD_NG_BUTTON() {
        return LOAD_NG_BUTTON;
    }
    @Expose
    @SerializedName("ALERT_CONTACT_US_DESCRIPTION")
    private String ALERT_CONTACT_US_DESCRIPTION;

    public String getaLERT_CONTACT_US_DESCRIPTION() {
        return ALERT_CONTACT_US_DESCRIPTION;
    }
    /**
     * The same U+0130 escape sits near the end of this key, so an all-ASCII spelling of the key
     * leaves the field null.
     */
    @Expose
    @SerializedName("ALERT_INTERNET_CONNECT_CHECK_WARN\u0130NG")
    private String ALERT_INTERNET_CONNECT_CHECK_WARN_NG;

    public String getaLERT_INTERNET_CONNECT_CHECK_WARN_NG() {
        return ALERT_INTERNET_CONNECT_CHECK_WARN_NG;
    }
    @Expose
    @SerializedName("ALERT_NOT_SUPPORTED")
    private String ALERT_NOT_SUPPORTED;

    public String getaLERT_NOT_SUPPORTED() {
        return ALERT_NOT_SUPPORTED;
    }
    /**
     * The value is kept as a plain String, and this class does not parse or check it as a URL. An
     * empty or malformed value reaches the caller as is.
     */
    @Expose
    @SerializedName("PRIVACY_POLICY_URL")
    private String PRIVACY_POLICY_URL;

    public String getpRIVACY_POLICY_URL() {
        return PRIVACY_POLICY_URL;
    }
    /**
     * Filled only from this exact key. It is independent of the TERMS_OF_SERVICE entry further
     * down, and neither one falls back to the other.
     */
    @Expose
    @SerializedName("TERMS_OF_SERVICE_URL")
    private String TERMS_OF_SERVICE_URL;

    public String gettERMS_OF_SERVICE_URL() {
        return TERMS_OF_SERVICE_URL;
    }
    /**
     * The numbered offline labels are declared as 3, 2, 1, but since matching is by key, this
     * order has no effect on which value lands where.
     */
    @Expose
    @SerializedName("OFFLINE_SCREEN_DESCRIPTION_LABEL3")
    private String OFFLINE_SCREEN_DESCRIPTION_LABEL3;

    public String getOFFLINE_SCREEN_DESCRIPTION_LABEL3() {
        return OFFLINE_SCREEN_DESCRIPTION_LABEL3;
    }
    @Expose
    @SerializedName("OFFLINE_SCREEN_GO_PREMIUM_BUTTON")
    private String OFFLINE_SCREEN_GO_PREMIUM_BUTTON;

    public String getOFFLINE_SCREEN_GO_PREMIUM_BUTTON() {
        return OFFLINE_SCREEN_GO_PREMIUM_BUTTON;
    }
    @Expose
    @SerializedName("PREMIUM_SCREEN_BUTTON_DESCRIPTION")
    private String PREMIUM_SCREEN_BUTTON_DESCRIPTION;

    public String getPREMIUM_SCREEN_BUTTON_DESCRIPTION() {
        return PREMIUM_SCREEN_BUTTON_DESCRIPTION;
    }
    @Expose
    @SerializedName("PREMIUM_SCREEN_BUTTON_TITLE")
    private String PREMIUM_SCREEN_BUTTON_TITLE;

    public String getPREMIUM_SCREEN_BUTTON_TITLE() {
        return PREMIUM_SCREEN_BUTTON_TITLE;
    }
    @Expose
    @SerializedName("PREMIUM_SCREEN_DESCRIPTION_LABEL")
    private String PREMIUM_SCREEN_DESCRIPTION_LABEL;

    public String getpREMIUM_SCREEN_DESCRIPTION_LABEL() {
        return PREMIUM_SCREEN_DESCRIPTION_LABEL;
    }
    @Expose
    @SerializedName("RATING_SCREEN_TITLE_LABEL")
    private String RATING_SCREEN_TITLE_LABEL;

    public String getrATING_SCREEN_TITLE_LABEL() {
        return RATING_SCREEN_TITLE_LABEL;
    }
    @Expose
    @SerializedName("OFFLINE_SCREEN_DESCRIPTION_LABEL2")
    private String OFFLINE_SCREEN_DESCRIPTION_LABEL2;

    public String getOFFLINE_SCREEN_DESCRIPTION_LABEL2() {
        return OFFLINE_SCREEN_DESCRIPTION_LABEL2;
    }
    @Expose
    @SerializedName("OFFLINE_SCREEN_DESCRIPTION_LABEL1")
    private String OFFLINE_SCREEN_DESCRIPTION_LABEL1;

    public String getOFFLINE_SCREEN_DESCRIPTION_LABEL1() {
        return OFFLINE_SCREEN_DESCRIPTION_LABEL1;
    }
    @Expose
    @SerializedName("RATING_SCREEN_DESCRIPTION_LABEL")
    private String RATING_SCREEN_DESCRIPTION_LABEL;

    public String getrATING_SCREEN_DESCRIPTION_LABEL() {
        return RATING_SCREEN_DESCRIPTION_LABEL;
    }
    @Expose
    @SerializedName("OFFLINE_SCREEN_TITLE_LABEL")
    private String OFFLINE_SCREEN_TITLE_LABEL;

    public String getOFFLINE_SCREEN_TITLE_LABEL() {
        return OFFLINE_SCREEN_TITLE_LABEL;
    }
    @Expose
    @SerializedName("PREMIUM_SCREEN_TITLE_LABEL")
    private String PREMIUM_SCREEN_TITLE_LABEL;

    public String getpREMIUM_SCREEN_TITLE_LABEL() {
        return PREMIUM_SCREEN_TITLE_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_PREMIUM_LANGUAGE_LABEL")
    private String OTHERS_SCREEN_PREMIUM_LANGUAGE_LABEL;

    public String getoTHERS_SCREEN_PREMIUM_LANGUAGE_LABEL() {
        return OTHERS_SCREEN_PREMIUM_LANGUAGE_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_PREMIUM_GENERAL_INFORMATION_LABEL")
    private String OTHERS_SCREEN_PREMIUM_GENERAL_INFORMATION_LABEL;

    public String getoTHERS_SCREEN_PREMIUM_GENERAL_INFORMATION_LABEL() {
        return OTHERS_SCREEN_PREMIUM_GENERAL_INFORMATION_LABEL;
    }
    @Expose
    @SerializedName("CONTACT_US_NAVIGATION_TITLE")
    private String CONTACT_US_NAVIGATION_TITLE;

    public String getcONTACT_US_NAVIGATION_TITLE() {
        return CONTACT_US_NAVIGATION_TITLE;
    }
    @Expose
    @SerializedName("INTRO_SCREEN_CONTINUOUS_BUTTON")
    private String INTRO_SCREEN_CONTINUOUS_BUTTON;

    public String getINTRO_SCREEN_CONTINUOUS_BUTTON() {
        return INTRO_SCREEN_CONTINUOUS_BUTTON;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_PREMIUM_BUY_DESCRIPTION_LABEL")
    private String OTHERS_SCREEN_PREMIUM_BUY_DESCRIPTION_LABEL;

    public String getoTHERS_SCREEN_PREMIUM_BUY_DESCRIPTION_LABEL() {
        return OTHERS_SCREEN_PREMIUM_BUY_DESCRIPTION_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL")
    private String OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL;

    public String getoTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL() {
        return OTHERS_SCREEN_PREMIUM_ACCOUNT_STATUS_LABEL;
    }
    @Expose
    @SerializedName("CONTACT_US_DESCRIPTION_LABEL")
    private String CONTACT_US_DESCRIPTION_LABEL;

    public String getcONTACT_US_DESCRIPTION_LABEL() {
        return CONTACT_US_DESCRIPTION_LABEL;
    }
    @Expose
    @SerializedName("INTRO_3_SCREEN_DESCRIPTION_LABEL")
    private String INTRO_3_SCREEN_DESCRIPTION_LABEL;

    public String getiNTRO_3_SCREEN_DESCRIPTION_LABEL() {
        return INTRO_3_SCREEN_DESCRIPTION_LABEL;
    }
    @Expose
    @SerializedName("INTRO_3_SCREEN_TITLE_LABEL")
    private String INTRO_3_SCREEN_TITLE_LABEL;

    public String getiNTRO_3_SCREEN_TITLE_LABEL() {
        return INTRO_3_SCREEN_TITLE_LABEL;
    }
    @Expose
    @SerializedName("INTRO_2_SCREEN_DESCRIPTION_LABEL")
    private String INTRO_2_SCREEN_DESCRIPTION_LABEL;

    public String getiNTRO_2_SCREEN_DESCRIPTION_LABEL() {
        return INTRO_2_SCREEN_DESCRIPTION_LABEL;
    }
    /**
     * The key contains spaces around the 2 and after SCREEN and TITLE_. Only a payload key with
     * exactly those spaces fills this field. The field name puts underscores where the key has
     * spaces.
     */
    @Expose
    @SerializedName("INTRO_ 2 _SCREEN _TITLE_ LABEL")
    private String INTRO__2__SCREEN__TITLE__LABEL;

    /**
     * Callers reach this value by the underscored getter name. The spaced form exists only in the
     * annotation.
     */
    public String getiNTRO__2__SCREEN__TITLE__LABEL() {
        return INTRO__2__SCREEN__TITLE__LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION_LABEL")
    private String OTHERS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION_LABEL;

    public String getoTHERS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION_LABEL() {
        return OTHERS_SCREEN_PREMIUM_ACCOUNT_DESCRIPTION_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL")
    private String OTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL;

    public String getoTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL() {
        return OTHERS_SCREEN_PREMIUM_ACCOUNT_LABEL;
    }
    /**
     * The key has a space, not an underscore, between REPEAT and INTRO. A payload key written with
     * an underscore there leaves this field null.
     */
    @Expose
    @SerializedName("OTHERS_SCREEN_REPEAT INTRO_LABEL")
    private String OTHERS_SCREEN_REPEAT_INTRO_LABEL;

    public String getoTHERS_SCREEN_REPEAT_INTRO_LABEL() {
        return OTHERS_SCREEN_REPEAT_INTRO_LABEL;
    }
    @Expose
    @SerializedName("CONTACT_US_DESCRIPTION_BUTTON")
    private String CONTACT_US_DESCRIPTION_BUTTON;

    public String getcONTACT_US_DESCRIPTION_BUTTON() {
        return CONTACT_US_DESCRIPTION_BUTTON;
    }
    /**
     * Spaces separate TERMS, AND and PRIVACY in the key, and they must appear the same way in the
     * payload for the field to be filled.
     */
    @Expose
    @SerializedName("OTHERS_SCREEN_TERMS AND PRIVACY_LABEL")
    private String OTHERS_SCREEN_TERMS_AND_PRIVACY_LABEL;

    public String getoTHERS_SCREEN_TERMS_AND_PRIVACY_LABEL() {
        return OTHERS_SCREEN_TERMS_AND_PRIVACY_LABEL;
    }
    /**
     * A single space follows SCREEN in the key. The field name turns it into a second underscore,
     * but matching still uses the spaced key.
     */
    @Expose
    @SerializedName("INTRO_1_SCREEN _TITLE_LABEL")
    private String INTRO_1_SCREEN__TITLE_LABEL;

    public String getiNTRO_1_SCREEN__TITLE_LABEL() {
        return INTRO_1_SCREEN__TITLE_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL")
    private String OTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL;

    public String getoTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL() {
        return OTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_APP_GENERAL_INFORMATION_LABEL")
    private String OTHERS_SCREEN_APP_GENERAL_INFORMATION_LABEL;

    public String getoTHERS_SCREEN_APP_GENERAL_INFORMATION_LABEL() {
        return OTHERS_SCREEN_APP_GENERAL_INFORMATION_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_VOTE_APP_LABEL")
    private String OTHERS_SCREEN_VOTE_APP_LABEL;

    public String getoTHERS_SCREEN_VOTE_APP_LABEL() {
        return OTHERS_SCREEN_VOTE_APP_LABEL;
    }
    @Expose
    @SerializedName("INTRO_1_SCREEN_DESCR\u0130PTION_LABEL")
    private String INTRO_1_SCREEN_DESCR_PTION_LABEL;

    public String getiNTRO_1_SCREEN_DESCR_PTION_LABEL() {
        return INTRO_1_SCREEN_DESCR_PTION_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_CONTACT_US_LABEL")
    private String OTHERS_SCREEN_CONTACT_US_LABEL;

    public String getoTHERS_SCREEN_CONTACT_US_LABEL() {
        return OTHERS_SCREEN_CONTACT_US_LABEL;
    }
    @Expose
    @SerializedName("SUPPORT_NAVIGATION_TITLE")
    private String SUPPORT_NAVIGATION_TITLE;

    public String getsUPPORT_NAVIGATION_TITLE() {
        return SUPPORT_NAVIGATION_TITLE;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_CONTACT_LABEL")
    private String OTHERS_SCREEN_CONTACT_LABEL;

    public String getoTHERS_SCREEN_CONTACT_LABEL() {
        return OTHERS_SCREEN_CONTACT_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_OFFLINE_MODE_LABEL")
    private String OTHERS_SCREEN_OFFLINE_MODE_LABEL;

    public String getoTHERS_SCREEN_OFFLINE_MODE_LABEL() {
        return OTHERS_SCREEN_OFFLINE_MODE_LABEL;
    }
    @Expose
    @SerializedName("COMMON_NAME_SURNAME")
    private String COMMON_NAME_SURNAME;

    public String getcOMMON_NAME_SURNAME() {
        return COMMON_NAME_SURNAME;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_GO_PREMIUM_ACCOUNT_LABEL")
    private String OTHERS_SCREEN_GO_PREMIUM_ACCOUNT_LABEL;

    public String getoTHERS_SCREEN_GO_PREMIUM_ACCOUNT_LABEL() {
        return OTHERS_SCREEN_GO_PREMIUM_ACCOUNT_LABEL;
    }
    /**
     * Here the double underscore is part of the key itself, so key and field name match character
     * for character.
     */
    @Expose
    @SerializedName("OTHERS_SCREEN_STANDART_ACCOUNT__DESCRIPTION_LABEL")
    private String OTHERS_SCREEN_STANDART_ACCOUNT__DESCRIPTION_LABEL;

    public String getoTHERS_SCREEN_STANDART_ACCOUNT__DESCRIPTION_LABEL() {
        return OTHERS_SCREEN_STANDART_ACCOUNT__DESCRIPTION_LABEL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_NAVIGATION_TITLE")
    private String OTHERS_SCREEN_NAVIGATION_TITLE;

    public String getoTHERS_SCREEN_NAVIGATION_TITLE() {
        return OTHERS_SCREEN_NAVIGATION_TITLE;
    }
    @Expose
    @SerializedName("COMMON_EMAIL")
    private String COMMON_EMAIL;

    public String getcOMMON_EMAIL() {
        return COMMON_EMAIL;
    }
    @Expose
    @SerializedName("OTHERS_SCREEN_STANDART_ACCOUNT_LABEL")
    private String OTHERS_SCREEN_STANDART_ACCOUNT_LABEL;

    public String getoTHERS_SCREEN_STANDART_ACCOUNT_LABEL() {
        return OTHERS_SCREEN_STANDART_ACCOUNT_LABEL;
    }
    @Expose
    @SerializedName("COMMON_MESSAGE")
    private String COMMON_MESSAGE;

    public String getcOMMON_MESSAGE() {
        return COMMON_MESSAGE;
    }
    @Expose
    @SerializedName("NEWEST_RELAXING_SOUNDS_OF_WEEK_NAVIGATION_TITLE")
    private String NEWEST_RELAXING_SOUNDS_OF_WEEK_NAVIGATION_TITLE;

    public String getnEWEST_RELAXING_SOUNDS_OF_WEEK_NAVIGATION_TITLE() {
        return NEWEST_RELAXING_SOUNDS_OF_WEEK_NAVIGATION_TITLE;
    }
    @Expose
    @SerializedName("LISTENING_BUTTON")
    private String LISTENING_BUTTON;

    public String getlISTENING_BUTTON() {
        return LISTENING_BUTTON;
    }
    @Expose
    @SerializedName("COMMON_SEND_BUTTON")
    private String COMMON_SEND_BUTTON;

    public String getcOMMON_SEND_BUTTON() {
        return COMMON_SEND_BUTTON;
    }
    @Expose
    @SerializedName("CATEGORIES_SCREEN_SHOW_ALL")
    private String CATEGORIES_SCREEN_SHOW_ALL;

    public String getcATEGORIES_SCREEN_SHOW_ALL() {
        return CATEGORIES_SCREEN_SHOW_ALL;
    }
    @Expose
    @SerializedName("CATEGORIES_SCREEN_NAVIGATION_TITLE")
    private String CATEGORIES_SCREEN_NAVIGATION_TITLE;

    public String getcATEGORIES_SCREEN_NAVIGATION_TITLE() {
        return CATEGORIES_SCREEN_NAVIGATION_TITLE;
    }
    @Expose
    @SerializedName("MIX_SCREEN_OK_BUTTON")
    private String MIX_SCREEN_OK_BUTTON;

    public String getmIX_SCREEN_OK_BUTTON() {
        return MIX_SCREEN_OK_BUTTON;
    }
    /**
     * The key has a space before _LABEL. The field name shows it as a doubled underscore, and only
     * the spaced key fills the field.
     */
    @Expose
    @SerializedName("MIX_SCREEN_REMAINING_TIME _LABEL")
    private String MIX_SCREEN_REMAINING_TIME__LABEL;

    public String getmIX_SCREEN_REMAINING_TIME__LABEL() {
        return MIX_SCREEN_REMAINING_TIME__LABEL;
    }
    /**
     * Returned exactly as received. This class applies no formatting or substitution to any value,
     * so any such work is left to whoever reads the string.
     */
    @Expose
    @SerializedName("COMMON_X_MORE_SOUNDS")
    private String COMMON_X_MORE_SOUNDS;

    public String getcOMMON_X_MORE_SOUNDS() {
        return COMMON_X_MORE_SOUNDS;
    }

    @Expose
    @SerializedName("MIX_SCREEN_TIMER_BUTTON")
    private String MIX_SCREEN_TIMER_BUTTON;

    public String getmIX_SCREEN_TIMER_BUTTON() {
        return MIX_SCREEN_TIMER_BUTTON;
    }
    @Expose
    @SerializedName("MIX_SCREEN_ADD_NEW_SOUND_BUTTON")
    private String MIX_SCREEN_ADD_NEW_SOUND_BUTTON;

    public String getmIX_SCREEN_ADD_NEW_SOUND_BUTTON() {
        return MIX_SCREEN_ADD_NEW_SOUND_BUTTON;
    }
    @Expose
    @SerializedName("MIX_SCREEN_NAVIGATION_TITLE")
    private String MIX_SCREEN_NAVIGATION_TITLE;

    public String getmIX_SCREEN_NAVIGATION_TITLE() {
        return MIX_SCREEN_NAVIGATION_TITLE;
    }
    /**
     * PRIVACY_POLICY and PRIVACY_POLICY_URL are separate keys with separate fields. If one is
     * missing, that one stays null even when the other is present.
     */
    @Expose
    @SerializedName("PRIVACY_POLICY")
    private String PRIVACY_POLICY;

    public String getpRIVACY_POLICY() {
        return PRIVACY_POLICY;
    }
    @Expose
    @SerializedName("TERMS_OF_SERVICE")
    private String TERMS_OF_SERVICE;

    public String gettERMS_OF_SERVICE() {
        return TERMS_OF_SERVICE;
    }

    /**
     * The landing-page entries below each map one key to one field. Like the rest of the class,
     * they are not grouped into a nested object or list.
     */
    @Expose
    @SerializedName("LANDING_PAGE_TITLE")
    private String LANDING_PAGE_TITLE;

    public String getLANDING_PAGE_TITLE() {
        return LANDING_PAGE_TITLE;
    }

    /**
     * The three description entries are separate keys, not a JSON array. Reading a fourth one
     * would need its own annotated field and getter, because nothing here iterates over numbered
     * keys.
     */
    @Expose
    @SerializedName("LANDING_PAGE_DESC_1")
    private String LANDING_PAGE_DESC_1;

    public String getLANDING_PAGE_DESC_1() {
        return LANDING_PAGE_DESC_1;
    }

    @Expose
    @SerializedName("LANDING_PAGE_DESC_2")
    private String LANDING_PAGE_DESC_2;

    public String getLANDING_PAGE_DESC_2() {
        return LANDING_PAGE_DESC_2;
    }

    @Expose
    @SerializedName("LANDING_PAGE_DESC_3")
    private String LANDING_PAGE_DESC_3;

    public String getLANDING_PAGE_DESC_3() {
        return LANDING_PAGE_DESC_3;
    }

    @Expose
    @SerializedName("LANDING_PAGE_INTRODUCTORY")
    private String LANDING_PAGE_INTRODUCTORY;

    public String getLANDING_PAGE_INTRODUCTORY() {
        return LANDING_PAGE_INTRODUCTORY;
    }

    /**
     * MIX_SCREEN_TIMER_HOUR and MIX_SCREEN_TIMER_BUTTON_HOUR are distinct keys. A payload that
     * sends only one of them leaves the other field null.
     */
    @Expose
    @SerializedName("MIX_SCREEN_TIMER_HOUR")
    private String MIX_SCREEN_TIMER_HOUR;

    public String getMIX_SCREEN_TIMER_HOUR() {
        return MIX_SCREEN_TIMER_HOUR;
    }

    @Expose
    @SerializedName("MIX_SCREEN_TIMER_BUTTON_HOUR")
    private String MIX_SCREEN_TIMER_BUTTON_HOUR;

    /**
     * Like every getter here, it returns the raw field, so the value is null until Gson has filled
     * this class from a payload containing the key.
     */
    public String getMIX_SCREEN_TIMER_BUTTON_HOUR() {
        return MIX_SCREEN_TIMER_BUTTON_HOUR;
    }
}
