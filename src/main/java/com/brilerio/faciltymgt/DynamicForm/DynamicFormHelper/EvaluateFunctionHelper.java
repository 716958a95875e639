/*
 * Computes a field's value from other fields' values. The setters must run first, because
 * evaluateFunction reads fieldsList and the adapter. It also passes fieldsList,
 * additionalFieldDataList and dlistArrayPosition on to a new FunctionHelper for each field it
 * updates. After each update it asks the adapter to redraw that field's row.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an evaluatefunction script, evaluatefunction('id','expression','extension','rounding'): the expression,
 * JavaScript in which field<n> stands for that field's value (with the extension, a dlist row's "_1"; empty: 0),
 * becomes field id's value, evaluated and rounded by FunctionHelper.formatDouble.
 */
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
        // Each match is "field" followed by digits, and the extension is added only when the value
        // is looked up. With extension "_1", "field3" reads field3_1.
        Matcher reference = Pattern.compile("field(\\d+)").matcher(functionList);
        StringBuffer expression = new StringBuffer();
        while (reference.find()) {
            // Commas are removed, so "1,250" enters the expression as 1250. value() trims the text
            // and returns "" for an id it cannot find.
            String operand = value(reference.group() + extension).replace(",", "");
            // quoteReplacement stops a '$' or '\' in a value from being read as a group reference.
            // An empty value becomes 0, so "field3+field4" with field3 "" and field4 "2" gives
            // "0+2".
            reference.appendReplacement(expression, operand.isEmpty() ? "0" : Matcher.quoteReplacement(operand));
        }
        reference.appendTail(expression);
        // The loop does not stop at the first match, so every field carrying the target id is
        // updated and redrawn.
        for (int i = 0; i < fieldsList.size(); i++)
            if (fieldsList.get(i).getId().equals("field" + fieldId + extension)) {
                fieldsList.get(i).setValue(expression.toString());
                FunctionHelper functionHelper = new FunctionHelper();
                functionHelper.setFieldsList(fieldsList);
                functionHelper.setAdditionalFieldDataList(additionalFieldDataList);
                functionHelper.setDlistArrayPosition(dlistArrayPosition);
                try {
                    functionHelper.formatDouble(fieldId + extension, jcodeList);
                } catch (RuntimeException e) {
                    // An expression that is no number (a field holding text) leaves the field empty.
                    fieldsList.get(i).setValue("");
                }
                // i is the field's index in fieldsList, and it is passed as the row to redraw.
                adapter.notifyAdapter(i);
            }
    }

    private String value(String id) {
        for (Field field : fieldsList)
            if (field.getId().equals(id)) return field.getValue().trim();
        return "";
    }
}
