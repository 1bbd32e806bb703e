/*
 * Wraps a list of sound categories, exposed through getData only, with nothing here assigning it.
 */
package com.teldetro.relaxingsounds.model;

import java.util.List;

public class CategoryResponse {

    private List<SoundCategory> data;

    public List<SoundCategory> getData() {
        return data;
    }
}
