package com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface;

/** A date row asks its host for the date-time picker. */
public interface CustomDateTimePickerInterface {

    void loadCustomDateTimePicker(int position, String onChange);
}
