package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;

import java.util.List;

/** Hides and shows a form's fields by a field's value (the form's checkhideshowids). */
public class CheckHideShowHelper {

    private List<Field> fieldsList, additionalFieldDataList;
    private int dlistArrayPosition = -1;

    public void setFieldsList(List<Field> fieldsList) {
        this.fieldsList = fieldsList;
    }

    public void setAdditionalFieldDataList(List<Field> additionalFieldDataList) {
        this.additionalFieldDataList = additionalFieldDataList;
    }

    public void setDlistArrayPosition(int dlistArrayPosition) {
        this.dlistArrayPosition = dlistArrayPosition;
    }

    public void checkHideShow(String id) {
    }
}
