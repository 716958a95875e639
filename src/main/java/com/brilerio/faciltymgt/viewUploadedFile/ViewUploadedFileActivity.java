package com.brilerio.faciltymgt.viewUploadedFile;

import androidx.appcompat.app.AppCompatActivity;

/** The files attached to a record (extra "data"). */
public class ViewUploadedFileActivity extends AppCompatActivity {
}
