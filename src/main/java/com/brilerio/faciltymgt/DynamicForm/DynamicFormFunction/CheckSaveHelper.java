package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import android.app.Activity;
import android.app.ProgressDialog;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;

import java.util.List;

/** The form's save check (formsavecheck): whether the form's values may be saved. */
public class CheckSaveHelper {

    private final Activity activity;
    private boolean vlist;
    private List<Field> fieldsList, additionalFieldDataList;
    private int dlistArrayPosition = -1;
    private String formSaveCheck = "", formSaveCheckNames = "";
    private ProgressDialog validationDialog;

    public CheckSaveHelper(Activity activity) {
        this.activity = activity;
    }

    /** True when the save must not go ahead. */
    public boolean checkSave() {
        return false;
    }

    public void setVlist(boolean vlist) {
        this.vlist = vlist;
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

    public void setFormSaveCheck(String formSaveCheck) {
        this.formSaveCheck = formSaveCheck;
    }

    public void setFormSaveCheckNames(String formSaveCheckNames) {
        this.formSaveCheckNames = formSaveCheckNames;
    }

    public void setValidationDialog(ProgressDialog validationDialog) {
        this.validationDialog = validationDialog;
    }
}
