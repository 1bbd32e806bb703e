/*
 * Hosts the rate-for-gift screen. It asks the view model for the gift state on each resume and
 * closes itself when the reply says no gift applies or the call failed. The rate button opens
 * RateDialogFragment with a RateFlow whose callbacks open the store and then re-ask for the gift,
 * record a decline and close, or send feedback. Every view model call reads the deep link suffix
 * that newInstance put into the arguments.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.databinding.FragmentRateBinding;
import com.teldetro.relaxingsounds.helper.Logger;
import com.teldetro.relaxingsounds.helper.RateFlow;
import com.teldetro.relaxingsounds.model.DeepLink;
import com.teldetro.relaxingsounds.viewmodel.RateViewModel;

import java.util.Map;

public class RateFragment extends Fragment {

    private FragmentRateBinding binding;
    private RateViewModel rateViewModel;

    /**
     * A "getGift" key with value true keeps the screen open, and a map with neither key also
     * leaves it unchanged.
     */
    private Observer<Map<String, Boolean>> giftObserver = new Observer<Map<String, Boolean>>() {
        @Override
        public void onChanged(Map<String, Boolean> giftResult) {

            // Where no gift applies, the offer closes.
            if (giftResult.containsKey("getGift")) {
                if (!giftResult.get("getGift")) close();
            } else if (giftResult.containsKey("failed")) {
                close();
            }
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rate:
                    showRateDialog();
                    break;
                case R.id.notConsidering:
                    // Both decline paths, this button and the dialog's, record the decline before
                    // closing.
                    rateViewModel.declineGift(getArguments().getString("deepLinkSuffix"));
                    close();
                    break;
            }
        }
    };

    private RateFlow rateFlow = new RateFlow() {

        @Override
        public void onNavigateGooglePlay(RateDialogFragment fragment) {
            // The store opens first and the gift check runs right after. onResume runs the check
            // again once the user returns.
            launchMarket();
            rateViewModel.getGift(getArguments().getString("deepLinkSuffix"));
        }

        @Override
        public void onDeclineGift() {
            rateViewModel.declineGift(getArguments().getString("deepLinkSuffix"));
            close();
        }

        @Override
        public void onRequestComment(RateDialogFragment dialogFragment, int rate, String message) {
            // The dialog has already dismissed itself, so this only sends the text and rating, and
            // the screen stays open.
            rateViewModel.sendFeedback(message, rate);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rate,container,false);
        // A new view model is created on each onCreateView and bound to the layout, so its state
        // lasts only as long as this view.
        rateViewModel = new RateViewModel();
        binding.setRateViewModel(rateViewModel);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rate.setOnClickListener(clickListener);
        binding.notConsidering.setOnClickListener(clickListener);
        // Registered before onResume triggers the first gift request, so the answer already has an
        // observer.
        rateViewModel.giftObserver.observe(this, giftObserver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on first display and again on every later resume, so the gift state is rechecked
        // each time.
        rateViewModel.getGift(getArguments().getString("deepLinkSuffix"));
    }

    /**
     * The dialog in its gift mode, with the days of the message MainActivity put in the arguments.
     */
    private void showRateDialog() {
        // The caller must put the "message" entry into the arguments, because newInstance does not
        // add it. Without it the cast yields null and the dialog opens in plain mode.
        new RateDialogFragment(getContext(), rateFlow, (DeepLink.Message) getArguments().getSerializable("message")).show();
    }

    private void close() {
        // Popping after the parent manager has saved its state would throw. In that case, or when
        // the fragment is detached, the close is skipped.
        if (isAdded() && !getParentFragmentManager().isStateSaved()) getParentFragmentManager().popBackStack();
    }


    private void launchMarket() {
        // Uses the same store intent as the dialog, but starts it from the fragment. A missing
        // store app is only logged.
        Uri uri = Uri.parse("market://details?id=" + requireContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Logger.log(" unable to find market app");
        }
    }


    public static RateFragment newInstance(String deeplinkSuffix){

        Bundle args = new Bundle();
        args.putString("deepLinkSuffix", deeplinkSuffix);
        RateFragment fragment = new RateFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
