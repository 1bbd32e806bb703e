/*
 * Language entry with a code and a display name, both read-only here.
 */
package com.teldetro.relaxingsounds.model;

public class Language {

    private String code;
    private String name;

    public String getName() {
        return name;
    }

    public String getCode() { return code; }
}
