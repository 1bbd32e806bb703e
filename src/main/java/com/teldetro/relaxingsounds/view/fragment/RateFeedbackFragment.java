/*
 * Shows a read-only dialog with the given number of filled stars and a text box, and posts the
 * typed feedback together with that star count to the server. Tapping the message area focuses the
 * text box and asks for the keyboard. The send button posts the request and closes the dialog
 * without waiting for the reply.
 */
package com.teldetro.relaxingsounds.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonObject;
import com.teldetro.relaxingsounds.R;
import com.teldetro.relaxingsounds.RelaxingSounds;
import com.teldetro.relaxingsounds.databinding.RateFeedbackDialogLayoutBinding;
import com.teldetro.relaxingsounds.helper.Utils;
import com.teldetro.relaxingsounds.http.BaseCallback;
import com.teldetro.relaxingsounds.http.RestController;

import retrofit2.Call;
import retrofit2.Response;

public class RateFeedbackFragment extends AppCompatDialog {

    private Context context;
    /**
     * Number of stars drawn filled. 0 or less leaves all five empty, and anything over 5 fills
     * them all.
     */
    private int starCount;
    private RateFeedbackDialogLayoutBinding binding;

    public RateFeedbackFragment(Context context,int starCount) {
        super(context);
        this.context = context;
        this.starCount = starCount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature has to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setWindowAnimations(R.style.PauseDialogAnimation);

        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.rate_feedback_dialog_layout, null, false);
        setContentView(binding.getRoot());

        // With starCount 2, stars 0 and 1 are filled and stars 2 to 4 are empty. These stars have
        // no listeners, so the rating cannot change here.
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(context);
            if (i < starCount)
                star.setImageResource(R.drawable.star_fill);
            else
                star.setImageResource(R.drawable.star_empty);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utils.dpToPx(40), Utils.dpToPx(38));
            layoutParams.rightMargin = Utils.dpToPx(8);
            star.setLayoutParams(layoutParams);
            binding.starLayout.addView(star);
        }

        // A tap anywhere in the message area first focuses the text box and then asks for the
        // keyboard. The order matters because showSoftKeyboard does nothing while no view has
        // focus.
        binding.messageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.messageEditText.requestFocus();
                showSoftKeyboard();
            }
        });

        binding.sendReqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text sends nothing and keeps the dialog open, but whitespace alone still
                // counts as text; sent feedback closes the dialog.
                if (!binding.messageEditText.getText().toString().isEmpty()) {

                    // The body has the fields feedback and count_star. The token is the stored API
                    // token behind a Bearer prefix.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("feedback",binding.messageEditText.getText().toString());
                    jsonObject.addProperty("count_star", starCount);
                    String token = "Bearer " +  RelaxingSounds.Companion.getInstance().getClientPreferences().getMeta().getApi_token();
                    Call<Object> call = RestController.getINSTANCE().getHttpService().rateFeedback(jsonObject, token);
                    call.enqueue(new BaseCallback<Object>(null) {
                        @Override
                        public void onResponseReceived(Call<Object> call, Response<Object> response) {
                        }
                    });
                    // Dismisses right after enqueueing, so the result of the request never reaches
                    // the user.
                    dismiss();
                }
            }
        });


    }

    /**
     * The keyboard is requested only when this dialog has a focused view.
     */
    private void showSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT marks the request as not made directly by the user, so the system may
            // decline to show the keyboard.
            imm.showSoftInput(binding.messageEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
