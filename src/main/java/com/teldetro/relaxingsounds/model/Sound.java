/*
 * Describes one sound by its id, name, group, free flag and image and audio URLs, and keeps
 * playback state alongside it: favorite and playing flags, volume, the data-source kind, and the
 * player and views tied to the sound. The descriptive fields have getters only, while the playback
 * fields have getters and setters, so other code can attach a player and views and track their
 * state. Transient fields are left out of Java serialization and come back as defaults.
 */
package com.teldetro.relaxingsounds.model;

import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class Sound {

    private int id;

    private String name;

    private int song_group_id;

    /**
     * An int, not a boolean; the getter returns the raw number, which is 0 when unset.
     */
    private int is_free;

    private String medium_image_url;

    private String small_image_url;

    private String sound_url;

    private boolean isFavorited;

    /**
     * Null until setDataSource is called, so readers must handle an unknown source.
     */
    transient private DataSource dataSource;

    transient private boolean isInitialised;

    /**
     * Unlike isInitialised, this flag is not transient, so it survives serialization while the
     * player it describes does not.
     */
    private boolean isPlaying;

    transient private ImageView playButton;

    transient private SimpleExoPlayer player;

    /**
     * Integer wrapper: null means no volume has been set, which differs from a volume of 0.
     */
    private Integer volume;

    transient private View playLayout;


    /**
     * Two kinds of audio source the sound can be bound to.
     */
    public enum DataSource {
        URL,
        FILE
    }

    public Integer getVolume() {
        return volume;
    }

    public void setVolume(Integer volume) {
        this.volume = volume;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public boolean isInitialised() {
        return isInitialised;
    }

    public void setInitialised(boolean initialised) {
        isInitialised = initialised;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public ImageView getPlayButton() {
        return playButton;
    }

    public void setPlayButton(ImageView playButton) {
        this.playButton = playButton;
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public void setFavorited(boolean favorited) {
        isFavorited = favorited;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getSong_group_id() {
        return song_group_id;
    }

    public String getSmall_image_url() {
        return small_image_url;
    }

    public String getMedium_image_url() {
        return medium_image_url;
    }

    public String getSound_url() {
        return sound_url;
    }

    public int getIs_free() {
        return is_free;
    }

    public View getPlayLayout() {
        return playLayout;
    }

    public void setPlayLayout(View playLayout) {
        this.playLayout = playLayout;
    }
}
