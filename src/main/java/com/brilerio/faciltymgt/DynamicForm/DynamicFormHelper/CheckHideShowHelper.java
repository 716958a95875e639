package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;

import java.util.List;

/**
 * Hides and shows a form's fields by a field's value (the form's checkhideshowids): a field whose states hold
 * "c<value>-<id>" shows while field id holds that value, and is hidden otherwise.
 */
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
        if (id.trim().isEmpty()) return;
        String value = null;
        for (Field field : fieldsList)
            if (field.getId().equals("field" + id.trim())) value = field.getValue();
        if (value == null) return;
        for (Field field : fieldsList) {
            boolean controlled = false, shown = false;
            for (String state : field.getStates().split(","))
                if (state.startsWith("c") && state.endsWith("-" + id.trim())) {
                    controlled = true;
                    shown |= state.equals("c" + value + "-" + id.trim());
                }
            if (controlled) field.setType(shown ? field.getFieldType() : "hidden");
        }
    }
}
