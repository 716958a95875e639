package com.brilerio.faciltymgt.Utils.cropper;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The image cropper's screen. Nothing in the app starts it; ApiCompatHelper names it in its
 * permission request.
 */
public class CropImageActivity extends AppCompatActivity {
}
