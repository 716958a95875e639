package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;

import java.util.List;

/** Runs an evaluatefunction script of a field. */
public class EvaluateFunctionHelper {

    private final Activity activity;
    private List<Field> fieldsList, additionalFieldDataList;
    private int dlistArrayPosition = -1;
    private FormFragmentAdapter adapter;

    public EvaluateFunctionHelper(Activity activity) {
        this.activity = activity;
    }

    public void setFieldsList(List<Field> fieldsList) {
        this.fieldsList = fieldsList;
    }

    public void setAdditionalFieldDataList(List<Field> additionalFieldDataList) {
        this.additionalFieldDataList = additionalFieldDataList;
    }

    public void setDlistArrayPosition(int dlistArrayPosition) {
        this.dlistArrayPosition = dlistArrayPosition;
    }

    public void setAdapter(FormFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    public void evaluateFunction(String fieldId, String functionList, String extension, String jcodeList, String value) {
    }
}
