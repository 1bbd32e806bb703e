/*
 * Fills one category's horizontal list of sounds: playable rows, locked premium rows, an optional
 * native-ad slot at index 1 and a trailing "more sounds" tile. getItemViewType picks the row kind
 * from position and entry type, and onBindViewHolder sends each kind to its populate method.
 * Playable rows share this adapter's single ExoPlayer, and oldSound records the last sound started
 * so a pause, or a stop requested by the parent CategoriesAdapter, can halt it and hide its
 * controls. Favoriting edits the stored user mix and posts EventBus messages, and
 * removeFavoriteButtonIfExist later resyncs every row's favorite icon from that mix.
 */
package com.teldetro.relaxingsounds.view.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.teldetro.relaxingsounds.databinding.MoreCategoryLayoutBinding;
import com.teldetro.relaxingsounds.databinding.SoundDetailRowLayoutBinding;
import com.teldetro.relaxingsounds.databinding.SoundLockLayoutBinding;
import com.teldetro.relaxingsounds.helper.AudioCacheTask;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.InterstitialAdFactory;
import com.teldetro.relaxingsounds.helper.MediaHelper;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.model.SoundCategory;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.viewmodel.CategoriesViewModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CategorySoundsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Sound entries in category order, plus one placeholder or ad object at index 1 when the ad
     * slot is on; the same list is handed to AdViewHolder.
     */
    private List<Object> sounds;
    private SoundCategory category;
    private Communication.CategoryListener listener;
    private Context context;
    private CategoriesViewModel categoriesViewModel;

    /**
     * Grayscale filter built once in the constructor and applied to locked sound images.
     */
    private ColorMatrixColorFilter filter;

    private static final int SOUND_VIEW = 100;
    private static final int LOCK_SOUND_VIEW = 101;
    private static final int CATEGORY_VIEW = 102;
    private static final int AD_VIEW = 103;
    private static final int FACEBOOK_NATIVE_AD_VIEW = 104;

    /**
     * When true, index 1 is reserved for a native ad unless native ads are closed.
     */
    private boolean isAdContainer;

    /**
     * Last sound started from this adapter; stopPlayingSound acts on it, not on the row that was
     * tapped.
     */
    private Sound oldSound;
    /**
     * One player per adapter, shared by all its rows; freed only through releasePlayer.
     */
    private SimpleExoPlayer player;

    private CategoriesAdapter adapter;

    private KoinHolder koinHolder = new KoinHolder();


    /**
     * Time of the last accepted tap on a locked row, shared by all locked rows of this adapter.
     */
    private long mLastClickTime = 0;



    CategorySoundsAdapter(SoundCategory category, Communication.CategoryListener listener, CategoriesViewModel categoriesViewModel, CategoriesAdapter adapter, Context context, boolean isAdContainer) {

        this.category = category;
        this.listener = listener;
        this.categoriesViewModel = categoriesViewModel;
        this.adapter = adapter;
        this.context = context;

        // A new list, so inserting the ad slot below does not add to the category's own song list.
        sounds = new ArrayList<>();
        sounds.addAll(category.getSongs());

        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 removes all color, giving the gray look of locked items.
        matrix.setSaturation(0);
        filter = new ColorMatrixColorFilter(matrix);

        player = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());

        this.isAdContainer = isAdContainer;

        if (isAdContainer && !InterstitialAdFactory.closeNativeAds()) {

            // Placeholder slot for the native ad
            sounds.add(1, new Object());
        }

    }

    @Override
    public int getItemViewType(int position) {

        // The extra position added by getItemCount is always the "more sounds" tile, e.g. with 5
        // entries position 5 is the tile.
        if (position == getItemCount() - 1) {

            return CATEGORY_VIEW;

        } else if (isAdContainer && position == 1 && !InterstitialAdFactory.closeNativeAds()) {

            // The ad slot inserted at index 1 holds the placeholder or the loaded ad.
            return AD_VIEW;

        } else  if (sounds.get(position) instanceof Sound) {

            // A sound with an empty URL is shown as locked.
            if (((Sound) sounds.get(position)).getSound_url().equals("")) {

                return LOCK_SOUND_VIEW;

            } else {

                return SOUND_VIEW;

            }

        }

        // Falls back to the base default, which onCreateViewHolder turns into a plain sound row.
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {

            case SOUND_VIEW:
                SoundDetailRowLayoutBinding soundRowBinding = DataBindingUtil.inflate(inflater, R.layout.sound_detail_row_layout, parent, false);
                return new SoundViewHolder(soundRowBinding);

            case LOCK_SOUND_VIEW:
                SoundLockLayoutBinding lockBinding = DataBindingUtil.inflate(inflater, R.layout.sound_lock_layout, parent, false);
                return new LockSoundViewHolder(lockBinding);

            case CATEGORY_VIEW:
                MoreCategoryLayoutBinding catBinding = DataBindingUtil.inflate(inflater, R.layout.more_category_layout, parent, false);
                return new CategoryVH(catBinding);

            case AD_VIEW:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.category_base_ad_layout, parent, false);
                // The ad holder is given the same entry list as this adapter.
                return new AdViewHolder(view, AdViewHolder.AdapterType.CATEGORY, sounds);

        }

        // Any view type not matched above, including the base default, inflates a plain sound row.
        SoundDetailRowLayoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.sound_detail_row_layout, parent, false);
        return new SoundViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Refreshes the stored context from the bound holder; click handlers below cast it to
        // MainActivity.
        context = holder.getContext();

        switch (holder.getItemViewType()) {

            case SOUND_VIEW:
                populateSoundView(holder);
                break;

            case LOCK_SOUND_VIEW:
                populateLockSoundView(holder);
                break;

            case CATEGORY_VIEW:
                populateCategoryView(holder);
                break;

            case AD_VIEW:
                // If the slot already holds a loaded Google or Facebook native ad it is drawn
                // straight away; otherwise the holder is asked to load one.
                Object object = sounds.get(holder.getAdapterPosition());
                if ((object instanceof UnifiedNativeAd) || (object instanceof NativeAd)) {
                    ((AdViewHolder) holder).notifyUI(object);
                } else {
                    ((AdViewHolder) holder).loadAd();
                }
                break;

        }

    }

    private void populateCategoryView(BaseViewHolder baseHolder) {

        CategoryVH holder = ((CategoryVH) baseHolder);

        koinHolder.getImageModule().get(R.drawable.more_sounds, holder.binding.moreSoundsImage);

        // The "{x}" token in the localized text is replaced by the category's song count, e.g. a
        // count of 12 puts "12" in its place.
        String categoryText = Utils.getStaticString("COMMON_X_MORE_SOUNDS").replace("{x}", ""+ category.getSong_number_of_category());

        holder.binding.moreSoundsText.setText(categoryText);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Offline, only a snackbar is shown; online, the tap is logged and the listener
                // opens the full category by id and name.
                if (!Utils.isNetworkAvailable()) {

                    ((MainActivity) view.getContext()).showSnackBar("ALERT_NOT_SUPPORTED");

                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("category_id", "" + category.getId());
                    FirebaseHelper.getInstance().firebaseLogEvent(view.getContext(), "show_all_sound", bundle);

                    listener.onCategoryClicked(category.getId(), category.getName());

                }


            }
        });

    }

    private void populateLockSoundView(BaseViewHolder baseHolder) {

        LockSoundViewHolder holder = (LockSoundViewHolder) baseHolder;

        Sound sound = (Sound) sounds.get(holder.getAdapterPosition());

        holder.binding.categorySoundImage.setColorFilter(filter);
        holder.binding.lockText.setText(Utils.getStaticString("LISTENING_BUTTON"));
        holder.binding.soundName.setText(sound.getName());
        koinHolder.getImageModule().get(Utils.imageUrl(sound.getSmall_image_url()), holder.binding.categorySoundImage);

        holder.binding.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Ignores taps less than 1000 ms after the last accepted one, e.g. taps at 5000 ms
                // and 5600 ms open the premium screen once, while one at 6100 ms opens it again.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                Bundle bundle = new Bundle();
                bundle.putString("source", "PremiumSound");
                FirebaseHelper.getInstance().firebaseLogEvent(view.getContext(), "show_premium_screen", bundle);
                ((MainActivity)context).startPremiumActivity("UnlockSounds", LandingType.OTHER);
            }
        });

    }

    private void populateSoundView(BaseViewHolder baseHolder) {

        SoundViewHolder holder = (SoundViewHolder) baseHolder;

        Sound sound = (Sound) sounds.get(holder.getAdapterPosition());

        // Shows the playback controls only if the model says this sound is playing, so recycled
        // rows don't keep another sound's controls.
        if (sound.isPlaying()) {
            holder.binding.playLayout.setVisibility(View.VISIBLE);
        } else {
            holder.binding.playLayout.setVisibility(View.GONE);
        }

        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                switch(id) {
                    case R.id.favButton:
                        // Favoriting here means adding the sound to the user mix; the icon, model
                        // flag and view model are kept in step in both branches.
                        if (sound.isFavorited()) {

                            holder.binding.favButton.setImageResource(R.drawable.add_to_fav);
                            sound.setFavorited(false);
                            categoriesViewModel.unfavoriteASound(sound);
                            Bundle bundle = new Bundle();
                            bundle.putString("sound_id", ""+ sound.getId());
                            bundle.putString("sound_url", sound.getSound_url());
                            bundle.putString("category_id", ""+ category.getId());
                            FirebaseHelper.getInstance().firebaseLogEvent(view.getContext(), "unfavorite_sound_action", bundle);
                            // Posts the sound itself, then a string that other screens use to
                            // recheck their add and remove buttons.
                            EventBus.getDefault().post(sound);
                            EventBus.getDefault().post("check_add_remove_buttons");

                        } else {
                            // The user mix holds at most 6 sounds. A mix never stored is empty.
                            if (!canUserAddSoundToMix()){
                                ((MainActivity)context).showSnackBar("MIX_SCREEN_MAX_SOUND_WARNING_DESCRIPTION");
                                break;
                            }
                            // A sound not yet cached needs the network: offline, a warning event
                            // is posted and the sound is not added; online, a background cache
                            // download starts first.
                            if (Utils.getCachedSound(sound.getSound_url()) == null) {
                                if (!Utils.isNetworkAvailable()){
                                    EventBus.getDefault().post(MainActivity.Companion.getOFFLINE_SOUND_WARNING());
                                    break;
                                } else {
                                    new AudioCacheTask(null).execute(sound.getSound_url());
                                }
                            }
                            holder.binding.favButton.setImageResource(R.drawable.fav_check);
                            sound.setFavorited(true);
                            categoriesViewModel.favoriteASound(sound);

                            // The callback opens the rating dialog whenever the preferences invoke
                            // it.
                            RelaxingSounds.Companion.getInstance().getClientPreferences().addToMixSet(sound.getId(), new Communication.RatePopup() {
                                @Override
                                public void showRatePopup(boolean shouldShowPopup) {
                                    ((MainActivity)context).showRatingDialog();
                                }
                            });
                            
                            Bundle bundle = new Bundle();
                            bundle.putString("sound_id", ""+ sound.getId());
                            bundle.putString("sound_url", "" + sound.getSound_url());
                            bundle.putString("category_id", ""+ category.getId());
                            FirebaseHelper.getInstance().firebaseLogEvent(view.getContext(), "favorite_sound_action", bundle);

                            EventBus.getDefault().post("check_add_remove_buttons");
                        }
                        break;
                    case R.id.pause:
                        // Stops whatever sound was last started in this adapter, then clears this
                        // row's playing flag.
                        stopPlayingSound();
                        sound.setPlaying(false);
                        break;

                    case R.id.card:

                        // The parent adapter is asked to stop playback, with this adapter passed
                        // in, before the new sound starts.
                        adapter.stopPlayerOnPageNavigation(CategorySoundsAdapter.this);

                        RelaxingSounds.Companion.getInstance().getClientPreferences().addToSoundSet(sound.getId(), new Communication.RatePopup() {
                            @Override
                            public void showRatePopup(boolean shouldShowPopup) {
                                // When the preferences ask for the rating popup, the dialog is
                                // shown and the sound is not started on this tap.
                                if (shouldShowPopup)
                                    ((MainActivity)context).showRatingDialog();
                                else {
                                    // Playback uses this adapter's shared player, with this row's
                                    // controls and volume bar.
                                    MediaHelper.getINSTANCE().onPlayButtonClicked(player, sound,
                                            holder.binding.playLayout, context, holder.binding.volumeBar);
                                    sound.setPlaying(true);

                                }
                            }
                        });

                        Bundle bundle = new Bundle();
                        bundle.putString("sound_id", ""+ sound.getId());
                        bundle.putString("sound_url", sound.getSound_url());
                        bundle.putString("category_id", ""+ category.getId());

                        // Adds one to the stored listened-sound count on every card tap, whether
                        // or not playback starts.
                        RelaxingSounds.Companion.getInstance().getClientPreferences()
                                .setListenedSoundCound(RelaxingSounds.Companion.getInstance().getClientPreferences().getListenedSoundCound() + 1);

                        FirebaseHelper.getInstance().firebaseLogEvent(view.getContext(), "show_sound", bundle);

                        // Recorded even when the rating popup replaced playback, so a later pause
                        // stops this sound's player state.
                        oldSound = sound;

                        break;
                }
            }

            // A null mix counts as empty; e.g. 5 sounds allow another add, 6 or more block it.
            private boolean canUserAddSoundToMix(){

                if (RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix() == null){
                    return true;
                }

                int mixSize = RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix().size();

                if (mixSize >= 6){
                    return false;
                }

                return true;
            }
        };

        holder.binding.favButton.setOnClickListener(clickListener);
        holder.binding.card.setOnClickListener(clickListener);
        holder.binding.pause.setOnClickListener(clickListener);
        // The icon and model flag are set from MediaHelper on each bind, since a recycled view may
        // still show another sound's icon.
        if (MediaHelper.getINSTANCE().isSoundFavorited(sound)) {
            holder.binding.favButton.setImageResource(R.drawable.fav_check);
            sound.setFavorited(true);
        } else {
            holder.binding.favButton.setImageResource(R.drawable.add_to_fav);
            sound.setFavorited(false);
        }

        MediaHelper.getINSTANCE().setDefaultVolume(holder.binding.volumeBar);

        holder.binding.soundName.setText(sound.getName());
        koinHolder.getImageModule().get(Utils.imageUrl(sound.getSmall_image_url()), holder.binding.categorySoundImage);
        // Tints both the track and the thumb of the volume bar white.
        holder.binding.volumeBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        holder.binding.volumeBar.getThumb().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // Stores this row's views on the model so removeFavoriteButtonIfExist and stopPlayingSound
        // can update them later without a rebind.
        sound.setPlayButton(holder.binding.favButton);
        sound.setPlayLayout(holder.binding.playLayout);

        holder.binding.volumeBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow RecyclerView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        break;

                    case MotionEvent.ACTION_UP:
                        // Allow RecyclerView to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }

                // Handle seekbar touch events.
                v.onTouchEvent(event);
                // Returning true keeps the rest of the gesture coming to this listener after
                // ACTION_DOWN.
                return true;
            }
        });

    }

    private void stopPlayingSound() {

        if (oldSound !=null) {
                // Passing true resets the player as well as stopping it, so the next play starts
                // fresh; the cleared initialised and playing flags match that.
                player.stop(true);
                oldSound.getPlayLayout().setVisibility(View.GONE);
                oldSound.setInitialised(false);
                oldSound.setPlaying(false);
        }
    }

    @Override
    public int getItemCount() {
        // One more than the entries, for the trailing "more sounds" tile.
        return sounds.size() + 1;
    }

    /**
     * Resyncs every sound's favorite flag and icon with the stored mix, skipping the ad slot;
     * icons change only for rows bound at least once.
     */
    void removeFavoriteButtonIfExist(){
        for (Object object : sounds){
            if (!(object instanceof Sound)){
                continue;
            }
            Sound sound = (Sound)object;
            if (isSoundInMix(sound)){
                sound.setFavorited(true);
                if (sound.getPlayButton() != null) {
                    sound.getPlayButton().setImageResource(R.drawable.fav_check);
                }
            } else {
                sound.setFavorited(false);
                if (sound.getPlayButton() != null) {
                    sound.getPlayButton().setImageResource(R.drawable.add_to_fav);
                }
            }

        }

    }

    /**
     * Matches by id alone, scanning the stored mix in order.
     */
    private boolean isSoundInMix(Sound sound){
        List<Sound> mixedSounds = RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix();

        for (Sound mixedSound : mixedSounds){

            if (mixedSound.getId() == sound.getId()){
                return true;
            }

        }

        return false;
    }


    /**
     * Entry point for the parent adapter to stop this adapter's current sound.
     */
    void stopPlayerOnPageNavigation() {
        stopPlayingSound();
    }

    /**
     * Frees this row's player once the list is dropped.
     */
    void releasePlayer() {
        player.release();
    }

    /**
     * Holder for the trailing "more sounds" tile, keeping its binding for populateCategoryView.
     */
    static class CategoryVH extends BaseViewHolder {

        MoreCategoryLayoutBinding binding;

        CategoryVH(MoreCategoryLayoutBinding binding) {
            super(binding);
            this.binding = binding;

        }
    }

    static class LockSoundViewHolder extends BaseViewHolder {

        SoundLockLayoutBinding binding;

        LockSoundViewHolder(SoundLockLayoutBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    static class SoundViewHolder extends BaseViewHolder {

        SoundDetailRowLayoutBinding binding;

        SoundViewHolder(SoundDetailRowLayoutBinding binding) {
            super(binding);
            this.binding = binding;

        }
    }
}
