/*
 * Funnels messages into the two-argument log method, supplying a fixed tag when the caller gives
 * none.
 */
package com.teldetro.relaxingsounds.helper;

public class Logger {
    private final static String TAG = "Peaceful";

    public static void log(String message){
        log(TAG, message);
    }

    public static void log(String tag,String message){
    }
}
