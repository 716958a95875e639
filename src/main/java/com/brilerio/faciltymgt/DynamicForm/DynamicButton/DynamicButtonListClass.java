package com.brilerio.faciltymgt.DynamicForm.DynamicButton;

/** One action button of a form: its title, its click script, and the record's files for "View files". */
public class DynamicButtonListClass {

    private String value = "", onClick = "", fileData = "";

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOnClick() {
        return onClick;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    public String getFileData() {
        return fileData;
    }

    public void setFileData(String fileData) {
        this.fileData = fileData;
    }
}
