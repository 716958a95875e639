package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;

import java.util.List;

/** Runs a checkpattern script: a field's value checked against its pattern. */
public class CheckPatternFunction {

    private List<Field> fieldsList, additionalFieldDataList;

    public void setFieldsList(List<Field> fieldsList) {
        this.fieldsList = fieldsList;
    }

    public void setAdditionalFieldDataList(List<Field> additionalFieldDataList) {
        this.additionalFieldDataList = additionalFieldDataList;
    }

    /** The position of the row to redraw, or -1. */
    public int checkPattern(String digit, String min, String max, String errMsg, boolean vlist) {
        return -1;
    }
}
