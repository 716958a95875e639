package com.brilerio.faciltymgt.Helper;

import android.app.Activity;
import android.net.Uri;

/** Resolves a picked file's path. */
public class FileUtil {

    private final Activity activity;

    public FileUtil(Activity activity) {
        this.activity = activity;
    }

    public String getPath(Uri uri) {
        return "";
    }
}
