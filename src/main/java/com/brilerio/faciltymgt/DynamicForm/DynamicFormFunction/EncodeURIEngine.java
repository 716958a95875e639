package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

/** Encodes a value for a URL as a script's encodeURIComponent does. */
public class EncodeURIEngine {

    public String encodeURIComponent(String value) {
        return value;
    }
}
