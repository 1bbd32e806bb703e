/*
 * Shows a grid of newly added sounds from NewSoundsViewModel and keeps it when the view is
 * recreated. The binding and view model are created once. Later onCreateView calls reuse the root
 * and set isFragmentCreated, so onViewCreated only refreshes the toolbar before returning. The
 * adapter is built only when the view model emits a non-empty list, playback is paused when the
 * view is torn down, and a string posted over EventBus by MixFragment makes the adapter call
 * removeFavoriteButtonIfExist.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.databinding.FragmentPopularBinding;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.CustomDividerItemDecoration;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.view.adapter.CategoryDetailAdapter;
import com.teldetro.relaxingsounds.viewmodel.NewSoundsViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewSoundsFragment extends BaseFragment {

    private NewSoundsViewModel newSoundsViewModel;
    private FragmentPopularBinding binding;
    private CategoryDetailAdapter adapter;
    private boolean isFragmentCreated;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives the view, so creation and EventBus registration happen only on the
        // first pass.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_popular, container, false);

            // The network check runs only on first creation. Offline, a snackbar is shown, but the
            // view model is still created and observed.
            if (!Utils.isNetworkAvailable()) {
                if (getActivity() != null) {
                    ((MainActivity) getActivity()).showSnackBar("ALERT_NOT_SUPPORTED");
                }
            }

            newSoundsViewModel = ViewModelProviders.of(this).get(NewSoundsViewModel.class);

            setBaseViewModel(newSoundsViewModel);

            registerLanguageChangeObserver(false);

            EventBus.getDefault().register(this);
        } else {
            // A reused binding means onViewCreated must skip its one-time setup. Registration is
            // repeated only if onDestroy removed it, which avoids a second registration of the
            // same subscriber.
            isFragmentCreated = true;
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }


        return binding.getRoot();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarTitle(staticKeys().get("NEWEST_RELAXING_SOUNDS_OF_WEEK_NAVIGATION_TITLE"), false);
            ((MainActivity) getActivity()).backButtonVisibility(View.GONE);
        }

        // The decoration, fixed size and observer below are added once, since the retained
        // RecyclerView would otherwise gain another decoration and another observer on each
        // return.
        if (isFragmentCreated) return;

        CustomDividerItemDecoration gridLayoutItemDecoration = new CustomDividerItemDecoration(Utils.dpToPx(8), 2);

        binding.newSoundsRecyclerView.addItemDecoration(gridLayoutItemDecoration);
        binding.newSoundsRecyclerView.setHasFixedSize(true);


        newSoundsViewModel.getNewSounds().observe(this, new Observer<List<Sound>>() {
            @Override
            public void onChanged(List<Sound> soundList) {
                // Null or empty emissions leave any existing adapter in place, while each
                // non-empty emission replaces it.
                if (soundList != null && !soundList.isEmpty() && getActivity() != null) {
                    adapter = new CategoryDetailAdapter(soundList, getActivity(), "", -1);
                    binding.newSoundsRecyclerView.setAdapter(adapter);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (adapter != null) {
            // Pauses anything the adapter is playing when leaving the screen, while the binding
            // itself is kept.
            adapter.pausePlayerOnPageNavigation();
        }
        super.onDestroyView();
    }


    // eventbus burada sesi favoriden silmek için
    @Subscribe
    public void onRemovedFromFavorite(Object removedSound) {
        // Receives every posted object. Only the check_add_remove_buttons string, posted by
        // MixFragment.refreshAdapter, has any effect, and only once an adapter exists.
        if (removedSound.equals("check_add_remove_buttons") && adapter != null) {
            adapter.removeFavoriteButtonIfExist();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), getContext(), NewSoundsFragment.class.getSimpleName());

    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), getContext(), NewSoundsFragment.class.getSimpleName());
    }

    @Override
    public void exitAnim(Communication.CountDownTimerListener listener) {

    }
}
