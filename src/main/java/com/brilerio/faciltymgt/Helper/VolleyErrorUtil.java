/*
 * Maps a Volley error's class to one string resource and shows it as a short toast. Timeout, no
 * connection, auth failure, server error and parse error each get their own message, and any other
 * error gets the generic network message.
 */
package com.brilerio.faciltymgt.Helper;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.brilerio.faciltymgt.R;

/** Tells the user what kind of failure a Volley request met. */
public class VolleyErrorUtil {

    public static void showVolleyError(Context context, VolleyError error) {
        // Starts with the generic message, which stays for any class not tested below; a null
        // error also fails every instanceof and gets it.
        int message = R.string.error_network_error;
        // The first matching branch wins, so each error shows exactly one message.
        if (error instanceof TimeoutError) message = R.string.error_network_timeout;
        else if (error instanceof NoConnectionError) message = R.string.error_no_connection;
        else if (error instanceof AuthFailureError) message = R.string.error_auth_failure;
        else if (error instanceof ServerError) message = R.string.error_servererror;
        else if (error instanceof ParseError) message = R.string.error_parse_error;
        ToastUtil.showToastMessage(context.getString(message), context);
    }
}
