/*
 * Shows the user's saved mix of sounds as a vertical list and plays, pauses and times the sounds
 * together. The binding and view model are created once and kept when the view is recreated. On
 * later passes onCreateView only reconciles the local sounds list with the stored user mix, and
 * isFragmentCreated then makes onViewCreated skip its one-time wiring. The start/stop button's tag
 * holds the id of the drawable it shows, and that tag is the play state read by the click handler
 * and isMixPlaying. MixViewModel reports timer events back to this fragment as its
 * CountDownTimerListener, and EventBus delivers Sound events that release a player.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.animation.Animator;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.databinding.FragmentMixBinding;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.CustomDividerItemDecoration;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.MediaHelper;
import com.teldetro.relaxingsounds.helper.StaticKey;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.model.Meta;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.view.adapter.MixAdapter;
import com.teldetro.relaxingsounds.view.adapter.TimerAdapter;
import com.teldetro.relaxingsounds.viewmodel.MixViewModel;

import github.hellocsl.layoutmanager.gallery.GalleryLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the sound listener for both MixAdapter and Communication, and as the timer listener
 * handed to MixViewModel through MixViewModelFactory.
 */
public class MixFragment extends BaseFragment implements Communication.SoundListener, Communication.CountDownTimerListener, MixAdapter.SoundListener {

    private MixViewModel mixViewModel;
    private FragmentMixBinding binding;
    private MixAdapter adapter;
    private List<Object> feedItems;
    private GalleryLayoutManager manager;
    private TimerAdapter timerAdapter;
    /**
     * Current mix being shown and played. Each myMix emission and clearMix replace it, while
     * controlSounds and onRemoved change it in place.
     */
    public List<Sound> sounds = new ArrayList<>();
    /**
     * Label of the timer item last selected in the gallery. It starts at "10", the same value
     * passed to setTimer whenever the timer is reset.
     */
    private String timerTime = "10";
    /**
     * True from a play click until pauseMixer runs. It is passed to setTimer so the view model is
     * told whether the big play button started the mix.
     */
    private boolean isBigMixPlayButtonClicked;
    /**
     * Set once the view has been wired or refreshed, so that onViewCreated returns early instead
     * of adding listeners, decorations and observers a second time.
     */
    private boolean isFragmentCreated;
    /**
     * Timer item currently highlighted, kept so its background can be cleared when another item is
     * selected.
     */
    private View oldTimerIndicatorView;


    public static MixFragment newInstance() {
        Bundle args = new Bundle();
        MixFragment fragment = new MixFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so this branch runs only on first creation. Later calls
        // reuse the same root view.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mix, container, false);
            // The factory passes this fragment into MixViewModel as its CountDownTimerListener, so
            // timer callbacks such as onFinished come back here.
            mixViewModel = ViewModelProviders.of(this, new MixViewModelFactory(this)).get(MixViewModel.class);
            setBaseViewModel(mixViewModel);

            registerLanguageChangeObserver(false);

            binding.setMixViewModel(mixViewModel);

            EventBus.getDefault().register(this);

            // Seeds the tag with the play drawable id. isMixPlaying and the click handler cast
            // this tag to int, so it has to be set before either runs.
            binding.startStopTimer.setTag(R.drawable.play_mix);
        } else {
            // On a returning view, only a changed stored mix forces work. The sounds list is
            // reconciled, then the mixer and timer are fully reset if the mix became empty;
            // otherwise only the list is refreshed.
            if (RelaxingSounds.Companion.getInstance().getClientPreferences().isMixChanged()) {
                controlSounds();
                if (null != adapter) {
                    if (RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix().isEmpty()) {
                        refreshAdapter(true, false);
                    } else {
                        refreshAdapter(false, false);
                    }
                }
            } else {
                // An unchanged mix leaves the existing view as it is and makes onViewCreated skip
                // its setup.
                isFragmentCreated = true;
            }
        }

        changeDeleteMixButtonVisibility();

