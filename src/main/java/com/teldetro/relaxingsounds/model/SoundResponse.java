/*
 * Wraps a list of Sound objects, exposed through getData, with no setter.
 */
package com.teldetro.relaxingsounds.model;

import java.util.List;

public class SoundResponse {

    private List<Sound> data;

    public List<Sound> getData() {
        return data;
    }
}
