package com.brilerio.faciltymgt.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The application's own preferences file; xApplication makes the one instance at start. */
public class AppPreference {

    private final SharedPreferences preferences;

    public AppPreference(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
