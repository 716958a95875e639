package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;

import java.util.List;

/**
 * Runs a checkpattern script, checkpattern('id','min','max','message'): field "field"+id must hold from min to
 * max digits. A value that does not is refused: the field is emptied and put in error with the message, which
 * its row shows ("Enter a valid" names the field after it); a good value clears the error.
 */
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
        for (int i = 0; i < fieldsList.size(); i++) {
            Field field = fieldsList.get(i);
            if (field.getId().equals("field" + digit.trim())) {
                boolean refused = !field.getValue().trim().matches("\\d{" + min.trim() + "," + max.trim() + "}");
                if (refused) field.setValue("");
                field.setShowErrorMessage(refused);
                field.setErrorMessage(refused ? errMsg : "");
                return i;
            }
        }
        return -1;
    }
}
