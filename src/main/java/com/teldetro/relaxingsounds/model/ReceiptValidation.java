/*
 * Read-only premium flag and expiry date; getExpiration_date returns the field named
 * current_subscription_expiration_date.
 */
package com.teldetro.relaxingsounds.model;

public class ReceiptValidation {

    private boolean is_premium;

    private String current_subscription_expiration_date;

    public boolean isIs_premium() {
        return is_premium;
    }

    public String getExpiration_date() {
        return current_subscription_expiration_date;
    }
}
