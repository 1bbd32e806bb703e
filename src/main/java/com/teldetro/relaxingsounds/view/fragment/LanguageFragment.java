/*
 * Lets the user pick the display language from the languages stored in the client preferences'
 * meta. The fragment creates its LanguageViewModel through a factory that passes the fragment in
 * as its CountDownTimerListener, so onFinished is the callback that closes the screen. Clicking a
 * row pushes the code to LanguageLiveData, which triggers the base class's static key request. The
 * same click also updates the activity, analytics and stored meta, then shows loading. The binding
 * is kept across view recreation, so the list and click handler are set up once.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.databinding.FragmentLanguageBinding;
import com.teldetro.relaxingsounds.helper.AnimationHelper;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.LanguageLiveData;
import com.teldetro.relaxingsounds.model.Language;
import com.teldetro.relaxingsounds.model.Meta;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.view.adapter.LanguageAdapter;
import com.teldetro.relaxingsounds.viewmodel.LanguageViewModel;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class LanguageFragment extends BaseFragment implements Communication.CountDownTimerListener {
    private FragmentLanguageBinding binding;
    /**
     * Taken from the stored meta and given to the adapter as is, so list positions index directly
     * into it.
     */
    private List<Language> languageList;
    private boolean isFragmentCreated;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_language, container, false);
            languageList = RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getLanguages();
            // A factory is needed because LanguageViewModel takes a constructor argument, which
            // the default no-argument factory cannot supply.
            LanguageViewModel languageViewModel = ViewModelProviders.of(this, new LanguageViewModelFactory(this)).get(LanguageViewModel.class);
            setBaseViewModel(languageViewModel);
            // Once registered, every code set through LanguageLiveData.setLanguageCode reaches
            // this view model's getStaticKeys.
            registerLanguageChangeObserver(true);

            binding.languagesList.setAdapter(new LanguageAdapter(languageList));

            Animation slide_in = AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter);
            binding.getRoot().startAnimation(slide_in);
        } else {
            isFragmentCreated = true;
        }

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) getActivity()).setToolbarTitle(RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getUser_language().getName(), false);
        ((MainActivity) getActivity()).backButtonVisibility(View.VISIBLE);

        if (isFragmentCreated) {
            return;
        }

        // Attached only on first creation; the handler stays on the reused list view until
        // onDestroy clears it.
        binding.languagesList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
                String languageCode = languageList.get(position).getCode();
                // Setting the code first starts the static key request for the new language via
                // the base class observer.
                LanguageLiveData.setLanguageCode(languageCode);
                ((MainActivity) Objects.requireNonNull(getActivity())).updateLandingLanguage(languageCode);
                FirebaseHelper.getInstance().firebaseUserProperty(LanguageFragment.this.getContext(), languageList.get(position).getName(), "DisplayLanguage");

                // The chosen language is written into the stored meta, so the toolbar title read
                // in onViewCreated reflects it next time.
                Meta meta = RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta();
                meta.setUser_language(languageList.get(position));
                RelaxingSounds.Companion.getInstance().getClientPreferences().setMetaObject(meta);
                RelaxingSounds.Companion.getInstance().getClientPreferences().setLastLanguage(languageList.get(position).getName());
                EventBus.getDefault().post(MainActivity.Companion.getSHOW_LOADING());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the listener and adapter that hold references back to this fragment and its list.
        binding.languagesList.setOnItemClickListener(null);
        binding.languagesList.setAdapter(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The screen shown underneath uses the others title with no back button, so both are
        // restored here.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).backButtonVisibility(View.GONE);
            ((MainActivity) getActivity()).setToolbarTitle(staticKeys().get("OTHERS_SCREEN_NAVIGATION_TITLE"), false);
        }
    }

    @Override
    public void onFinished() {
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setHermesInfo();
            getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void exitAnim(Communication.CountDownTimerListener countDownTimerListener) {
        if (getActivity() != null) {
            AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), countDownTimerListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), LanguageFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), LanguageFragment.class.getSimpleName());
    }

    /**
     * Inner class so it can be built with the enclosing fragment as listener.
     */
    class LanguageViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        private Communication.CountDownTimerListener countDownTimerListener;

        public LanguageViewModelFactory(Communication.CountDownTimerListener countDownTimerListener) {
            this.countDownTimerListener = countDownTimerListener;
        }

        /**
         * Every request yields a LanguageViewModel whatever modelClass is asked for, so this
         * factory fits that class only.
         */
        @NonNull
        @Override
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            //noinspection unchecked
            return (T) new LanguageViewModel(countDownTimerListener);
        }
    }
}
