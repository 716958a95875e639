/*
 * Turns a checkrepeats script into the URL of a duplicate check for the current form.
 * splitCheckRepeats collects the trimmed value of each listed field and returns "" as soon as one
 * is empty or not found. Otherwise it encodes the ids and values and adds the record id taken from
 * the additional field named idselected. setFieldsList and setAdditionalFieldDataList must be
 * called first.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;

import java.util.List;

/**
 * Builds the lookup of a checkrepeats script, checkrepeats('id/id/'): another record of the form that holds
 * the same values in those fields. No lookup while one of them is empty.
 */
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
        // Takes the text after the word and strips quotes and parentheses. "checkrepeats('3/7/')"
        // gives "3/7/", and split("/") yields "3" and "7", because trailing empty pieces are
        // dropped.
        String ids = function.split("checkrepeats")[1].replaceAll("['()]", "").trim();
        StringBuilder values = new StringBuilder();
        for (String id : ids.split("/")) {
            String value = "";
            for (Field field : fieldsList)
                if (field.getId().equals("field" + id.trim())) value = field.getValue().trim();
            if (value.isEmpty()) return "";
            // Values are joined with a trailing "@@": "A" and "B" give "A@@B@@".
            values.append(value).append("@@");
        }
        // Stays "0" when no idselected field exists; if several exist, the last one wins.
        String recordId = "0";
        for (Field field : additionalFieldDataList)
            if (field.getName().equalsIgnoreCase("idselected")) recordId = field.getValue();
        EncodeURIEngine encode = new EncodeURIEngine();
        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
        return sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=checkrepeats&formid=" + formId
                + "&fieldids=" + encode.encodeURIComponent(ids) + "&fieldvalues=" + encode.encodeURIComponent(values.toString())
                + "&recordid=" + recordId + "&cloudcode=" + sharedPrefManager.getCloudCode()
                + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
    }
}
