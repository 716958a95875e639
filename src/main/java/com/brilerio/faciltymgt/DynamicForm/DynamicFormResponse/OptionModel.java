package com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse;

import java.io.Serializable;

/** One choice of a field's options: the id that is stored and the label a spinner shows. */
public class OptionModel implements Serializable {

    private final String id;
    private final String value;

    public OptionModel(String id, String value) {
        this.id = id;
        this.value = value;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return value;
    }
}
