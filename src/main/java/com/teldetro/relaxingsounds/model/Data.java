package com.teldetro.relaxingsounds.model;

/**
 * The data part of the init response. is_premium is 0 for free and 1 for premium devices.
 */
public class Data {

    private int is_premium;

    public int getIs_premium() {
        return is_premium;
    }

    public void setIs_premium(int is_premium) {
        this.is_premium = is_premium;
    }
}
