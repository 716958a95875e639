package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;

import java.util.List;

/** Builds the lookup of a checkrepeats script. */
public class CheckRepeatHelper {

    private final Activity activity;
    private final String formId;
    private List<Field> fieldsList, additionalFieldDataList;

    public CheckRepeatHelper(Activity activity, String formId) {
        this.activity = activity;
        this.formId = formId;
    }

    public void setFieldsList(List<Field> fieldsList) {
        this.fieldsList = fieldsList;
    }

    public void setAdditionalFieldDataList(List<Field> additionalFieldDataList) {
        this.additionalFieldDataList = additionalFieldDataList;
    }

    /** The lookup's URL, or "" for none. */
    public String splitCheckRepeats(String function) {
        return "";
    }
}
