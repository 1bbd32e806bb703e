/*
 * Shared constants: provider names in the lowercase form that InterstitialAdFactory compares,
 * analytics token strings, and integer codes for user tier, content tier and boolean flags, with 0
 * for free or false and 1 for premium or true.
 */
package com.teldetro.relaxingsounds.helper;

public class PeacefullConstants {

    public static final String SUBSCRIPTION = "in_app_purchase_android";
    public static final String ADMOB = "admob";
    public static final String FACEBOOK = "facebook";


    public static final String ADJUST_PURCHASE_TOKEN = "YOUR_ADJUST_EVENT_TOKEN";
    public static final String ADJUST_ID = "YOUR_ADJUST_APP_TOKEN";
    public static final int FREE_USER = 0;// free user
    public static final int PREMIUM_USER = 1; // pro user

    public static final int FREE = 0; // free;
    public static final int PREMIUM = 1; // pro;
    public static final int TRUE = 1;
    public static final int FALSE = 0;
}
