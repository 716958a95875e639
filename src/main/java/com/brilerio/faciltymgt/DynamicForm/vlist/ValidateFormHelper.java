/*
 * Checks a form's fields before a save, and names the first missing one in a toast. The caller
 * must set the field list, and for checkMandatory("") also the additional field list, before
 * calling a check; a check stops at the first empty field it finds, dismisses the validation
 * dialog if one was set, and returns false. The toast is posted to the UI thread, so the checks
 * may run on a worker thread.
 */
package com.brilerio.faciltymgt.DynamicForm.vlist;

import android.app.Activity;
import android.app.ProgressDialog;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.Helper.ToastUtil;

import java.util.List;

/** Checks a form's required and mandatory fields before a save; a missing one is named and stops it. */
public class ValidateFormHelper {

    private final Activity activity;
    private final boolean vlist;
    /**
     * Optional; when it is set, refuse dismisses it so the progress dialog does not stay up after
     * a failed check.
     */
    private ProgressDialog validationDialog;
    private List<Field> fieldsList, additionalFieldDataList;
    /**
     * Starts at -1 and is only stored here; neither check reads it.
     */
    private int dlistArrayPosition = -1;

    public ValidateFormHelper(Activity activity, boolean vlist) {
        this.activity = activity;
        this.vlist = vlist;
    }

    /** Every shown field whose save_required is "true" holds a value. */
    public boolean areSaveRequiredFieldsValidated() {
        // A field that has saveRequired "TRUE", is not hidden, and holds only "  " fails here,
        // because its value is trimmed before the emptiness test.
        for (Field field : fieldsList)
            if (field.getSaveRequired().equalsIgnoreCase("true") && !field.isHidden() && field.getValue().trim().isEmpty())
                return refuse(field);
        return true;
    }

    /** Every field of a "/" list of ids ("57541/57546/"; "" for the form's own "mandatory" list) holds a value. */
    public boolean checkMandatory(String mandatoryIds) {
        // With an empty argument, the value of the additional field named "mandatory" is used
        // instead; if several such fields exist, the last one wins.
        String ids = mandatoryIds;
        if (ids.isEmpty())
            for (Field field : additionalFieldDataList)
                if (field.getName().equalsIgnoreCase("mandatory")) ids = field.getValue();
        // split drops trailing empty strings, so "57541/57546/" yields "57541" and "57546", and
        // each is matched against the field ids "field57541" and "field57546".
        for (String id : ids.split("/"))
            for (Field field : fieldsList)
                if (!id.trim().isEmpty() && field.getId().equals("field" + id.trim()) && field.getValue().trim().isEmpty())
                    return refuse(field);
        return true;
    }

    private boolean refuse(Field field) {
        // Names the field by its label, or by its field name when the label is empty.
        String name = field.getShowfieldname().isEmpty() ? field.getField_name() : field.getShowfieldname();
        activity.runOnUiThread(() -> {
            if (validationDialog != null) validationDialog.dismiss();
            ToastUtil.showToastMessage("Please enter " + name, activity);
        });
        return false;
    }

    public void setValidationDialog(ProgressDialog validationDialog) {
        this.validationDialog = validationDialog;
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
}
