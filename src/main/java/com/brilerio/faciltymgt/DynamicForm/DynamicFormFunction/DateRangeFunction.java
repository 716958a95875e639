package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;

import java.util.List;

/** Runs a daterange script: an end date from a start date and an interval. */
public class DateRangeFunction {

    private final Activity activity;
    private FormFragmentAdapter adapter;
    private List<Field> fieldsList;

    public DateRangeFunction(Activity activity) {
        this.activity = activity;
    }

    public void setAdapter(FormFragmentAdapter adapter) {
        this.adapter = adapter;
    }

    public void setFieldsList(List<Field> fieldsList) {
        this.fieldsList = fieldsList;
    }

    public void dateRange(String startField, String endField, String interval, String value, int position, boolean vlist) {
    }
}
