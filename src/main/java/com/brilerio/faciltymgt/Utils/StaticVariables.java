package com.brilerio.faciltymgt.Utils;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The app's date formats. */
public class StaticVariables {

    /** A date as the server and the date picker give it. */
    public static SimpleDateFormat responseSDF = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /** A date as the screens show it. */
    public static SimpleDateFormat previewSDF = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    /** A date as the app sends it to the server's forms. */
    public static SimpleDateFormat requestSDF = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
}
