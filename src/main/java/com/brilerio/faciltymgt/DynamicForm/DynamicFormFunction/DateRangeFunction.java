/*
 * Sets an end-date field to a start date plus a number of days and redraws its row. dateRange
 * chooses the parse pattern by whether value contains "/", and it changes nothing when the value
 * does not parse. It writes yyyy-MM-dd into every field whose id equals endField and notifies the
 * adapter at that row. setAdapter and setFieldsList must be called first.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Runs a daterange script, daterange('start field','end field','days'): the end field takes the start date
 * (the value, as picked, dd/MM/yyyy, or as stored, yyyy-MM-dd) plus the days, in the stored form.
 */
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
        Calendar date = Calendar.getInstance();
        try {
            // A value with "/" is read day first; any other value is read year first.
            date.setTime(new SimpleDateFormat(value.contains("/") ? "dd/MM/yyyy" : "yyyy-MM-dd", Locale.US).parse(value.trim()));
        } catch (ParseException e) {
            return;
        }
        // interval must be an integer string, and a negative one moves the date back. A non-number
        // throws NumberFormatException out of the method.
        date.add(Calendar.DAY_OF_MONTH, Integer.parseInt(interval.trim()));
        for (int i = 0; i < fieldsList.size(); i++)
            if (fieldsList.get(i).getId().equals(endField.trim())) {
                fieldsList.get(i).setValue(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.getTime()));
                adapter.notifyAdapter(i);
            }
    }
}
