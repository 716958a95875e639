package com.brilerio.faciltymgt.Helper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.faciltymgt.databinding.ActivityFileViewerBinding;
import com.brilerio.faciltymgt.viewUploadedFile.PdfViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A record's attached files: the name shown for a file value (a path's last part), and opening it from the
 * server (a path below the server's URL, or a whole URL): an image in the file viewer, any other file (a PDF)
 * in PdfViewActivity.
 */
public class FileHelper {

    private final AppCompatActivity activity;

    public FileHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public String getAttachedFileName(String value) {
        return value.substring(value.lastIndexOf('/') + 1);
    }

    public void viewFile(String value, boolean download) {
        String url = value.startsWith("http") ? value : new SharedPrefManager(activity).getClientServerUrl() + value;
        if (!ExtensionUtil.getExtension(value).toLowerCase().matches("jpg|jpeg|png|gif|bmp|webp")) {
            activity.startActivity(new Intent(activity, PdfViewActivity.class).putExtra("extra_title", getAttachedFileName(value))
                    .putExtra("extra_url", url).putExtra("entry", "file"));
            return;
        }
        ActivityFileViewerBinding viewer = ActivityFileViewerBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setTitle(getAttachedFileName(value));
        dialog.setContentView(viewer.getRoot());
        dialog.show();
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap image = BitmapFactory.decodeStream(in);
                activity.runOnUiThread(() -> viewer.image.setImageBitmap(image));
            } catch (IOException e) {
                activity.runOnUiThread(() -> ToastUtil.showToastMessage("The file could not be opened", activity));
            }
        }).start();
    }
}
