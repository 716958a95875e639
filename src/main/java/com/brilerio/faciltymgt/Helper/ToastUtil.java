/*
 * Shows the message as a short toast; this must run on a thread with a Looper, such as the main
 * thread.
 */
package com.brilerio.faciltymgt.Helper;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showToastMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
