/*
 * Shows a category's sounds in a RecyclerView, with playable sounds, locked premium sounds and
 * native ad slots kept together in one list. The constructor builds that list and adds placeholder
 * objects unless native ads are turned off. getItemViewType picks the row kind from each entry's
 * class and from whether its sound URL is empty. Playable rows share one ExoPlayer: a card click
 * first stops the sound tracked in oldSound, then plays through MediaHelper unless the rating
 * prompt fires instead. The favorite button adds the sound to or removes it from the user's mix in
 * ClientPreferences and announces each change on EventBus.
 */
package com.teldetro.relaxingsounds.view.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.teldetro.ares.landing.LandingType;
import com.teldetro.relaxingsounds.KoinHolder;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.databinding.CategoryDetailLockLayoutBinding;
import com.teldetro.relaxingsounds.databinding.CategoryDetailSoundLayoutBinding;
import com.teldetro.relaxingsounds.helper.AudioCacheTask;
import com.teldetro.relaxingsounds.helper.ClientPreferences;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.InterstitialAdFactory;
import com.teldetro.relaxingsounds.helper.MediaHelper;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategoryDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Holds Sound entries and, between them, ad entries, which are either bare placeholder Objects
     * or loaded native ads, so every read must check the type before casting.
     */
    private List<Object> sounds = new ArrayList<>();
    /**
     * Grayscale filter, built in the constructor with saturation 0, applied to the images of
     * locked sounds.
     */
    private ColorMatrixColorFilter filter;
    private Context context;
    private ClientPreferences preferences;
    /**
     * One player shared by every playable row, so starting a sound on any card must first stop the
     * previous one.
     */
    private SimpleExoPlayer player;
    /**
     * The last sound whose card was clicked; stopPlayingSound uses it to stop playback and hide
     * that sound's play layout.
     */
    private Sound oldSound;
    private int categoryId;
    private static final int SOUND_VIEW = 100;
    private static final int LOCK_SOUND_VIEW = 101;
    private static final int AD_VIEW = 102;
    private KoinHolder koinHolder = new KoinHolder();

    public CategoryDetailAdapter(List<Sound> soundList, Context context, String imgUrl, int categoryId) {
        sounds.addAll(soundList);
        preferences = RelaxingSounds.Companion.getInstance().getClientPreferences();
        // The base image URL is read from the client preferences metadata and later prefixed to
        // each playable sound's small image path.
        imgUrl = preferences.getMeta().getBase_song_image_url();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        imageBaseUrl = imgUrl;
        this.context = context;
        filter = new ColorMatrixColorFilter(matrix);
        player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
        this.categoryId = categoryId;
        // Insert an ad placeholder at position 3 and then after every further 7 items
        if (!InterstitialAdFactory.closeNativeAds())
            for (int i = 3; i <= sounds.size(); i += 8) {
                // The loop bound grows with each insert, so the placeholders follow the final list
                // length; with 10 sounds, the first insert at 3 gives 11 entries, the next at 11
                // gives 12, and the loop stops at 19.
                sounds.add(i, new Object());
            }
    }

    /**
     * Set in the constructor and used only by populateSoundView; locked rows build their image URL
     * through Utils.imageUrl instead.
     */
    private String imageBaseUrl;

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (sounds.get(position) instanceof Sound) {
            // An empty sound URL marks a sound that needs premium access, so it gets the locked
            // layout.
            if (((Sound) sounds.get(position)).getSound_url().equals("")) {
                return LOCK_SOUND_VIEW;
            } else {
                return SOUND_VIEW;
            }
        } else return AD_VIEW;
    }

    /**
     * Time of the last accepted click on a locked card, used to ignore repeated taps that come
     * within one second.
     */
    private long mLastClickTime = 0;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOCK_SOUND_VIEW:
                CategoryDetailLockLayoutBinding lockBinder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.category_detail_lock_layout, parent, false);
                return new LockSoundViewHolder(lockBinder);
            case AD_VIEW:
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_detail_base_ad_layout, parent, false);
                // The ad holder gets the same list the adapter reads from.
                return new AdViewHolder(adView, AdViewHolder.AdapterType.CATEGORY_DETAIL, sounds);
            case SOUND_VIEW:
            default:
                CategoryDetailSoundLayoutBinding dataBinder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.category_detail_sound_layout, parent, false);
                return new SoundViewHolder(dataBinder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder baseHolder, int position) {
        switch (baseHolder.getItemViewType()) {
            case SOUND_VIEW:
                populateSoundView(baseHolder);
                return;
            case LOCK_SOUND_VIEW:
                populateLockSoundView(baseHolder);
                return;
            case AD_VIEW:
                // The entry is either a loaded ad, which is rendered straight away, or a
                // placeholder, which makes the holder start a load.
                Object nativeAd = sounds.get(baseHolder.getAdapterPosition());
                if (nativeAd instanceof UnifiedNativeAd || nativeAd instanceof NativeAd) {
                    ((AdViewHolder) baseHolder).notifyUI(nativeAd);
                } else {
                    ((AdViewHolder) baseHolder).loadAd();
                }
                return;
        }
    }

    private void populateLockSoundView(BaseViewHolder baseHolder) {
        LockSoundViewHolder holder = (LockSoundViewHolder) baseHolder;
        Sound sound = ((Sound) sounds.get(holder.getAdapterPosition()));
        holder.binding.categorySoundImage.setColorFilter(filter);
        holder.binding.lockText.setText(Utils.getStaticString("LISTENING_BUTTON"));
        holder.binding.soundName.setText(sound.getName());
        koinHolder.getImageModule().get(Utils.imageUrl(sound.getSmall_image_url()), holder.binding.categorySoundImage);
        holder.binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Debounce: a click at 5000 ms and a second at 5600 ms differ by 600, which is
                // under 1000, so the second is dropped.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) return;
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundle = new Bundle();
                bundle.putString("source", "PremiumSound");
                FirebaseHelper.getInstance().firebaseLogEvent(v.getContext(), "show_premium_screen", bundle);

                ((MainActivity) context).startPremiumActivity("UnlockSounds", LandingType.OTHER);
            }
        });
    }

    private void populateSoundView(@NonNull final BaseViewHolder baseHolder) {
        final SoundViewHolder holder = (SoundViewHolder) baseHolder;
        final Sound sound = ((Sound) sounds.get(holder.getAdapterPosition()));


        holder.binding.soundName.setText(sound.getName());
        koinHolder.getImageModule().get(imageBaseUrl + sound.getSmall_image_url(), holder.binding.categorySoundImage);
        holder.binding.volumeBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        holder.binding.volumeBar.getThumb().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // The favorite button and play layout are stored on the Sound so that
        // removeFavoriteButtonIfExist and stopPlayingSound can reach this row's views later,
        // outside binding.
        sound.setPlayButton(holder.binding.favButton);
        sound.setPlayLayout(holder.binding.playLayout);
        // The volume bar is reset to the default on every bind.
        MediaHelper.getINSTANCE().setDefaultVolume(holder.binding.volumeBar);
        // The favorite flag is recomputed from MediaHelper on each bind, so a recycled row never
        // keeps another sound's state.
        if (MediaHelper.getINSTANCE().isSoundFavorited(sound)) {
            holder.binding.favButton.setImageResource(R.drawable.fav_check);
            sound.setFavorited(true);
        } else {
            holder.binding.favButton.setImageResource(R.drawable.add_to_fav);
            sound.setFavorited(false);
        }
        // The playing flag decides whether the play layout is shown, which keeps a scrolled-back
        // row consistent with the player.
        if (sound.isPlaying()) {
            holder.binding.playLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.playLayout.setVisibility(View.GONE);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.pause:
                        stopPlayingSound();
                        break;
                    case R.id.card:
                        // Stopping first keeps the shared player to a single sound at a time.
                        stopPlayingSound();

                        // The callback decides the outcome: true shows the rating dialog and the
                        // sound does not start, while false plays it and marks it playing.
                        preferences.addToSoundSet(sound.getId(), new Communication.RatePopup() {
                            @Override
                            public void showRatePopup(boolean status) {
                                if (status) {
                                    ((MainActivity) context).showRatingDialog();
                                } else {
                                    MediaHelper.getINSTANCE().onPlayButtonClicked(player, sound, holder.binding.playLayout, context, holder.binding.volumeBar);
                                    sound.setPlaying(true);
                                }
                            }
                        });
                        Bundle bundle = new Bundle();
                        bundle.putString("sound_id", sound.getId() + "");
                        bundle.putString("sound_url", sound.getSound_url());
                        bundle.putString("category_id", categoryId + "");
                        // The listened-sound counter grows on every card click, whether or not the
                        // sound then plays.
                        RelaxingSounds.Companion.getInstance().getClientPreferences().setListenedSoundCound(RelaxingSounds.Companion.getInstance().getClientPreferences().getListenedSoundCound() + 1);
                        FirebaseHelper.getInstance().firebaseLogEvent(view.getContext(), "show_sound", bundle);

                        // Set on every card click, so the next stop hides this sound's layout even
                        // if the rating dialog kept it from playing.
                        oldSound = sound;
                        break;
                    case R.id.favButton:
                        if (sound.isFavorited()) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("sound_id", sound.getId() + "");
                            bundle2.putString("sound_url", sound.getSound_url() + "");
                            bundle2.putString("category_id", categoryId + "");
                            FirebaseHelper.getInstance().firebaseLogEvent(view.getContext(), "unfavorite_sound_action", bundle2);
                            holder.binding.favButton.setImageResource(R.drawable.add_to_fav);
                            sound.setFavorited(false);
                            preferences.removeSoundFromMix(sound);
                            // The Sound object and then the string event are posted so other
                            // screens can refresh their mix state.
                            EventBus.getDefault().post(sound);
                            EventBus.getDefault().post("check_add_remove_buttons");

                        } else {
                            // The mix holds at most 6 sounds; a mix never stored is empty.
                            if (!canUserAddSoundToMix()) {
                                ((MainActivity) context).showSnackBar("MIX_SCREEN_MAX_SOUND_WARNING_DESCRIPTION");
                                return;
                            }
                            // A sound that has no cached audio can only be added to the mix while
                            // online; starting the cache task does not wait for it to finish
                            // before the sound is marked as favorited.
                            if (Utils.getCachedSound(sound.getSound_url()) == null) {
                                if (Utils.isNetworkAvailable()) {
                                    new AudioCacheTask(null).execute(sound.getSound_url());
                                } else {
                                    // While offline the button state is left unchanged and only
                                    // the warning event is posted.
                                    EventBus.getDefault().post(MainActivity.Companion.getOFFLINE_SOUND_WARNING());
                                    return;
                                }
                            }
                            holder.binding.favButton.setImageResource(R.drawable.fav_check);

                            Bundle bundle2 = new Bundle();
                            bundle2.putString("sound_id", sound.getId() + "");
                            bundle2.putString("sound_url", sound.getSound_url() + "");
                            bundle2.putString("category_id", categoryId + "");
                            FirebaseHelper.getInstance().firebaseLogEvent(view.getContext(), "favorite_sound_action", bundle2);


                            sound.setFavorited(true);
                            preferences.addSoundToMix(sound);

                            // Whenever this callback is invoked, the rating dialog is shown,
                            // whatever the status value.
                            preferences.addToMixSet(sound.getId(), new Communication.RatePopup() {
                                @Override
                                public void showRatePopup(boolean status) {
                                    ((MainActivity) context).showRatingDialog();
                                }
                            });
                            EventBus.getDefault().post("check_add_remove_buttons");
                        }
                        break;
                }
            }

            private boolean canUserAddSoundToMix() {
                return (preferences.getUserMix() == null || preferences.getUserMix().size() < 6);

            }
        };
        // One listener serves all three views and tells them apart by view id.
        holder.binding.favButton.setOnClickListener(clickListener);
        holder.binding.card.setOnClickListener(clickListener);
        holder.binding.pause.setOnClickListener(clickListener);

    }

    private void stopPlayingSound() {
        // Does nothing until some card has been clicked, because oldSound starts as null.
        if (oldSound != null) {
            // Passing true resets the player as well as stopping it, so the next play starts from
            // a fresh state.
            player.stop(true);
            oldSound.getPlayLayout().setVisibility(View.GONE);
            oldSound.setInitialised(false);
            oldSound.setPlaying(false);
        }
    }

    /**
     * Brings favorite flags and icons back in line with the stored mix, for example after a change
     * made on another screen.
     */
    public void removeFavoriteButtonIfExist() {
        for (Object item : sounds) {
            // The list also holds ad placeholders
            if (!(item instanceof Sound)) continue;
            Sound sound = (Sound) item;
            if (isSoundInMix(sound)) {
                sound.setFavorited(true);
                // The button is set only once a row has been bound, so sounds that were never
                // shown get only their flag updated.
                if (sound.getPlayButton() != null)
                    sound.getPlayButton().setImageResource(R.drawable.fav_check);
            } else {
                sound.setFavorited(false);
                if (sound.getPlayButton() != null)
                    sound.getPlayButton().setImageResource(R.drawable.add_to_fav);
            }

        }
    }

    private boolean isSoundInMix(Sound sound) {
        for (Sound mixedSound : preferences.getUserMix()) {
            // Sounds are matched by id, not by object identity, because the stored mix holds its
            // own Sound instances.
            if (mixedSound.getId() == sound.getId())
                return true;
        }
        return false;
    }

    /**
     * Stops the current sound and hides its play layout when the user leaves the page, while
     * keeping the player available for later use.
     */
    public void pausePlayerOnPageNavigation() {
        stopPlayingSound();
    }

    /**
     * Frees the player once the adapter is dropped.
     */
    public void releasePlayer() {
        // The player was created once in the constructor and is shared by all rows.
        player.release();
    }

    /**
     * Keeps the generated binding typed so populateSoundView can reach the row's views directly.
     */
    static class SoundViewHolder extends BaseViewHolder {
        CategoryDetailSoundLayoutBinding binding;

        SoundViewHolder(CategoryDetailSoundLayoutBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    /**
     * Keeps the generated binding for the locked layout, which populateLockSoundView uses for the
     * image, texts and card.
     */
    static class LockSoundViewHolder extends BaseViewHolder {
        CategoryDetailLockLayoutBinding binding;

        LockSoundViewHolder(CategoryDetailLockLayoutBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

}
