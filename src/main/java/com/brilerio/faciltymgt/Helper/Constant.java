package com.brilerio.faciltymgt.Helper;

import android.graphics.Color;

import com.brilerio.faciltymgt.BuildConfig;

/** Values the dynamic form shares: the row types of its adapter, label colours, logging and the timeout. */
public class Constant {

    public static final boolean LOG = BuildConfig.DEBUG;
    /** Milliseconds a form request waits before its retry. */
    public static final int TIME_OUT = 20000;

    public static final int TYPE_EDIT_TEXT = 1;
    public static final int TYPE_SPINNER = 2;
    public static final int TYPE_SUMMARY = 3;
    public static final int TYPE_CHECKBOX = 4;
    public static final int TYPE_EDIT_TEXT_AREA = 5;
    public static final int TYPE_FILE = 6;
    public static final int TYPE_ITEM_AUTO_COMPLETE = 7;
    public static final int TYPE_EDIT_DATE = 8;
    public static final int TYPE_DLIST = 9;

    /** A required field's label: the name, then its red marker. */
    public static final int[] COLORS = {Color.BLACK, Color.RED};
    /** A field in error: its label in white on the red background. */
    public static final int[] ERROR_COLORS = {Color.WHITE, Color.WHITE};
}
