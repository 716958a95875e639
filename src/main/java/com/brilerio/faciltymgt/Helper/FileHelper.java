package com.brilerio.faciltymgt.Helper;

import androidx.appcompat.app.AppCompatActivity;

/** A record's attached files: the name shown for a file value, and opening it. */
public class FileHelper {

    private final AppCompatActivity activity;

    public FileHelper(AppCompatActivity activity) {
        this.activity = activity;
    }

    public String getAttachedFileName(String value) {
        return value;
    }

    public void viewFile(String value, boolean download) {
    }
}
