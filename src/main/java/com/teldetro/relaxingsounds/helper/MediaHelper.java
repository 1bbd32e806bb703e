/*
 * Drives playback of individual sounds on ExoPlayer instances owned by the callers. For each sound
 * it picks a cached local file or the remote URL, starts background caching of remote audio,
 * prepares the player, and wires a seek bar that maps slider steps to player gain. Single sounds
 * play once and report their end, while mix sounds loop and are toggled, resumed or paused as a
 * group. The state it relies on lives on each Sound (initialised flag, data source, volume,
 * player, play button) and in the user mix stored in client preferences.
 */
package com.teldetro.relaxingsounds.helper;

import android.content.Context;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MediaHelper {
    private static MediaHelper INSTANCE;

    /**
     * Synchronized lazy creation, so concurrent first calls still yield one shared helper.
     */
    public static synchronized MediaHelper getINSTANCE() {
        if (INSTANCE == null) {
            INSTANCE = new MediaHelper();
        }
        return INSTANCE;
    }

    /**
     * Sets the bar's range to the music stream's maximum step count and tags the bar with the
     * sound, which onStopTrackingTouch reads back. A sound with no stored volume gets half the
     * range and keeps it; otherwise its stored value is restored. With a null sound the bar's
     * current position is applied and nothing is ever persisted.
     */
    public void setVolume(final SeekBar favVolumeBar, final SimpleExoPlayer player, final Sound sound) {
        final AudioManager audioManager =
                (AudioManager) RelaxingSounds.Companion.getInstance().getSystemService(Context.AUDIO_SERVICE);

        final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        favVolumeBar.setMax(maxVolume);
        favVolumeBar.setTag(sound);

        if (sound != null) {
            if (sound.getVolume() == null) {
                setDefaultVolume(favVolumeBar);
                sound.setVolume(favVolumeBar.getProgress());
            } else {
                favVolumeBar.setProgress(sound.getVolume());
            }
            // getVolume is non-null here because the branch above either restored it or just
            // stored the default.
            setPlayerVolume(sound.getVolume(), maxVolume, player);
        } else {
            setPlayerVolume(favVolumeBar.getProgress(), maxVolume, player);
        }
        try {
            favVolumeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean fromUser) {
                    // Applied on every progress change, whether programmatic or from the user, so
                    // the gain tracks the bar while dragging.
                    setPlayerVolume(i, maxVolume, player);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Persistence happens only when the drag ends, saving the final step into the
                // tagged Sound and writing that sound back into the stored mix.
                @Override
                public void onStopTrackingTouch(final SeekBar seekBar) {
                    //storing volume value for mix
                    if (favVolumeBar.getTag() != null) {
                        ((Sound) favVolumeBar.getTag()).setVolume(seekBar.getProgress());
                        RelaxingSounds.Companion.getInstance().getClientPreferences().updateSoundInMix(sound);
                    }
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps slider step i (0..max) to gain 1 - ln(max-i)/ln(max). With max 15: i=0 gives 0, i=7
     * gives 1 - 2.079/2.708 ≈ 0.23, and i=14 and i=15 give 1.0.
     */
    private void setPlayerVolume(int i, int maxVolume, SimpleExoPlayer player) {
        // logarithmic scale so the slider feels linear to the ear
        double log = ((Math.log(maxVolume - i) / Math.log(maxVolume)));
        // At i == max the logarithm of zero is negative infinity, which makes 1 - log infinite;
        // Math.min clamps it to full gain.
        float volume = Math.min(1.0F, 1.0F - (float) log);
        player.setVolume(volume);
    }

    /**
     * Sets progress to half the stream maximum using integer division, so a maximum of 15 gives
     * progress 7.
     */
    public void setDefaultVolume(SeekBar favVolumeBar) {
        favVolumeBar.setMax(((AudioManager) RelaxingSounds.Companion.getInstance().getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        favVolumeBar.setProgress(((AudioManager) RelaxingSounds.Companion.getInstance().getSystemService(Context.AUDIO_SERVICE)).getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2);
    }

    public void onPlayButtonClicked(SimpleExoPlayer player, Sound sound, View playSoundLoading, Context mContext, SeekBar favVolumeBar) {
        playPauseSound(player, sound, playSoundLoading, favVolumeBar, mContext);
    }

    /**
     * Plays a single, non-looping sound. When offline with no cached copy, it only posts the
     * offline warning. A sound already initialised is left untouched, so repeated taps do nothing
     * once loading has started.
     */
    private void playPauseSound(SimpleExoPlayer player, Sound sound, View playSoundLoading, SeekBar favVolumeBar, Context mContext) {
        if (!Utils.isNetworkAvailable() && Utils.getCachedSound(sound.getSound_url()) == null) {
            EventBus.getDefault().post(MainActivity.Companion.getOFFLINE_SOUND_WARNING());
            return;
        }

        if (!sound.isInitialised()) {
            playSoundLoading.setVisibility(View.VISIBLE);
            try {
                Uri uri;
                // A sound already marked URL returns here without preparing again; otherwise an
                // uncached sound streams from its remote URL while it is being cached.
                if (Utils.getCachedSound(sound.getSound_url()) == null
                        || sound.getDataSource() == Sound.DataSource.URL) {

                    if (sound.getDataSource() == Sound.DataSource.URL)
                        return;
                    uri = Uri.parse(Utils.soundUrl(sound.getSound_url()));
                    //Playing from url and start caching sound for offline use
                    sound.setDataSource(Sound.DataSource.URL);
                    Logger.log("playing from url: " + sound.getSound_url());
                    // Once the download finishes the sound is marked FILE, which the URL check
                    // above no longer blocks.
                    new AudioCacheTask(new Communication.Sound() {
                        @Override
                        public void onDownloaded() {
                            sound.setDataSource(Sound.DataSource.FILE);
                        }
                    }).execute(sound.getSound_url());
                } else {
                    sound.setDataSource(Sound.DataSource.FILE);
                    uri = Uri.fromFile(Utils.getCachedSound(sound.getSound_url()));
                    Logger.log("playing from cache: " + sound.getSound_url());
                }

                initPlayer(player, uri, sound, playSoundLoading, mContext, false);
                // Passing a null sound applies the bar's current position without tagging the bar
                // or persisting a volume.
                getINSTANCE().setVolume(favVolumeBar, player, null);

            } catch (Exception e) {
            }
        }


    }

    /**
     * Prepares the player with a progressive source for the URI and starts playback at once. The
     * loop flag selects repeat-all for mix sounds, or a single pass that hides the loading view
     * and clears the playing flag on STATE_ENDED.
     */
    private void initPlayer(SimpleExoPlayer player, Uri uri, Sound sound, View playSoundLoading, Context mContext, boolean loop) {
        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(mContext, Util.getUserAgent(mContext, mContext.getPackageName()), null);
        MediaSource videoSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(uri);
        // new Handler() binds the callbacks to the calling thread's looper, so this must run on a
        // thread that has one, such as the main thread.
        videoSource.addEventListener(new Handler(), new MediaSourceEventListener() {
            public void onMediaPeriodCreated(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
                Logger.log("onMediaPeriodCreated");
            }

            public void onMediaPeriodReleased(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
                Logger.log("onMediaPeriodReleased");
            }

            @Override
            public void onLoadStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                Logger.log("load started");
                // Marking the sound initialised when loading begins is what the isInitialised
                // checks elsewhere use to avoid preparing the same sound twice.
                sound.setInitialised(true);
            }

            @Override
            public void onLoadCompleted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                Logger.log("load completed");

            }

            @Override
            public void onLoadCanceled(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                Logger.log("load canceled");
            }

            @Override
            public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException e, boolean wasCanceled) {
                Logger.log("load error");
                // Loop callers may pass a null view, as playAllSounds does, so the view is touched
                // only for single sounds.
                if (!loop) {
                    playSoundLoading.setVisibility(View.GONE);
                }
            }

            public void onReadingStarted(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
                Logger.log("onReadingStarted");
            }

            @Override
            public void onUpstreamDiscarded(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
                Logger.log("onReadingStarted");
            }

            @Override
            public void onDownstreamFormatChanged(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData) {
                Logger.log("onReadingStarted");
            }
        });


        Player.EventListener eventListener = new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    playSoundLoading.setVisibility(View.GONE);
                    sound.setPlaying(false);
                }
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        };

        // Only single sounds get the end listener, since a repeat-all player keeps restarting
        // instead of ending.
        if (!loop) {
            player.addListener(eventListener);
        }
        player.prepare(videoSource);
        // set repeat mode according to sound loop condition
        player.setRepeatMode(loop ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);

        player.setPlayWhenReady(true);
    }

    /**
     * Handles a tap on a mix sound. The first tap prepares a looping player from cache or URL,
     * shows the pause icon and restores the sound's stored volume; later taps flip playWhenReady
     * and swap the icon. playSoundLoading must be an ImageView here, because it is cast to one.
     */
    public void playPauseMixSound(SimpleExoPlayer player, Sound sound, View playSoundLoading, SeekBar favVolumeBar, Context mContext) {

        if (!sound.isInitialised()) {
            try {
                Uri uri;
                if (Utils.getCachedSound(sound.getSound_url()) == null) {
                    uri = Uri.parse(Utils.soundUrl(sound.getSound_url()));
                    //Playing from url and start caching sound for offline use
                    sound.setDataSource(Sound.DataSource.URL);
                    Logger.log("playing from url: " + sound.getSound_url());
                    // No download callback is given, so the data source stays URL even after
                    // caching completes.
                    new AudioCacheTask(null).execute(sound.getSound_url());
                } else {
                    sound.setDataSource(Sound.DataSource.FILE);
                    uri = Uri.fromFile(Utils.getCachedSound(sound.getSound_url()));
                    Logger.log("playing from cache: " + sound.getSound_url());
                }
                initPlayer(player, uri, sound, playSoundLoading, mContext, true);
                ((ImageView) playSoundLoading).setImageResource(R.drawable.fav_pause);
                // Passing the sound restores and persists its own volume, unlike the null used for
                // single sounds.
                getINSTANCE().setVolume(favVolumeBar, player, sound);

            } catch (Exception e) {
            }
        } else {
            // Toggles on the player's intended state rather than on the sound's playing flag,
            // which this branch does not update.
            if (player.getPlayWhenReady()) {
                ((ImageView) playSoundLoading).setImageResource(R.drawable.fav_play);
                player.setPlayWhenReady(false);
            } else if (!player.getPlayWhenReady()) {
                ((ImageView) playSoundLoading).setImageResource(R.drawable.fav_pause);
                player.setPlayWhenReady(true);
            }

        }
    }

    /**
     * Starts every sound in the list as a loop. A player already in repeat-all mode was prepared
     * earlier by initPlayer and is just resumed; any other player is prepared from cache or URL.
     * Every sound needs a non-null player.
     */
    public void playAllSounds(List<Sound> soundsToPlay, Context mContext) {
        for (Sound s : soundsToPlay) {
            if (s.getPlayer().getRepeatMode() == Player.REPEAT_MODE_ALL) {
                s.getPlayer().setPlayWhenReady(true);
            } else {
                try {
                    Uri uri;
                    if (Utils.getCachedSound(s.getSound_url()) == null) {
                        // Being offline with no cache aborts the whole loop: sounds earlier in the
                        // list keep playing, and later ones are not started.
                        if (!Utils.isNetworkAvailable()) {
                            // Show connection warning of sound type
                            EventBus.getDefault().post(MainActivity.Companion.getOFFLINE_SOUND_WARNING());
                            return;
                        }

                        uri = Uri.parse(Utils.soundUrl(s.getSound_url()));
                        Logger.log("playing from url: " + s.getSound_url());
                        //caching in background if sound is not cache
                        new AudioCacheTask(null).execute(s.getSound_url());
                    } else {
                        uri = Uri.fromFile(Utils.getCachedSound(s.getSound_url()));
                        Logger.log("playing from cache: " + s.getSound_url());
                    }

                    // A null view is allowed because the loop flag keeps initPlayer from touching
                    // it.
                    initPlayer(s.getPlayer(), uri, s, null, mContext, true);
                } catch (Exception e) {
                }
            }

            if (s.getPlayButton() != null) {
                s.getPlayButton().setImageResource(R.drawable.fav_pause);
            }
            s.setPlaying(true);
        }
    }

    /**
     * Pauses each sound that has a player and resets its icon and playing flag. When releasePlayer
     * is set, it also stops the player with reset and releases it. A released ExoPlayer cannot be
     * prepared again, so the Sound needs a new player before it can be replayed.
     */
    public void pauseAllSounds(List<Sound> defaultPlayingLoops, boolean releasePlayer) {
        for (Sound s : defaultPlayingLoops) {
            if (s.getPlayer() != null) {
                s.getPlayer().setPlayWhenReady(false);

                if (s.getPlayButton() != null) {
                    s.getPlayButton().setImageResource(R.drawable.fav_play);
                }
                s.setPlaying(false);

                if (releasePlayer) {
                    s.getPlayer().stop(true);
                    s.getPlayer().release();
                }

            }
        }
    }

    /**
     * Scans the stored mix linearly by id; with no stored mix the answer is false.
     */
    public boolean isSoundFavorited(Sound sound) {

        if (RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix() == null) {
            return false;
        }

        for (Sound soundUserMix : RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix()) {
            if (soundUserMix.getId() == sound.getId()) {
                return true;
            }
        }
        return false;
    }
}
