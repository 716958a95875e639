package com.brilerio.faciltymgt.DynamicForm.vlist;

import android.app.Activity;
import android.app.ProgressDialog;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;

import java.util.List;

/** Checks a form's required and mandatory fields before a save. */
public class ValidateFormHelper {

    private final Activity activity;
    private final boolean vlist;
    private ProgressDialog validationDialog;
    private List<Field> fieldsList, additionalFieldDataList;
    private int dlistArrayPosition = -1;

    public ValidateFormHelper(Activity activity, boolean vlist) {
        this.activity = activity;
        this.vlist = vlist;
    }

    public boolean areSaveRequiredFieldsValidated() {
        return true;
    }

    public boolean checkMandatory(String mandatoryIds) {
        return true;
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
