/*
 * Static one-line wrappers that build a NotificationChannel, build an ExifInterface from an
 * InputStream, and pass runtime-permission requests and rationale checks through to an activity.
 * noop has an empty body and does nothing.
 */
package com.brilerio.faciltymgt;

import android.app.NotificationChannel;
import android.media.ExifInterface;

import com.brilerio.faciltymgt.Utils.cropper.CropImageActivity;

import java.io.IOException;
import java.io.InputStream;

public final class ApiCompatHelper {

    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    /**
     * Any IOException thrown while the stream is read reaches the caller unchanged.
     */
    public static ExifInterface newExifInterface(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    public static void noop() {
    }

    /**
     * Calls the activity's own requestPermissions, so the outcome arrives in that activity's
     * onRequestPermissionsResult under the same requestCode.
     */
    public static void requestPermissions(CropImageActivity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRationale(BaseActivity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }


}
