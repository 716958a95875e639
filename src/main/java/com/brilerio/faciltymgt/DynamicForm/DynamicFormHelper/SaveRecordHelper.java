package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.ResponseInterface;

import java.util.List;

/** Saves a form's values as a new record or an edit of a record, and moves it to its next state. */
public class SaveRecordHelper {

    private final Activity activity;
    private final ResponseInterface responseInterface;
    private String formSave = "", recordId = "0", formTitle = "", nextState = "", formId = "", buttonTitle = "";
    private boolean vlist, flag, changeState, editRecord;
    private List<Field> fieldsList, additionalFieldDataList;
    private int dlistArrayPosition = -1;

    public SaveRecordHelper(Activity activity, ResponseInterface responseInterface) {
        this.activity = activity;
        this.responseInterface = responseInterface;
    }

    public void callSaveFormRecordAPI() {
    }

    public void setFormSave(String formSave) {
        this.formSave = formSave;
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

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setChangeState(boolean changeState) {
        this.changeState = changeState;
    }

    public void setEditRecord(boolean editRecord) {
        this.editRecord = editRecord;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    public void setNextState(String nextState) {
        this.nextState = nextState;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }
}
