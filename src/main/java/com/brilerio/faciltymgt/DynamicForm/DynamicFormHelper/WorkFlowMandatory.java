package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;

import java.util.ArrayList;

/** Marks the fields a state change makes mandatory. */
public class WorkFlowMandatory {

    private final Activity activity;
    private final ArrayList<Field> fieldsList;
    private final FormFragmentAdapter adapter;

    public WorkFlowMandatory(Activity activity, ArrayList<Field> fieldsList, FormFragmentAdapter adapter) {
        this.activity = activity;
        this.fieldsList = fieldsList;
        this.adapter = adapter;
    }

    public void showMandatoryFields(String mandatoryIds, int dlistArrayPosition) {
    }
}
