/*
 * Holds an int array of songs, and the getter and setter share the same array reference.
 */
package com.teldetro.relaxingsounds.model;

public class SyncSounds {

    private int[] songs;

    public int[] getSongs() {
        return songs;
    }

    public void setSongs(int[] songs) {
        this.songs = songs;
    }
}
