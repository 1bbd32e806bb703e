/*
 * Shows the offline-mode upsell screen, whose single button opens the premium landing with source
 * "Offline". The binding is inflated once and reused, so coming back to this fragment returns the
 * same views without binding or animating them again. The activity's back button is visible only
 * while this view exists. exitAnim passes the given listener to AnimationHelper's exit animation
 * on the root view.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.teldetro.ares.landing.LandingType;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.databinding.FragmentOfflineBinding;
import com.teldetro.relaxingsounds.helper.AnimationHelper;
import com.teldetro.relaxingsounds.helper.Communication;
import com.teldetro.relaxingsounds.helper.FirebaseHelper;
import com.teldetro.relaxingsounds.view.activity.MainActivity;

/**
 * Offline mode upsell, shown from the Others offline row to free users.
 */
public class OfflineFragment extends BaseFragment {
    private FragmentOfflineBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding outlives onDestroyView, so on return the earlier root is handed back
        // unchanged.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_offline, container, false);
            // staticKeys() is read only once, so these texts do not follow a later language change
            // while the binding lives.
            binding.setStaticKeys(staticKeys());
            binding.goPremiumButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast assumes MainActivity is the host.
                    if (getActivity() != null) {
                        ((MainActivity) getActivity()).startPremiumActivity("Offline", LandingType.OTHER);
                    }
                }
            });
            // The enter animation runs only on the first inflation.
            binding.getRoot().startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fragment_enter));
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            ((MainActivity) getActivity()).backButtonVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Hides the back button again as the view goes, so the next screen does not inherit it.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).backButtonVisibility(View.GONE);
        }
    }

    @Override
    public void exitAnim(Communication.CountDownTimerListener countDownTimerListener) {
        if (getActivity() != null) {
            // Skipped while detached, and in that case the listener is never called.
            AnimationHelper.getInstance().showExitAnim(getActivity(), binding.getRoot(), countDownTimerListener);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Also reported in onResume, so the first appearance logs this screen twice.
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), OfflineFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseHelper.getInstance().setCurrentScreen(getActivity(), this.getContext(), OfflineFragment.class.getSimpleName());
    }
}
