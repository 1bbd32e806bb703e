/*
 * Lists the sounds of one category, whose id and title come in as arguments built by newInstance.
 * As in CategoriesFragment, the binding survives view recreation, so the view model, language
 * observer, divider and list observer are set up once. On a return only the toolbar is restored.
 * Each sound list delivery rebuilds the adapter and posts HIDE_LOADING, ending the spinner started
 * by the parent. Leaving the view restores the parent's toolbar and pauses playback. onDestroy
 * releases the player and drops binding and view model.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.databinding.FragmentCategoryDetailBinding;
import com.teldetro.relaxingsounds.helper.AnimationHelper;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.CustomDividerItemDecoration;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.model.Sound;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.view.adapter.CategoryDetailAdapter;
import com.teldetro.relaxingsounds.viewmodel.CategoryDetailViewModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoryDetailFragment extends BaseFragment {
    private FragmentCategoryDetailBinding binding;
    private CategoryDetailAdapter adapter;
    private CategoryDetailViewModel viewModel;
    /**
     * True when onCreateView reused an existing binding; onViewCreated then skips adding
     * decoration and observer again.
     */
    private boolean isFragmentCreated;
    private int categoryId;
    private String categoryName;

    /**
     * The argument keys "categoryId" and "title" are read back in settTitle and onViewCreated, so
     * they must stay in step.
     */
    public static CategoryDetailFragment newInstance(int id, String title) {

        Bundle args = new Bundle();
        args.putInt("categoryId", id);
        args.putString("title", title);

        CategoryDetailFragment fragment = new CategoryDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category_detail, container, false);
            viewModel = ViewModelProviders.of(this).get(CategoryDetailViewModel.class);
            setBaseViewModel(viewModel);
            registerLanguageChangeObserver(true);
            binding.setDetailViewModel(viewModel);
            EventBus.getDefault().register(this);
            // Runs only on first creation; it also fills categoryName and categoryId for the
            // adapter, which stay null and 0 if no activity is attached.
            settTitle();
        } else {
            isFragmentCreated = true;

            // onDetach unregisters, so a reused binding may need to register again; the check
            // avoids EventBus rejecting a second registration.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        return binding.getRoot();
    }

    private void settTitle() {
        if (getActivity() != null) {
            // Assumes arguments are present, as newInstance always sets them.
            categoryName = getArguments().getString("title");
            categoryId = getArguments().getInt("categoryId");
            ((MainActivity) getActivity()).setToolbarTitle(getArguments().getString("title"), false);
            ((MainActivity) getActivity()).backButtonVisibility(View.VISIBLE);

            Animation slide_in = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter);
            binding.getRoot().startAnimation(slide_in);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On return the list, divider and observer are already in place; adding the decoration
        // again would double the spacing.
        if (isFragmentCreated) {
            ((MainActivity) getActivity()).setToolbarTitle(getArguments().getString("title"), false);
            ((MainActivity) getActivity()).backButtonVisibility(View.VISIBLE);
            return;
        }

        CustomDividerItemDecoration customDividerItemDecoration = new CustomDividerItemDecoration(Utils.dpToPx(8), 2);
        binding.soundsRecyclerView.addItemDecoration(customDividerItemDecoration);

        viewModel.getCategoryDetail(getArguments().getInt("categoryId")).observe(this, new Observer<List<Sound>>() {
            @Override
            public void onChanged(List<Sound> soundList) {
                // An empty or null list builds no adapter, but loading is still hidden so the
                // spinner cannot stay on.
                if (soundList != null && !soundList.isEmpty() && getActivity() != null) {
                    if (adapter != null) adapter.releasePlayer();
                    adapter = new CategoryDetailAdapter(soundList, getActivity(), categoryName, categoryId);
                    binding.soundsRecyclerView.setAdapter(adapter);
                }
                EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The parent categories screen becomes visible again, so its title and hidden back button
        // are put back.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarTitle(Utils.getStaticString("CATEGORIES_SCREEN_NAVIGATION_TITLE"), false);
            ((MainActivity) getActivity()).backButtonVisibility(View.GONE);
        }

        // Only paused here; the player is released in onDestroy since the adapter is reused if the
        // view returns.
        if (adapter != null) adapter.pausePlayerOnPageNavigation();
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        if (adapter != null) adapter.pausePlayerOnPageNavigation();
        super.onDetach();
    }

    @Subscribe
    public void onRemovedFromFavorite(Object event) {
        if (event.equals(CategoriesFragment.CHECK_ADD_REMOVE_BUTTONS) && adapter != null) {
            adapter.removeFavoriteButtonIfExist();
        }
    }

    @Override
    public void exitAnim(Communication.CountDownTimerListener countDownTimerListener) {
        // The listener is passed on to AnimationHelper; CategoriesFragment uses it to pop this
        // fragment after the animation.
        if (getActivity() != null) {
            AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), countDownTimerListener);
        }
    }

    @Override
    public void onDestroy() {
        // Releases view, adapter with its player and view model; the base observer then sees a null
        // view model and ignores language changes.
        binding.soundsRecyclerView.setAdapter(null);
        binding.setDetailViewModel(null);
        if (adapter != null) adapter.releasePlayer();
        adapter = null;
        binding = null;
        viewModel = null;
        setBaseViewModel(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), CategoryDetailFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), CategoryDetailFragment.class.getSimpleName());
    }
}
