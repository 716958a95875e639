package com.brilerio.faciltymgt.Utils.cropper;

import android.graphics.Bitmap;

/** The image cropper's result, read by the screen that started it. */
public class CropImage {

    public static Bitmap cropedBitmap;
}
