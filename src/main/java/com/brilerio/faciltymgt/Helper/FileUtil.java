/*
 * Turns a picked file's URI into a path on disk. A file: URI gives its own path. Any other URI is
 * copied into the app's cache directory under the display name the content resolver reports, or
 * under "picked" when the query gives no row. A failed copy yields an empty string instead of a
 * path.
 */
package com.brilerio.faciltymgt.Helper;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Resolves a picked file's path: a file: URI's own, a content: URI's copy (under its name) in the app's cache. */
public class FileUtil {

    private final Activity activity;

    public FileUtil(Activity activity) {
        this.activity = activity;
    }

    public String getPath(Uri uri) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        String name = "picked";
        try (Cursor cursor = activity.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
        // FileOutputStream truncates, so a later pick with the same name overwrites the earlier
        // copy.
        File copy = new File(activity.getCacheDir(), name);
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Copies in 8192-byte chunks until read returns no more bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            return "";
        }
        return copy.getPath();
    }
}
