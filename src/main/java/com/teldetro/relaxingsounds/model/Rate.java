/*
 * Wraps a single int rating set once in the constructor, with no accessor.
 */
package com.teldetro.relaxingsounds.model;

public class Rate {

    private int rate;

    public Rate(int rate) {
        this.rate = rate;
    }
}
