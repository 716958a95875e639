package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Scriptable;

/** Evaluates a script expression of a field, as JavaScript (Rhino, interpreted: Android runs no generated classes). */
public class EvaluteEngine {

    /** The expression's value as JavaScript writes it ("42", "7.5"); a script error is thrown. */
    public String eval(String expression) {
        Context context = Context.enter();
        try {
            context.setInterpretedMode(true);
            Scriptable scope = context.initSafeStandardObjects();
            return Context.toString(context.evaluateString(scope, expression, "expression", 1, null));
        } finally {
            Context.exit();
        }
    }
}
