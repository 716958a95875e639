/*
 * Lists the callbacks that a form's rows use to report to their host screen: fetching a record,
 * key, change and value events, the right-hand button, date and spinner pickers, hide-show checks,
 * picking a file and evaluating SQL with a payload. Most of them identify the row by its position
 * and pass along strings taken from the field's definition.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;

/** What a form's rows report to the screen that hosts the form. */
public interface FormFieldInterface {

    void fetchRecord(int position, String value, String functionName);

    void onKeyDown(int position, Field field);

    void onChange(int position, String functionName, String value, String dataType);

    void onClickRightButton(int position, String onKeyDown, String onClickRightButton, String type, String fieldName);

    void loadDatePicker(int position, String onChange);

    void loadSpinner(int position, String onClickRightButton);

    void onValueChanged(int position, String value, String type);

    void checkHideShow(String function);

    void pickFile(int position);

    void evaluateSqlWithPayload(int position, String payload);
}
