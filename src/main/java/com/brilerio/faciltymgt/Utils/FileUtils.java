package com.brilerio.faciltymgt.Utils;

import android.graphics.Bitmap;

import com.brilerio.faciltymgt.xApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /** Writes the bitmap as a JPEG into the app's cache, for an upload. */
    public static File createFileFromBitmap(Bitmap bitmap) throws IOException {
        File file = new File(xApplication.getContext().getCacheDir(), "upload_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
