/*
 * Shows a five-star rating dialog whose stars are built in code and whose behaviour depends on
 * whether a gift message was passed in. Each star tap stores the rating, redraws the stars and
 * reports the rating to the server at once. After 200 ms it picks the next step: in gift mode it
 * either hands off to the store or reveals a feedback box, and in plain mode it opens the store
 * for five stars or reports a low rating. Outcomes go back to the caller through the RateFlow
 * callbacks, and the dialog dismisses itself before opening the store, declining or sending a
 * comment.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.databinding.RateDialogLayoutBinding;
import com.teldetro.relaxingsounds.helper.Logger;
import com.teldetro.relaxingsounds.helper.RateFlow;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.http.BaseCallback;
import com.teldetro.relaxingsounds.http.RestController;
import com.teldetro.relaxingsounds.model.DeepLink;
import com.teldetro.relaxingsounds.model.Rate;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class RateDialogFragment extends AppCompatDialog {

    private Context context;
    private RateFlow rateFlow;

    /**
     * Rating from 1 to 5 taken from the tapped star's tag. Both the delayed step and the send
     * button read it, so both see the latest tap.
     */
    private int position;
    private RateDialogLayoutBinding binding;
    /**
     * Index j holds the star tagged j + 1, which lets the click handler fill every index below the
     * rating.
     */
    private List<ImageView> starList;
    /**
     * Null selects plain mode. Otherwise its gift days fill the texts, and the decline and send
     * buttons get listeners.
     */
    private DeepLink.Message deepLink;

    /**
     * Delegates with no message, so the dialog runs in plain mode.
     */
    public RateDialogFragment(Context context, RateFlow rateFlow) {
       this(context, rateFlow, null);
    }

    public RateDialogFragment(Context context, RateFlow rateFlow, DeepLink.Message message ) {
        super(context);
        this.context = context;
        this.rateFlow = rateFlow;
        this.deepLink = message;
        starList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView. The transparent window
        // background lets the layout's own shape show.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.rate_dialog_layout, null, false);
        setContentView(binding.getRoot());
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);

        // Looked up only after setContentView, because the dialog finds views in its content and
        // the content exists only once the binding root is set.
        LinearLayout starLayout = findViewById(R.id.starLayout);

        // Tags run 1 to 5, so a star's tag is its rating. Each star is 40 by 38 dp with an 8 dp
        // gap on its right.
        for (int i = 1; i < 6; i++) {

            ImageView star = new ImageView(context);
            star.setImageResource(R.drawable.star_empty);
            star.setTag(i);
            star.setOnClickListener(clickListener);
            starList.add(star);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dpToPx(40), Utils.dpToPx(38));
            layoutParams.rightMargin = Utils.dpToPx(8);
            star.setLayoutParams(layoutParams);
            starLayout.addView(star);
        }

        // Only gift mode wires the decline and send buttons to the shared listener; plain mode
        // leaves them unwired here.
        if (deepLink != null) {
            binding.rateApp.setText(Utils.getStaticString("RATE_US_QUESTION_DESCRIPTION").replace("{x}", deepLink.getPremium_gift_days() + ""));
            binding.starText.setText(Utils.getStaticString("RATE_US_DESCRIPTION").replace("{x}", deepLink.getPremium_gift_days() + ""));
            binding.notConsidering.setVisibility(View.VISIBLE);
            binding.notConsidering.setOnClickListener(clickListener);
            binding.sendReqButton.setOnClickListener(clickListener);
        }else {
            binding.rateApp.setText(Utils.getStaticString("RATING_SCREEN_TITLE_LABEL"));
            binding.starText.setText(Utils.getStaticString("RATING_SCREEN_DESCRIPTION_LABEL"));
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.notConsidering:
                    dismiss();
                    rateFlow.onDeclineGift();
                    break;
                case R.id.sendReqButton:
                    dismiss();
                    rateFlow.onRequestComment(RateDialogFragment.this, position,binding.feedback.getText().toString() );
                    break;
                // Stars get no id in code, so their taps land here. The Integer tag is unboxed
                // into position.
                default:
                    position = (int) view.getTag();

                    // With rating 3, indexes 0 to 2 get the filled image and 3 to 4 the empty one.
                    // This also clears stars left filled by an earlier, higher tap.
                    for (int j = 0, size = starList.size(); j < size; ++j) {

                        if (j < position) {
                            starList.get(j).setImageResource(R.drawable.star_fill);
                        } else {
                            starList.get(j).setImageResource(R.drawable.star_empty);
                        }
                    }

                    // The 200 ms delay lets the redrawn stars show before the dialog closes or
                    // changes. The runnable reads the position field when it runs, so taps inside
                    // that window all act on the latest rating, though each tap posts its own
                    // runnable.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            if (deepLink != null) {

                                // Without the feedback popup, or for ratings above 3, go straight to the store
                                if (RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getShow_feedback_popup()  == 0 ) {
                                    dismiss();
                                    rateFlow.onNavigateGooglePlay(RateDialogFragment.this);
                                }else if (3 < position) {
                                    dismiss();
                                    rateFlow.onNavigateGooglePlay(RateDialogFragment.this);
                                } else {
                                    // Ratings of 1 to 3 with the popup enabled keep the dialog
                                    // open and swap the decline button for the feedback box and
                                    // send button.
                                    binding.sendReqButton.setVisibility(View.VISIBLE);
                                    binding.feedback.setVisibility(View.VISIBLE);
                                    binding.notConsidering.setVisibility(View.GONE);
                                    rateFlow.onGiftRate();
                                }
                            }
                            else {
                                // Plain mode opens the store itself only for a perfect 5. Anything
                                // lower goes to the caller, and the dialog stays open.
                                if (position == 5) {
                                    dismiss();
                                    launchMarket();
                                } else {
                                    rateFlow.onLowRate(RateDialogFragment.this);
                                }
                            }
                        }
                    }, 200);
                    // Runs on every tap, before the delayed step, so repeated taps send one rating
                    // request each.
                    sendRate(position);
                    break;
            }
        }
    };

    /**
     * The rating of the last star tapped, 0 before any.
     */
    public int getPosition() {
        return position;
    }

    private void sendRate(int position) {
        // The reply is ignored. The call passes the stored API token with a Bearer prefix.
        Call<Object> call = RestController.getINSTANCE().getHttpService().sendRate(new Rate(position), token());
        call.enqueue(new BaseCallback<Object>(null) {
            @Override
            public void onResponseReceived(Call<Object> call, Response<Object> response) {
            }
        });
    }

    private String token() {
        return "Bearer " +  RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getApi_token();
    }

    private void launchMarket() {
        // Opens the store listing for this app's package. If no app handles market URIs, the
        // failure is only logged, and by then the dialog is already dismissed.
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Logger.log(" unable to find market app");
        }
    }
}
