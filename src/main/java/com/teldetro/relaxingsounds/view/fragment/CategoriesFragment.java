/*
 * Shows the sound categories in a recycler and opens each category as a CategoryDetailFragment
 * inside a child container. The fragment keeps its binding across view recreation, so the view
 * model, observers and EventBus registration are set up only on the first onCreateView. A category
 * list delivery builds a fresh adapter and may open a pending deep-link category. Back presses
 * close an open detail with its exit animation, or else send the task to the back. EventBus
 * carries loading signals to the activity and favorite-change events from elsewhere.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.databinding.FragmentCategoriesBinding;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.model.CategoryResponse;
import com.teldetro.relaxingsounds.model.SoundCategory;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.view.adapter.CategoriesAdapter;
import com.teldetro.relaxingsounds.viewmodel.CategoriesViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CategoriesFragment extends BaseFragment implements Communication.CategoryListener {
    /**
     * EventBus event value; both this fragment and CategoryDetailFragment compare incoming events
     * against it to refresh favorite buttons.
     */
    public static final String CHECK_ADD_REMOVE_BUTTONS = "check_add_remove_buttons";
    private FragmentCategoriesBinding binding;
    private CategoriesAdapter adapter;
    private CategoriesViewModel categoriesViewModel;
    /**
     * Category id as text for a deep link; the next non-empty list delivery opens it once.
     */
    public static String categoryId;
    /**
     * Set when onCreateView finds the binding already built, telling onViewCreated not to observe
     * the categories a second time.
     */
    private boolean isFragmentCreated;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives view recreation. On return from the back stack it is reused, so the
        // view model, language observer and EventBus registration (ended in onDestroy) are set up
        // once only.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_categories, container, false);
            categoriesViewModel = ViewModelProviders.of(this).get(CategoriesViewModel.class);
            setBaseViewModel(categoriesViewModel);
            registerLanguageChangeObserver(false);
            binding.setCategoryViewModel(categoriesViewModel);
            EventBus.getDefault().register(this);
        } else {
            isFragmentCreated = true;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Title and back-button state are set on every view creation, including a return from the
        // back stack.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarTitle(staticKeys().get("CATEGORIES_SCREEN_NAVIGATION_TITLE"), false);
            ((MainActivity) getActivity()).backButtonVisibility(View.GONE);
        }

        if (isFragmentCreated) {
            return;
        }

        // Observed with the fragment, not its view, as owner, which matches the one-time setup.
        categoriesViewModel.getCategories().observe(this, new Observer<CategoryResponse>() {
            @Override
            public void onChanged(CategoryResponse categoryResponse) {
                // A null or empty response leaves the current adapter and list as they are.
                if (categoryResponse != null && !categoryResponse.getData().isEmpty()) {
                    if (adapter != null) adapter.releasePlayers();
                    adapter = new CategoriesAdapter(categoryResponse.getData(), CategoriesFragment.this,
                            categoriesViewModel, getActivity());
                    binding.categoriesRecyclerView.setHasFixedSize(true);
                    binding.categoriesRecyclerView.setAdapter(adapter);
                    // Must run after the adapter is set, since handleDeepLink scans
                    // adapter.categories.
                    if (categoryId != null) {
                        handleDeepLink(categoryId);
                        categoryId = null;
                    }
                }
            }
        });
    }

    /**
     * Linear scan for the first category whose id equals the parsed text, e.g. "12" opens category
     * 12 with its name as title; no match does nothing, and non-numeric text throws
     * NumberFormatException.
     */
    private void handleDeepLink(String id) {
        for (SoundCategory category : adapter.categories) {
            if (category.getId() == Integer.valueOf(id)) {
                String title = category.getName();
                onCategoryClicked(Integer.valueOf(id), title);
                break;
            }
        }
    }

    @Override
    public void onCategoryClicked(int id, String title) {
        // Committing after state is saved would throw IllegalStateException, so such a click is
        // dropped.
        if (getChildFragmentManager().isStateSaved()) {
            return;
        }

        showAd();

        CategoryDetailFragment fragment = CategoryDetailFragment.newInstance(id, title);
        String backStateName = fragment.getClass().getName();
        // The detail replaces whatever is in detailContainer and goes on the child back stack,
        // which onBackPressed later inspects.
        getChildFragmentManager().beginTransaction().replace(binding.detailContainer.getId(), fragment, backStateName)
                .addToBackStack(null).commit();

        // Loading is shown here; CategoryDetailFragment posts HIDE_LOADING once its sound list is
        // delivered.
        EventBus.getDefault().post(MainActivity.Companion.getSHOW_LOADING());

        adapter.stopPlayerOnPageNavigation(null);
    }

    private void showAd() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).showAd();
        }
    }

    public void stopLoading() {
        EventBus.getDefault().post(MainActivity.Companion.getHIDE_LOADING());
    }

    /**
     * Called by the host for back presses: an open detail gets its exit animation first, otherwise
     * the task moves to the back instead of finishing.
     */
    public void onBackPressed() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            showAd();

            CategoryDetailFragment fragment =
                    (CategoryDetailFragment) getChildFragmentManager().findFragmentById(binding.detailContainer.getId());
            // The listener fires after the animation, by which time state may have been saved,
            // hence the second check.
            fragment.exitAnim(new Communication.CountDownTimerListener() {
                @Override
                public void onFinished() {
                    if (getChildFragmentManager().isStateSaved()) {
                        return;
                    }

                    fragment.exitAnim(null);
                    // The immediate pop runs synchronously, so the removal transaction is queued
                    // only after the back stack is already empty.
                    getChildFragmentManager().popBackStackImmediate();
                    getChildFragmentManager().beginTransaction().remove(fragment).commit();
                }
            });
        } else {
            if (getActivity() != null) getActivity().moveTaskToBack(true);
        }
    }

    @Override
    public void onDestroyView() {
        // Playback stops with the view, but players are kept until onDestroy because the binding
        // and adapter are reused.
        if (adapter != null) adapter.stopPlayerOnPageNavigation(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Matches the single registration in onCreateView's first branch.
        EventBus.getDefault().unregister(this);
        if (adapter != null) adapter.releasePlayers();
        super.onDestroy();
    }

    @Subscribe
    public void onRemovedFromFavorite(Object event) {
        // Any event other than CHECK_ADD_REMOVE_BUTTONS is ignored, as is one arriving before the
        // adapter exists.
        if (event.equals(CHECK_ADD_REMOVE_BUTTONS) && adapter != null) {
            adapter.removeFavoriteButtonIfExist();
        }
    }

    @Override
    public void exitAnim(Communication.CountDownTimerListener countDownTimerListener) {
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), CategoriesFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), CategoriesFragment.class.getSimpleName());
    }
}
