/*
 * Holds a deep-link result: a success flag, an expiry string and a nested Message with the link
 * text, a close-button delay and a gift-day count. Every field is read through a getter, and
 * nothing in this class assigns any of them.
 */
package com.teldetro.relaxingsounds.model;

import java.io.Serializable;

public class DeepLink implements Serializable {

    private Message message;

    private boolean success;

    private String expire_date;

    public String getExpire_date() {
        return expire_date;
    }

    public boolean isSuccess() {
        return success;
    }

    public Message getMessage() {
        return message;
    }

    /**
     * Message is a non-static inner class, so each instance keeps a reference to its enclosing
     * DeepLink; Java serialization writes that outer object too, so the outer class must also be
     * Serializable.
     */
    public class Message implements Serializable {

        private String deeplink;

        private int close_delay_button;

        private int premium_gift_days;

        public int getPremium_gift_days() {
            return premium_gift_days;
        }

        public int getClose_delay_button() {
            return close_delay_button;
        }

        public String getDeeplink() {
            return deeplink;
        }
    }
}
