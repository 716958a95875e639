package com.brilerio.faciltymgt.Helper;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtil {

    /** An alert with an OK button; OK closes the screen too when finishOnOk is set. */
    public static void showAlertDialog(Activity activity, String title, String message, boolean cancelable, boolean finishOnOk) {
        activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    if (finishOnOk) activity.finish();
                })
                .show());
    }
}
