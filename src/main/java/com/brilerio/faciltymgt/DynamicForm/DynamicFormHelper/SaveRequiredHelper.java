/*
 * Holds only the context passed to its constructor and declares no other members.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.content.Context;

public class SaveRequiredHelper {

    private final Context context;

    public SaveRequiredHelper(Context context) {
        this.context = context;
    }
}
