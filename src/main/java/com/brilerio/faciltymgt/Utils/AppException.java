package com.brilerio.faciltymgt.Utils;

import android.util.Log;

/** Logs an exception that the app handles and goes on from. */
public class AppException {

    private static final String TAG = "AppException";

    public static void print(Exception e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
