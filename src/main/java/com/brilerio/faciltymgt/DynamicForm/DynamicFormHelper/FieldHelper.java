package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.content.Context;

/** Field values and scripts as the form's rows use them. */
public class FieldHelper {

    private final Context context;

    public FieldHelper(Context context) {
        this.context = context;
    }

    /** The value a row selects or shows for a stored value; never null. */
    public String getValue(String value) {
        return value == null ? "" : value;
    }

    /** Drops the web form's updatetview(...) calls from an onchange script: the app redraws rows itself. */
    public static String replaceUpdatetview(String onchange) {
        return onchange.replaceAll("updatetview\\([^)]*\\);?", "");
    }
}
