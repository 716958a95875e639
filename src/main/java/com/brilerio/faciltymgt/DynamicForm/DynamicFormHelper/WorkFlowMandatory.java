package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;

import java.util.ArrayList;

/** Marks the fields a state change makes mandatory as required, so their labels show it. */
public class WorkFlowMandatory {

    private final Activity activity;
    private final ArrayList<Field> fieldsList;
    private final FormFragmentAdapter adapter;

    public WorkFlowMandatory(Activity activity, ArrayList<Field> fieldsList, FormFragmentAdapter adapter) {
        this.activity = activity;
        this.fieldsList = fieldsList;
        this.adapter = adapter;
    }

    /** mandatoryIds: a "/" list of field ids without their "field" prefix. */
    public void showMandatoryFields(String mandatoryIds, int dlistArrayPosition) {
        for (String id : mandatoryIds.split("/"))
            for (Field field : fieldsList)
                if (!id.trim().isEmpty() && field.getId().equals("field" + id.trim())) field.setSaveRequired("true");
        if (adapter != null) activity.runOnUiThread(adapter::notifyDataSetChanged);
    }
}
