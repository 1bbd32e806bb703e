/*
 * Category with an id, a name, a song count held as a String rather than a number, and its list of
 * Sound objects, all read-only here.
 */
package com.teldetro.relaxingsounds.model;

import java.util.List;

public class SoundCategory {

    private int id;

    private String name;

    private String song_number_of_category;

    private List<Sound> songs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSong_number_of_category() {
        return song_number_of_category;
    }

    public List<Sound> getSongs() {
        return songs;
    }
}
