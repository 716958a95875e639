package com.brilerio.faciltymgt.Utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.FileProvider;

import com.brilerio.faciltymgt.xApplication;

import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;

public class StaticMethods {

    /** The date read with one format and written with the other; "" when it doesn't read. */
    public static String getDate(String date, SimpleDateFormat from, SimpleDateFormat to) {
        try {
            return to.format(from.parse(date));
        } catch (Exception e) {
            return "";
        }
    }

    /** The value of key as a string; "" when it is missing or null. */
    public static String getString(String key, JSONObject jo) {
        return jo.isNull(key) ? "" : jo.optString(key, "");
    }

    /** The value of key as an int; 0 when it is missing or not a number. */
    public static int getInt(String key, JSONObject jo) {
        return jo.optInt(key, 0);
    }

    /** Dims the screen behind a popup that is showing. */
    public static void dimBehind(PopupWindow popupWindow) {
        View container = popupWindow.getContentView().getRootView();
        WindowManager wm = (WindowManager) container.getContext().getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    /** A content Uri of the app's FileProvider for a file of that name in the cache, which a camera app can write. */
    public static Uri getCacheImagePath(String fileName) {
        Context context = xApplication.getContext();
        File file = new File(context.getCacheDir(), fileName);
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }
}
