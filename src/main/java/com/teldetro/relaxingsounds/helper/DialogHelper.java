package com.teldetro.relaxingsounds.helper;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Dialogs shared by the screens.
 */
public class DialogHelper {

    /**
     * Shows an indeterminate progress in the given dialog; it cannot be cancelled by the user.
     */
    public static void loadingDialog(Dialog dialog, Context context) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(false);
        dialog.show();
    }
}
