/*
 * Extends AresInitResponse with read-only data and meta sections, where Meta holds the settings
 * defined in this package.
 */
package com.teldetro.relaxingsounds.model;

import com.teldetro.ares.helper.AresInitResponse;

public class InitResponse extends AresInitResponse {

    private Data data;

    private Meta meta;

    public Data getData() { return data; }

    public Meta getMeta() { return meta; }
}
