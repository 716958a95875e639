package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

/** Keeps a dlist's count of rows. */
public class DListFieldHelper {

    public void updateContentRows(String dlistId, int rowCount) {
    }
}
