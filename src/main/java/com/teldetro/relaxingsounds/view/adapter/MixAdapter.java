/*
 * Backs the mix screen's RecyclerView with one list holding Sound entries, an AddSoundDummyModel
 * for the add-new-sound row, and other objects used as ad rows, and picks one of four row layouts
 * for each entry. The constructor and notifyAdapter lay out that list the same way, and both then
 * call initPlayers so each Sound without a player gets an ExoPlayer. Delete taps take a Sound out
 * of the list and out of client preferences, then call reIndexAdItems to move the ad slots back
 * into place. Play taps go through MediaHelper and report the new state to the
 * Communication.SoundListener.
 */
package com.teldetro.relaxingsounds.view.adapter;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.NativeAd;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.teldetro.ares.landing.LandingType;
import com.teldetro.relaxingsounds.KoinHolder;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.databinding.AddNewSoundLayoutBinding;
import com.teldetro.relaxingsounds.databinding.MixLockLayoutBinding;
import com.teldetro.relaxingsounds.databinding.MixRowBinding;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.InterstitialAdFactory;
import com.teldetro.relaxingsounds.helper.MediaHelper;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.model.AddSoundDummyModel;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MixAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private SoundListener soundRemovelistener;
    /**
     * Shared with every AdViewHolder made in onCreateViewHolder. Any entry that is neither a Sound
     * nor the AddSoundDummyModel is treated as an ad row.
     */
    private List<Object> sounds = new ArrayList<>();
    /**
     * Zero-saturation filter built once in the constructor and applied to locked rows' images so
     * they show in grayscale.
     */
    private ColorMatrixColorFilter filter;
    private Communication.SoundListener soundListener;
    private Context context;
    /**
     * Called only from an unlocked row's delete tap, after the sound has left both the list and
     * preferences.
     */
    public interface SoundListener {
        void onRemoved(Sound sound);
    }


    private KoinHolder koinHolder;
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any other code falls through to the plain sound row.
     */
    private static final int SOUND_VIEW = 100;
    private static final int ADD_SOUND_VIEW = 101;
    private static final int AD_VIEW = 102;
    private static final int LOCK_SOUND_VIEW = 103;

    /**
     * Copies the caller's sounds into the adapter's own list, so later changes to the caller's
     * list are not seen here.
     */
    public MixAdapter(List<Sound> sounds, Communication.SoundListener soundListener, Context context,SoundListener soundRemovelistener) {
        this.koinHolder =new KoinHolder();
        this.sounds.addAll(sounds);
        this.soundListener = soundListener;
        this.context = context;
        this.soundRemovelistener = soundRemovelistener;
        // Runs after context is assigned, because the players are built with it.
        initPlayers();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        filter = new ColorMatrixColorFilter(matrix);

        // Layout trace: 3 sounds give [S,S,S,Add]; size 4 passes the check, so an ad slot goes in
        // at index 3 and another is appended, giving [S,S,S,Ad,Add,Ad]. With 2 sounds, [S,S,Add]
        // has size 3, so only the trailing ad slot is added.
        this.sounds.add(new AddSoundDummyModel());
        if (!InterstitialAdFactory.closeNativeAds()) {
            if (4 <= this.sounds.size())
                this.sounds.add(3, new Object());
            this.sounds.add(new Object());
        }
    }

    /**
     * Creates a player with a default track selector for each Sound whose player is null and
     * leaves existing players alone. If creation throws, the trace is printed and that sound keeps
     * a null player.
     */
    private void initPlayers() {
        for (Object object : sounds) {

            if (!(object instanceof Sound)) {
                continue;
            }
            Sound sound = (Sound) object;
            try {
                if (sound.getPlayer() == null) {
                    sound.setPlayer(
                            ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector())
                    );
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Matches by id and releases only the first match; a sound added again gets a new player.
     */
    public void releasePlayer(Sound tempSound) {
        for (Object obj : sounds) {

            if (!(obj instanceof Sound)) {
                continue;
            }
            Sound sound = (Sound) obj;
            if (sound.getId() == tempSound.getId() && sound.getPlayer() != null) {
                sound.getPlayer().release();
                sound.setPlayer(null);
                break;
            }

        }
    }

    @Override
    public int getItemViewType(int position) {

        // The lock state is decided on each bind: a Sound with is_free 0 shows as locked while
        // Utils reports a free user, and as a playable row otherwise. Plain objects and native ads
        // both fall to the ad row.
        if (sounds.get(position) instanceof Sound) {
            if(Utils.isFreeUser() && ((Sound) sounds.get(position)).getIs_free() == 0)
                return LOCK_SOUND_VIEW;
            return SOUND_VIEW;
        } else if (sounds.get(position) instanceof AddSoundDummyModel) {
            return ADD_SOUND_VIEW;
        } else {
            return AD_VIEW;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;

        switch (viewType) {
            case ADD_SOUND_VIEW:
                AddNewSoundLayoutBinding addNewSoundLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.add_new_sound_layout, parent, false);
                viewHolder = new AddSoundVH(addNewSoundLayoutBinding);
                break;

            case AD_VIEW:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mix_base_ad_layout, parent, false);
                // The ad holder is given the adapter's own list, not a copy.
                viewHolder = new AdViewHolder(view, AdViewHolder.AdapterType.MIX,sounds);
                break;

            case LOCK_SOUND_VIEW:
                MixLockLayoutBinding mixLockLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mix_lock_layout, parent, false);
                viewHolder = new LockSoundVH(mixLockLayoutBinding);
                // create lock sound view holder
                break;

            default:
                // sound screen view by default
                MixRowBinding mixRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.mix_row, parent, false);
                viewHolder = new SoundViewHolder(mixRowBinding);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case ADD_SOUND_VIEW:
                populateAddSoundView((AddSoundVH) holder);
                break;

            case AD_VIEW:
                // A native ad object already stored in the list is shown directly; any other
                // object makes the holder load an ad.
                Object object = sounds.get(holder.getAdapterPosition());

                if ((object instanceof UnifiedNativeAd) || object instanceof NativeAd) {
                    ((AdViewHolder) holder).notifyUI(object);
                } else {
                    ((AdViewHolder) holder).loadAd();
                }


                break;

            case LOCK_SOUND_VIEW:
                // populate lock sound view
                populateLockSoundView((LockSoundVH) holder);
                break;

            default:
                // populate sound screen view by default
                populateSoundView((SoundViewHolder) holder);
                break;
        }
    }

    /**
     * Shares the delete path of populateSoundView, except that no removal listener is called.
     */
    private void populateLockSoundView(LockSoundVH holder) {
        Sound sound = (Sound) sounds.get(holder.getAdapterPosition());

        holder.binding.delete.setEnabled(true);

        holder.binding.title.setText(sound.getName());
        koinHolder.getImageModule().get(Utils.imageUrl(sound.getMedium_image_url()), holder.binding.soundImage);
        holder.binding.title.setText(sound.getName());
        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue Medium.ttf");
        holder.binding.title.setTypeface(myTypeface);
        holder.binding.lockText.setText(Utils.getStaticString("LISTENING_BUTTON"));
        // The grayscale filter from the constructor marks the sound as locked.
        holder.binding.soundImage.setColorFilter(filter);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.lockLayout:
                        // Taps on any lock row within 1000 ms of the last accepted one are
                        // ignored, because mLastClickTime is a single field shared by all rows.
                        // The context must be a MainActivity for the cast below.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        ((MainActivity) context).startPremiumActivity("UnlockSounds", LandingType.OTHER);
                        break;
                    case R.id.delete:
                        if (sound.getPlayer() != null) sound.getPlayer().release();
                        sounds.remove(sound);
                        // The position is read after the list removal but before the notify, so it
                        // still reports the row's old index.
                        notifyItemRemoved(holder.getAdapterPosition());
                        RelaxingSounds.Companion.getInstance().getClientPreferences().removeSoundFromMix(sound);
                        // Moves the ad slots back into place now that one fewer sound remains.
                        reIndexAdItems();
                        EventBus.getDefault().post("check_add_remove_buttons");
                        koinHolder.getImageModule().invalidate(Utils.imageUrl(sound.getMedium_image_url()));
                        break;
                }
            }
        };

        holder.binding.lockLayout.setOnClickListener(onClickListener);
        holder.binding.delete.setOnClickListener(onClickListener);
    }

    /**
     * Time of the last accepted lock-row tap, taken from elapsedRealtime so changes to the wall
     * clock do not affect the 1000 ms gate.
     */
    private long mLastClickTime = 0;

    private void populateSoundView(SoundViewHolder holder) {

        // Re-enabled here because the delete tap disables it and the holder may be recycled for
        // another sound.
        holder.binding.delete.setEnabled(true);
        Sound sound = (Sound) sounds.get(holder.getAdapterPosition());

        sound.setPlayButton(holder.binding.playPause);

        holder.binding.title.setText(sound.getName());

        koinHolder.getImageModule().get(Utils.imageUrl(sound.getMedium_image_url()), holder.binding.soundImage);

        holder.binding.
                favVolumeBar.getProgressDrawable().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        holder.binding.
                favVolumeBar.getThumb().setColorFilter(context.getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        MediaHelper.getINSTANCE().setVolume(holder.binding.favVolumeBar, sound.getPlayer(), sound);

        Typeface myTypeface = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue Medium.ttf");
        holder.binding.title.setTypeface(myTypeface);
        // Relies on initPlayers having given this sound a player. The icon shows whether that
        // player is set to play when ready.
        if (sound.getPlayer().getPlayWhenReady()) {
            holder.binding.playPause.setImageResource(R.drawable.fav_pause);
        } else {
            holder.binding.playPause.setImageResource(R.drawable.fav_play);
        }
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.delete:
                        if (sound.getPlayer() != null) {
                            sound.getPlayer().stop();
                            sound.getPlayer().release();
                        }
                        // Disabled at once so a second tap before the row disappears cannot repeat
                        // the removal.
                        holder.binding.delete.setEnabled(false);
                        sounds.remove(sound);
                        notifyItemRemoved(holder.getAdapterPosition());
                        RelaxingSounds.Companion.getInstance().getClientPreferences().removeSoundFromMix(sound);

                        // The listener is told only after the list and preferences are updated.
                        // The mixer button then gets true, the same value the play path sends when
                        // a sound is stopped.
                        soundRemovelistener.onRemoved(sound);
                        reIndexAdItems();
                        soundListener.onMixerPlayButtonChanged(true);
                        EventBus.getDefault().post("check_add_remove_buttons");
                        koinHolder.getImageModule().invalidate(Utils.imageUrl(sound.getMedium_image_url()));

                        // The analytics event carries the id and the url as strings; a null url
                        // turns into the text "null" through concatenation.
                        Bundle bundle = new Bundle();
                        bundle.putString("sound_id", sound.getId() + "");
                        bundle.putString("sound_url", "" + sound.getSound_url());
                        FirebaseHelper.getInstance().firebaseLogEvent(view.getContext(), "unfavorite_sound_action", bundle);
                        break;
                    case R.id.playPause:
                        // The flag flips before the network check, so it changes even when the
                        // offline warning is posted instead of playing.
                        if (sound.isPlaying()) {
                            sound.setPlaying(false);
                        } else {
                            sound.setPlaying(true);
                        }
                        // Playback needs either a network connection or a cached copy of the sound
                        // url. Without both, only the offline warning event is posted.
                        if (!Utils.isNetworkAvailable() && Utils.getCachedSound(sound.getSound_url()) == null) {
                            EventBus.getDefault().post(MainActivity.Companion.getOFFLINE_SOUND_WARNING());
                        } else {
                            MediaHelper.getINSTANCE().playPauseMixSound(sound.getPlayer(), sound, holder.binding.playPause, holder.binding.favVolumeBar, context);

                            // Passes true when the sound is now stopped.
                            soundListener.onMixerPlayButtonChanged(!sound.isPlaying());
                        }

                        break;
                }
            }
        };

        holder.binding.playPause.setOnClickListener(onClickListener);
        holder.binding.delete.setOnClickListener(onClickListener);
    }

    /**
     * Keeps the ad slots in the constructor's layout after a removal. Trace: deleting one of three
     * sounds turns [S,S,S,Ad,Add,Ad] into [S,S,Ad,Add,Ad]. The count is now 2, so the first
     * non-Sound before the add row (index 2) is removed, giving [S,S,Add,Ad].
     */
    private void reIndexAdItems() {
        long count = 0;
        for (Object object : sounds) {
            if (object instanceof Sound) {
                count++;
            }
        }
        if (count < 3) {

            for (Object object : sounds) {
                if (object instanceof AddSoundDummyModel) {
                    break;
                }

                // Breaking right after the removal ends the for-each loop before its iterator sees
                // the change, which would otherwise throw ConcurrentModificationException.
                if (!(object instanceof Sound)) {
                    int index = sounds.indexOf(object);
                    sounds.remove(object);
                    notifyItemRemoved(index);
                    break;
                }
            }
        } else {
            // Only the first count indices are scanned; with at least 3 sounds, a middle ad slot
            // that slid below index 3 is swapped back there. Trace: removing index 1 from
            // [S,S,S,Ad,S,Add,Ad] leaves [S,S,Ad,S,Add,Ad]; i=2 holds the ad, and swapping 2 and 3
            // gives [S,S,S,Ad,Add,Ad].
            for (int i = 0; i < count; i++) {
                if (!(sounds.get(i) instanceof Sound) && !(sounds.get(i) instanceof AddSoundDummyModel)) {

                    Collections.swap(sounds, i, 3);
                    break;
                }
            }
        }
    }

    private void populateAddSoundView(AddSoundVH holder) {
        holder.binding.addNewSound.setText(Utils.getStaticString("MIX_SCREEN_ADD_NEW_SOUND_BUTTON"));
        holder.binding.addNewSoundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(MainActivity.Companion.getOPEN_CATEGORIES());
            }
        });
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    /**
     * Rebuilds the list from newSounds with the constructor's layout and applies the difference
     * as animated changes.
     */
    public void notifyAdapter(List<Sound> newSounds) {

        final List<Object> items = new ArrayList<>(newSounds);
        items.add(new AddSoundDummyModel());
        if(!InterstitialAdFactory.closeNativeAds()){
            if (4<= items.size())
                items.add(3,new Object());
            items.add(new Object());
        }

        DiffUtil.DiffResult diffResult =DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return sounds.size();
            }

            @Override
            public int getNewListSize() {
                return items.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                Object oldObject = sounds.get(oldItemPosition);
                Object newObject = items.get(newItemPosition);


                // Matching ids put the old instance into items so its player carries over, and
                // DiffUtil treats the pair as the same item.
                if (oldObject instanceof Sound && newObject instanceof Sound) {
                    // keep the existing instance so its player is reused
                    if (((Sound) oldObject).getId() ==((Sound) newObject).getId()) {
                            items.set(newItemPosition, sounds.get(oldItemPosition));
                            return true;
                    }
                }
                else if(oldObject instanceof AddSoundDummyModel && newObject instanceof AddSoundDummyModel){

                    return true;
                }else {


                    // Ad slots, and a Sound paired with a non-Sound, match only when their hash
                    // codes agree. A fresh new Object() uses its identity hash, so it almost never
                    // matches an old slot: the old ad row is removed and a new one is inserted.
                    if(oldObject.hashCode()==newObject.hashCode()) {

                        return true;
                    }
                }
                return false;
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // Always false, so every matched item is reported as changed and is rebound after
                // dispatch.
                return false;
            }
        });
        // The list is replaced only after the diff, because the callback reads the old contents
        // from sounds.
        sounds.clear();
        sounds.addAll(items);
        diffResult.dispatchUpdatesTo(this);
        // Sounds carried over by areItemsTheSame keep their players; only Sound instances new to
        // the list get one here.
        initPlayers();

    }

    /**
     * Each holder keeps its typed binding so the populate methods can reach its views directly.
     */
    static class AddSoundVH extends BaseViewHolder {
        AddNewSoundLayoutBinding binding;

        AddSoundVH(AddNewSoundLayoutBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    static class SoundViewHolder extends BaseViewHolder {
        MixRowBinding binding;

        SoundViewHolder(MixRowBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }

    static class LockSoundVH extends BaseViewHolder {
        MixLockLayoutBinding binding;

        LockSoundVH(MixLockLayoutBinding binding) {
            super(binding);
            this.binding = binding;
        }
    }
}
