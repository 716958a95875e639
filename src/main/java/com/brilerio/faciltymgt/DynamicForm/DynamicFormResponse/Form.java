/*
 * Holds the form tag of a chart's definition: its encoding type, title, method, ids, and the save
 * and save-check settings. The full constructor fills every property, while the no-argument one
 * leaves them all "". Only the save, save-check and save-check-names values are exposed through
 * getters.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse;

/** The form tag of a chart's definition. */
public class Form {

    /**
     * All start as "", so the getters return "" rather than null when a Form is built with the
     * no-argument constructor.
     */
    private String enctype = "", dataTitle = "", formMethod = "", formId = "", id = "", formSave = "",
            formSaveCheck = "", formSaveCheckNames = "";

    public Form() {
    }

    public Form(String enctype, String dataTitle, String formMethod, String formId, String id, String formSave,
                String formSaveCheck, String formSaveCheckNames) {
        this.enctype = enctype;
        this.dataTitle = dataTitle;
        this.formMethod = formMethod;
        this.formId = formId;
        this.id = id;
        this.formSave = formSave;
        this.formSaveCheck = formSaveCheck;
        this.formSaveCheckNames = formSaveCheckNames;
    }

    public String getFormSave() {
        return formSave;
    }

    public String getFormSaveCheck() {
        return formSaveCheck;
    }

    public String getFormSaveCheckNames() {
        return formSaveCheckNames;
    }
}
