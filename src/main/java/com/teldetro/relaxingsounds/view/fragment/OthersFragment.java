/*
 * Builds the settings tab from a data-bound layout whose texts and premium flag come from
 * OthersViewModel. Each row's tap goes through one shared listener to a premium screen, an
 * external link, a text dialog, the intro, or a child fragment in detailContainer. The binding is
 * created once per fragment instance and reused whenever the view is recreated, so listeners are
 * attached only on the first onViewCreated while toolbar state is reapplied every time. The host
 * must be a MainActivity, since the toolbar, premium and rating calls are made on it after a cast.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.teldetro.ares.landing.LandingType;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.databinding.FragmentOthersBinding;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.helper.Logger;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.view.activity.IntroActivity;
import com.teldetro.relaxingsounds.view.activity.MainActivity;
import com.teldetro.relaxingsounds.viewmodel.OthersViewModel;

/**
 * The settings tab: account, offline mode, language, rating, intro and links. The language list
 * and the Offline screen open in detailContainer, on the child back stack.
 */
public class OthersFragment extends BaseFragment {
    private FragmentOthersBinding binding;
    private OthersViewModel othersViewModel;
    /**
     * Set once onCreateView finds the binding already there; it stays true for the fragment's life
     * and makes onViewCreated skip wiring listeners again.
     */
    private boolean isFragmentCreated;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating only when binding is null keeps one view hierarchy and view model per fragment
        // instance; any later onCreateView hands back the same root.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_others, container, false);
            othersViewModel = ViewModelProviders.of(this).get(OthersViewModel.class);
            setBaseViewModel(othersViewModel);
            registerLanguageChangeObserver(false);
            binding.setOthersViewModel(othersViewModel);
        } else {
            isFragmentCreated = true;
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Toolbar title and back-button state belong to the activity, so they are reapplied on
        // every view creation, ahead of the early return below.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).setToolbarTitle(staticKeys().get("OTHERS_SCREEN_NAVIGATION_TITLE"), false);
            ((MainActivity) getActivity()).backButtonVisibility(View.GONE);
        }

        // The reused views still hold the listeners set on the first pass.
        if (isFragmentCreated) {
            return;
        }

        binding.goPremium.setOnClickListener(clickListener);
        binding.manageSubscripitions.setOnClickListener(clickListener);
        binding.offlineMode.setOnClickListener(clickListener);
        binding.language.setOnClickListener(clickListener);
        binding.contactUs.setOnClickListener(clickListener);
        binding.rateApp.setOnClickListener(clickListener);
        binding.aboutSubscriptions.setOnClickListener(clickListener);
        binding.privacyPolicy.setOnClickListener(clickListener);
        binding.playIntro.setOnClickListener(clickListener);
    }

    /**
     * A field initializer runs when the fragment is constructed, so this listener exists before
     * onViewCreated attaches it to the nine rows.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Taps after the fragment leaves its activity are dropped; otherwise the host is cast
            // to MainActivity for its toolbar, premium and rating calls.
            if (getActivity() == null) return;
            MainActivity activity = (MainActivity) getActivity();
            switch (view.getId()) {
                case R.id.goPremium:
                    activity.startPremiumActivity("Others", LandingType.OTHER);
                    break;
                case R.id.manageSubscripitions:
                    // The query names this app's package, so the store's subscription page opens
                    // on this app's subscriptions.
                    openUrl("https://play.google.com/store/account/subscriptions?package=" + activity.getPackageName());
                    break;
                case R.id.offlineMode:
                    // Offline mode is a premium feature; free users get its upsell screen.
                    if (othersViewModel.observable.isPremium.get()) {
                        // Premium users flip the switch in place and stay on this tab.
                        binding.offlineModeSwitch.toggle();
                    } else {
                        openDetail(new OfflineFragment());
                    }
                    break;
                case R.id.language:
                    openDetail(new LanguageFragment());
                    break;
                case R.id.contactUs:
                    showText("CONTACT_US_NAVIGATION_TITLE", "CONTACT_US_DESCRIPTION_LABEL");
                    break;
                case R.id.rateApp:
                    activity.showRatingDialog();
                    break;
                case R.id.aboutSubscriptions:
                    showText("OTHERS_SCREEN_ABOUT_SUBSCRIPTION_LABEL", "PREMIUM_SCREEN_BOTTOM_TEXT");
                    break;
                case R.id.privacyPolicy:
                    showLinks();
                    break;
                case R.id.playIntro:
                    startActivity(new Intent(activity, IntroActivity.class));
                    break;
            }
        }
    };

    /**
     * Replaces whatever is in detailContainer and adds the transaction to the child back stack,
     * tagged with the fragment's class name, so Back pops the detail; each tap adds another entry,
     * even for the screen already shown.
     */
    private void openDetail(BaseFragment fragment) {
        getChildFragmentManager().beginTransaction().replace(binding.detailContainer.getId(), fragment, fragment.getClass().getName())
                .addToBackStack(null).commit();
    }

    private void showText(String titleKey, String messageKey) {
        new AlertDialog.Builder(requireContext())
                .setTitle(Utils.getStaticString(titleKey))
                .setMessage(Utils.getStaticString(messageKey))
                .setPositiveButton(Utils.getStaticString("MIX_SCREEN_OK_BUTTON"), null)
                .show();
    }

    /**
     * The row stands for both the privacy policy and the terms; each opens its page.
     */
    private void showLinks() {
        // urlKeys and titles share indexes: picking item 0 opens PRIVACY_POLICY_URL and item 1
        // opens TERMS_OF_SERVICE_URL, so both arrays must keep the same order.
        final String[] urlKeys = {"PRIVACY_POLICY_URL", "TERMS_OF_SERVICE_URL"};
        String[] titles = {Utils.getStaticString("PRIVACY_POLICY"), Utils.getStaticString("TERMS_OF_SERVICE")};
        new AlertDialog.Builder(requireContext())
                .setTitle(Utils.getStaticString("OTHERS_SCREEN_TERMS AND PRIVACY_LABEL"))
                .setItems(titles, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openUrl(Utils.getStaticString(urlKeys[which]));
                    }
                })
                .show();
    }

    private void openUrl(String url) {
        try {
            // When no app handles ACTION_VIEW for the URL, startActivity throws
            // ActivityNotFoundException; it is logged and the tap does nothing else.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Logger.log(" unable to open " + url);
        }
    }

    /**
     * The tab itself has no exit animation.
     */
    @Override
    public void exitAnim(Communication.CountDownTimerListener countDownTimerListener) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the screen under the class's simple name; onResume repeats the call, so a pause
        // and resume without a stop also reports it.
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), OthersFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), OthersFragment.class.getSimpleName());
    }
}
