package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.OptionModel;

import java.util.List;

public class SpinnerHelper {

    /** The position of the option whose id is the value; 0 (the blank option) when none is. */
    public static int getIndex(List<OptionModel> options, String value) {
        for (int i = 0; i < options.size(); i++)
            if (options.get(i).getId().equals(value)) return i;
        return 0;
    }
}
