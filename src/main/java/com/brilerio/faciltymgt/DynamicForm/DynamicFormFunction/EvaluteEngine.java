package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

/** Evaluates a script expression of a field. */
public class EvaluteEngine {

    public String eval(String expression) {
        return expression;
    }
}