        // Registers again after onDestroy has unregistered. On the first pass the isRegistered
        // check stops the same subscriber from being registered twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return binding.getRoot();
    }

    // Brings the local sound list in line with the stored user mix
    private void controlSounds() {
        List<Sound> newMix = RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix();

        // The first pass appends each stored sound whose id is not yet in sounds. Matching is by
        // id, not object identity, and existing entries keep their order.
        for (Sound mixSound : newMix) {
            boolean contains = false;
            for (Sound sound : sounds) {
                if (sound.getId() == mixSound.getId()) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                sounds.add(mixSound);
            }
        }

        // The second pass drops sounds whose id is no longer stored. i steps back after a removal
        // so that the element shifted into slot i is checked too. Example: sounds [A,B,C] and
        // stored [A,C,D] give [A,B,C,D] after the first pass, then [A,C,D].
        for (int i = 0; i < sounds.size(); i++) {
            boolean contains = false;
            for (Sound s : newMix) {
                if (s.getId() == sounds.get(i).getId()) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                sounds.remove(sounds.get(i));
                i--;
            }
        }


    }

    /**
     * Shows the activity's delete-mix button only when the stored mix is neither null nor empty,
     * and does nothing while the fragment has no activity.
     */
    private void changeDeleteMixButtonVisibility() {
        if (getActivity() != null) {
            if (RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix() == null) {
                ((MainActivity) getActivity()).hideDeleteMixButton();
            } else if (RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix().isEmpty()) {
                ((MainActivity) getActivity()).hideDeleteMixButton();
            } else {
                ((MainActivity) getActivity()).showDeleteMixButton();
            }
        }
    }

    /**
     * Stops the playing mix and its timer. Relies on the adapter already created by the myMix
     * observer.
     */
    public void clearMix() {
        // Pausing before the list is replaced means MediaHelper acts on the sounds that were
        // actually playing.
        pauseMixer(binding.startStopTimer, false);
        // sounds now points at a new empty list, and any other reference to the old list keeps its
        // contents.
        sounds = new ArrayList<>();
        adapter.notifyAdapter(sounds);
    }

    /**
     * Pushes the current sounds to the adapter and syncs them to the view model. When
     * shouldResetMixerAndTimer is true it first pauses everything, stops the timer, resets it to
     * "10", rebuilds the timer gallery and hides the delete button. The adapter must already
     * exist.
     */
    public void refreshAdapter(boolean shouldResetMixerAndTimer, boolean shouldPlay) {
        if (shouldResetMixerAndTimer) {
            pauseMixer(binding.startStopTimer, shouldPlay);
            mixViewModel.observable.stopTimer();
            mixViewModel.observable.setTimer("10", false, false);
            initTimerAdapter();
            if (getActivity() != null) {
                ((MainActivity) getActivity()).hideDeleteMixButton();
            }
            // NewSoundsFragment reacts to this exact string by calling removeFavoriteButtonIfExist
            // on its adapter.
            EventBus.getDefault().post("check_add_remove_buttons");
        }
        adapter.notifyAdapter(sounds);
        mixViewModel.syncUserMix();
        isFragmentCreated = true;
        // Scrolls toward the end of the list, which is where controlSounds appends newly added
        // sounds.
        binding.mixRecyclerView.smoothScrollToPosition(adapter.getItemCount());
        // Clearing the flag stops the next onCreateView from reconciling the list again.
        RelaxingSounds.Companion.getInstance().getClientPreferences().setMixChanged(false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            // The toolbar title is refreshed on every view creation, ahead of the early return,
            // and falls back to an empty string when the key has no value.
            String mixScreenString = StaticKey.INSTANCE.getStaticString("MIX_SCREEN_NAVIGATION_TITLE");

            if (mixScreenString == null) {
                mixScreenString = "";
            }

            ((MainActivity) getActivity()).setToolbarTitle(mixScreenString, false);
            ((MainActivity) getActivity()).backButtonVisibility(View.GONE);
        }

        // Everything below wires the retained binding once. Repeating it would stack item
        // decorations and add duplicate observers.
        if (isFragmentCreated) return;

        initTimerAdapter();

        // The view model raises resetAdapter to ask for a fresh timer gallery. This callback
        // rebuilds the gallery and lowers the flag, and the get() check ignores the change
        // notification caused by that set(false).
        mixViewModel.observable.resetAdapter.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (mixViewModel.observable != null && mixViewModel.observable.resetAdapter != null &&
                        mixViewModel.observable.resetAdapter.get()) {
                    initTimerAdapter();
                    mixViewModel.observable.resetAdapter.set(false);
                }
            }
        });

        binding.startStopTimer.setOnClickListener(clickListener);
        binding.showTimerLayout.setOnClickListener(clickListener);
        binding.setTimerButton.setOnClickListener(clickListener);

        // Adds 8 dp of spacing between the rows of the vertical mix list.
        CustomDividerItemDecoration dividerItemDecoration = new CustomDividerItemDecoration(Utils.dpToPx(8), 1);
        dividerItemDecoration.setOrientation(CustomDividerItemDecoration.Spacing.VERTICAL_LINEAR);
        binding.mixRecyclerView.addItemDecoration(dividerItemDecoration);


        // On each emission of the stored mix, the button and timer are reset and a new MixAdapter
        // is built over the new list, then the list scrolls back to the top.
        mixViewModel.myMix.observe(this, new Observer<List<Sound>>() {
            @Override
            public void onChanged(List<Sound> soundList) {
                // Runs before sounds is replaced, so the players that get paused belong to the old
                // list.
                MediaHelper.getINSTANCE().pauseAllSounds(sounds, true);

                binding.startStopTimer.setImageResource(R.drawable.play_mix);
                binding.startStopTimer.setTag(R.drawable.play_mix);
                mixViewModel.observable.setTimer("10", false, false);

                sounds = soundList;
                adapter = new MixAdapter(sounds, MixFragment.this, getActivity(), MixFragment.this);
                binding.mixRecyclerView.setHasFixedSize(true);
                binding.mixRecyclerView.setAdapter(adapter);
                binding.mixRecyclerView.smoothScrollToPosition(0);
            }
        });
    }


    // region Timer setup

    private void initTimerAdapter() {
        // Each call builds a new layout manager and adapter, which resets the selection. Any fling
        // listener left by a previous call is cleared before attach.
        manager = new GalleryLayoutManager(GalleryLayoutManager.HORIZONTAL);
        binding.timeRecyclerView.setOnFlingListener(null);
        manager.attach(binding.timeRecyclerView, 9);
        manager.setItemTransformer(new ScaleTransformer());
        manager.setCallbackInFling(true);

        timerAdapter = new TimerAdapter(timerClickListener);
        binding.timeRecyclerView.setAdapter(timerAdapter);

        // Dropped because the old highlighted view belonged to the previous adapter.
        oldTimerIndicatorView = null;

        // On each selection the previous highlight is removed and the new item gets the selector
        // background. timerTime takes the text of the item's first child, so each timer item has
        // to be a LinearLayout whose first child is a TextView.
        manager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(RecyclerView recyclerView, View item, int adapterPosition) {
                if (oldTimerIndicatorView != null) {
                    oldTimerIndicatorView.setBackground(null);
                }

                LinearLayout parentLayout = (LinearLayout) item;
                TextView timerText = (TextView) parentLayout.getChildAt(0);

                parentLayout.setBackground(getResources().getDrawable(R.drawable.timer_selector_background));
                timerTime = timerText.getText().toString();

                oldTimerIndicatorView = item;
            }
        });
    }

    //En üstteki başla dur butonuna basınca mix başlar
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.startStopTimer:  //Yani aslında startStopMix buttonu

                    // The tag holds the drawable currently shown, so play_mix means the mix is
                    // stopped and this click starts it.
                    if ((int) v.getTag() == R.drawable.play_mix) {
                        //PLAY BUTTON CLICKED

                        if (sounds.isEmpty()) {
                            //HERHANGI BİR SES ADD TO MIX ALINMAMIŞ!!

                            if (getActivity() != null) {
                                Snackbar.make(getActivity().getWindow().getDecorView().findViewById(android.R.id.content), staticKeys().get("ALERT_ADD_SOUND_FOR_PLAYER"), Snackbar.LENGTH_SHORT)
                                        .show();
                            }

                        } else {
                            // A non-premium user whose mix holds any sound with is_free 0 gets the
                            // premium dialog instead of playback.
                            if (hasUserGotPremiumSound() && getActivity() != null) {
                                ((MainActivity) getActivity()).showGoPremiumDialog();
                            } else {
                                // The tag switches to pause before playback starts, so
                                // isMixPlaying reports true from here on.
                                v.setTag(R.drawable.pause_mix);

                                mixViewModel.observable.startTimer();

                                isBigMixPlayButtonClicked = true;

                                ((ImageView) v).setImageResource(R.drawable.pause_mix);
                                Bundle firebaseBundle = new Bundle();
                                // Logs the remaining-time text as shown at click time, together
                                // with the number of sounds.
                                firebaseBundle.putString("time", binding.remainingTimeText.getText().toString());
                                firebaseBundle.putInt("sound_count", sounds.size());


                                // The listened counter grows by the whole mix size on every play
                                // click.
                                RelaxingSounds.Companion.getInstance().getClientPreferences().setListenedSoundCound(RelaxingSounds.Companion.getInstance().getClientPreferences().getListenedSoundCound() + sounds.size());

                                FirebaseHelper.getInstance().firebaseLogEvent(v.getContext(), "play_mix", firebaseBundle);

                                MediaHelper.getINSTANCE().playAllSounds(sounds, getActivity());
                            }
                        }
                    } else { //PAUZE TUŞUNA BASARSAN
                        pauseMixer(v, false);
                    }


                    break;


                // Swaps the mixer panel for the timer picker. On API levels above 21 a reveal
                // grows from the mixer's bottom-right corner with a radius equal to its diagonal;
                // for example, a 300x400 px panel gives a radius of 500.
                case R.id.showTimerLayout: //second buttonluk timer a geçen tuş

                    binding.timerLayout.setVisibility(View.VISIBLE);
                    binding.mixerLayout.setVisibility(View.GONE);

                    if (Build.VERSION.SDK_INT > 21) {
                        int cx = binding.mixerLayout.getRight();
                        int cy = binding.mixerLayout.getBottom();

                        int finalRadius = (int) Math.hypot(binding.mixerLayout.getWidth(), binding.mixerLayout.getHeight());

                        Animator anim =
                                ViewAnimationUtils.createCircularReveal(binding.timerLayout, cx, cy, 0, finalRadius);
                        anim.start();

                    }

                    break;


                // Returns to the mixer with a reveal from the timer panel's top-left corner. It
                // then applies the time at the gallery's current position and tells the view model
                // whether the mix is playing and whether the big play button started it.
                case R.id.setTimerButton: //timer a set the butonu mancaato

                    binding.mixerLayout.setVisibility(View.VISIBLE);
                    binding.timerLayout.setVisibility(View.GONE);

                    if (Build.VERSION.SDK_INT > 21) {
                        int cx = binding.timerLayout.getLeft();
                        int cy = binding.timerLayout.getTop();

                        int finalRadius = (int) Math.hypot(binding.timerLayout.getWidth(), binding.timerLayout.getHeight());

                        Animator anim = ViewAnimationUtils.createCircularReveal(binding.mixerLayout, cx, cy, 0, finalRadius);
                        anim.start();
                    }

                    // The time is read from the adapter's times list by position rather than from
                    // the text saved by onItemSelected.
                    timerTime = timerAdapter.times.get(manager.getCurSelectedPosition());
                    mixViewModel.observable.setTimer(timerTime, isMixPlaying(), isBigMixPlayButtonClicked);

                    break;
            }
        }
    };

    private TimerAdapter.TimerClickListener timerClickListener = new TimerAdapter.TimerClickListener() {
        @Override
        public void onTimeClicked(int position) {
            // Tapping a time only scrolls to it. The selection itself then comes from the
            // gallery's onItemSelected callback.
            binding.timeRecyclerView.smoothScrollToPosition(position);
        }
    };

    public class ScaleTransformer implements GalleryLayoutManager.ItemTransformer {

        @Override
        public void transformItem(GalleryLayoutManager layoutManager, View item, float fraction) {
            item.setPivotX(item.getWidth() / 2f);
            item.setPivotY(item.getHeight() / 2f);

            // Items shrink by 0.3 per unit of |fraction|: a fraction of 0 keeps scale 1, 0.5 gives
            // 0.85 and ±1 gives 0.7. The centre pivots make items shrink in place.
            float scale = 1 - Math.abs(fraction) * 0.3f;
            item.setScaleX(scale);
            item.setScaleY(scale);
        }
    }

    /**
     * This screen has no exit animation.
     */
    @Override
    public void exitAnim(Communication.CountDownTimerListener listener) {

    }


    // endregion

    private void pauseMixer(View v, boolean shouldPlay) {
        // Shared by the pause click, clearMix and refreshAdapter. It resets the tag and icon to
        // play, stops the timer, clears isBigMixPlayButtonClicked and pauses every sound in the
        // current list, passing shouldPlay on to MediaHelper. v has to be an ImageView.
        v.setTag(R.drawable.play_mix);
        mixViewModel.observable.stopTimer();
        isBigMixPlayButtonClicked = false;


        ((ImageView) v).setImageResource(R.drawable.play_mix);

        MediaHelper.getINSTANCE().pauseAllSounds(sounds, shouldPlay);
    }

    /**
     * Returns true only for an account with is_premium 0 whose mix holds at least one sound with
     * is_free 0. Premium accounts never reach the loop.
     */
    private boolean hasUserGotPremiumSound() {
        if (RelaxingSounds.Companion.getInstance().getClientPreferences().getData().getIs_premium() == 0) {
            for (Sound s : sounds) {
                if (s.getIs_free() == 0) return true;
            }
        }
        return false;
    }

    private boolean isMixPlaying() {
        return (int) binding.startStopTimer.getTag() == R.drawable.pause_mix;
    }

    @Override
    public void onMixerPlayButtonChanged(boolean isPaused) {
        // A pause report turns the button back to play and stops the timer only once no sound in
        // the list is still playing. A play report shows pause straight away.
        if (isPaused) {
            // Bir ses çalıyor mu diye kontrol ediyoruz
            for (Sound s : sounds) {
                if (s.isPlaying()) {
                    // Returning here also skips the empty-mix reset below.
                    return;
                }
            }

            binding.startStopTimer.setImageResource(R.drawable.play_mix);
            binding.startStopTimer.setTag(R.drawable.play_mix);
            mixViewModel.observable.stopTimer();

        } else {
            binding.startStopTimer.setImageResource(R.drawable.pause_mix);
            binding.startStopTimer.setTag(R.drawable.pause_mix);
        }

        // Reset the timer once the mix is empty
        if (RelaxingSounds.Companion.getInstance().getClientPreferences().getUserMix().isEmpty()) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).hideDeleteMixButton();
            }
            mixViewModel.observable.setTimer("10", false, false);
            initTimerAdapter();
        }
    }


    @Override
    public void onFinished() {
        // Runs when the countdown ends: the button goes back to play and every sound is paused.
        binding.startStopTimer.setImageResource(R.drawable.play_mix);
        binding.startStopTimer.setTag(R.drawable.play_mix);

        MediaHelper.getINSTANCE().pauseAllSounds(sounds, false);

        Meta meta = RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta();

        // The rating prompt is offered at most once. The flag is cleared and the meta saved back
        // even when there is no activity to show the dialog.
        if (meta.getShow_rating_button()) {
            if (getActivity() != null) {
                ((MainActivity) getActivity()).showRatingDialog();
            }

            meta.setShow_rating_button(false);
            RelaxingSounds.Companion.getInstance().getClientPreferences().setMetaObject(meta);
        }
    }

    // Releases the player of a sound posted over EventBus
    @Subscribe
    public void onSoundDisliked(Object eventObject) {
        // This subscriber receives every posted Object, so the instanceof check filters out plain
        // strings on the bus such as check_add_remove_buttons.
        if (eventObject instanceof Sound) {
            if (adapter != null) {
                adapter.releasePlayer((Sound) eventObject);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // The current screen is reported from both onStart and onResume.
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), getContext(), MixFragment.class.getSimpleName());


    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), getContext(), MixFragment.class.getSimpleName());

    }

    @Override
    public void onDestroy() {
        // Pairs with the registrations in onCreateView. It runs in onDestroy rather than
        // onDestroyView because the binding and subscriptions outlive the view.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRemoved(Sound removedSound) {
        // Keeps sounds in step with a removal made in the adapter, relying on Sound equality to
        // find the item.
        sounds.remove(removedSound);
    }


    /**
     * Needed because MixViewModel takes a listener in its constructor, which the default
     * no-argument factory cannot supply.
     */
    class MixViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        private Communication.CountDownTimerListener countDownTimerListener;

        public MixViewModelFactory(Communication.CountDownTimerListener countDownTimerListener) {
            this.countDownTimerListener = countDownTimerListener;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            return (T) new MixViewModel(countDownTimerListener);
        }
    }


}
