/*
 * Holds one dlist column's definition as string properties, plus an order number and the column's
 * own list of options. Nothing here parses or checks the values; callers fill the object through
 * its setters and read it back through the getters. It is Serializable so that a Field carrying a
 * list of these columns can itself be serialized whole.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One column (cell) of a dlist field, as its dlistfields entry defines it. */
public class DList implements Serializable {

    /**
     * Every string starts as "", so a getter never returns null unless a setter has stored null.
     */
    private String name = "", fieldName = "", id = "", type = "", value = "", dropDownClick = "", defaultValue = "",
            readOnly = "", saveRequired = "", searchRequired = "", addFunction = "", onKeyDown = "", fieldType = "",
            states = "";
    /**
     * Stays 0 until setSrNo is called.
     */
    private int srNo;
    /**
     * Starts as an empty list; the getter returns this same list object, so options added through
     * it change this column.
     */
    private List<OptionModel> optionsArrayList = new ArrayList<>();

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFieldName() { return fieldName; }
    public void setFieldName(String fieldName) { this.fieldName = fieldName; }
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getDropDownClick() { return dropDownClick; }
    public void setDropDownClick(String dropDownClick) { this.dropDownClick = dropDownClick; }
    public String getDefaultValue() { return defaultValue; }
    public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
    public String getReadOnly() { return readOnly; }
    public void setReadOnly(String readOnly) { this.readOnly = readOnly; }
    public String getSaveRequired() { return saveRequired; }
    public void setSaveRequired(String saveRequired) { this.saveRequired = saveRequired; }
    public String getSearchRequired() { return searchRequired; }
    public void setSearchRequired(String searchRequired) { this.searchRequired = searchRequired; }
    public String getAddFunction() { return addFunction; }
    public void setAddFunction(String addFunction) { this.addFunction = addFunction; }
    public String getOnKeyDown() { return onKeyDown; }
    public void setOnKeyDown(String onKeyDown) { this.onKeyDown = onKeyDown; }
    public String getFieldType() { return fieldType; }
    public void setFieldType(String fieldType) { this.fieldType = fieldType; }
    public String getStates() { return states; }
    public void setStates(String states) { this.states = states; }
    public int getSrNo() { return srNo; }
    public void setSrNo(int srNo) { this.srNo = srNo; }
    public List<OptionModel> getOptionsArrayList() { return optionsArrayList; }
    /**
     * Stores the given reference rather than copying it, so the caller and this column then share
     * one list; passing null replaces the empty default with null.
     */
    public void setOptionsArrayList(List<OptionModel> optionsArrayList) { this.optionsArrayList = optionsArrayList; }
}
