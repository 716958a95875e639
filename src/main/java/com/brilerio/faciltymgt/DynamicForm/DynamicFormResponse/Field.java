/*
 * Holds one field of a chart's form as a set of string properties, plus its options, its dlist
 * columns, its dlist rows and two display flags. The longest constructor delegates to the
 * 27-argument one and then sets what that one does not take: width, options, the option and column
 * lists and the two vlist id lists. A few read methods derive a value instead of returning a
 * property: getDataType falls back to the field type, and isHidden and isReadOnly test the type
 * string. The class is Serializable because whole Field objects are passed between screens as
 * intent extras.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One field of a chart's form as its definition gives it. Strings default to "" and lists to empty
 * ones. A dlist row holds its dlist fields in dListArray, and a dlist field its columns in
 * dListsFields and its rows in dListItemList.
 */
public class Field implements Serializable {

    /**
     * All of these start as "" so callers can call isEmpty, equals or trim on a getter result
     * without a null check; errorMessage is set only through its setter, since no constructor
     * takes it.
     */
    private String watermark = "", showfieldname = "", saveRequired = "", jfunction = "", onChange = "",
            onKeyDown = "", defaultValue = "", type = "", sqlValue = "", fieldName = "", relation = "", states = "",
            relationField = "", onClickVList = "", jidlist = "", name = "", width = "", searchRequired = "", id = "",
            placeholder = "", value = "", fieldType = "", onClickSummary = "", options = "", newrecord = "",
            onclickrightbutton = "", websaveRequired = "", dataType = "", vlistRelationIds = "", vlistDefaultIds = "",
            errorMessage = "";
    /**
     * Each list starts empty, and the constructors replace it only when a non-null list is given.
     */
    private List<DList> dListsFields = new ArrayList<>();
    private List<OptionModel> optionsArrayList = new ArrayList<>();
    private List<Field> dListArray = new ArrayList<>();
    /**
     * A raw List, so its elements come out as Object and a caller must cast them; the class
     * comment says it holds the field's dlist rows.
     */
    private List dListItemList = new ArrayList<>();
    /**
     * Both flags default to false; only their setters change them.
     */
    private boolean clearTriggered, showErrorMessage;

    public Field() {
    }

    /**
     * Sets just the label, name, id, type and value; every other property keeps its "" or
     * empty-list default.
     */
    public Field(String showfieldname, String name, String id, String type, String value) {
        this.showfieldname = showfieldname;
        this.name = name;
        this.id = id;
        this.type = type;
        this.value = value;
    }

    public Field(String watermark, String showfieldname, String saveRequired, String jfunction, String onChange,
                 String onKeyDown, String defaultValue, String type, String sqlValue, String fieldName,
                 String relation, String states, String relationField, String onClickVList, String jidlist,
                 String name, String width, String searchRequired, String id, String placeholder, String value,
                 String fieldType, String onClickSummary, String options, String newrecord, List<DList> dListsFields,
                 List<OptionModel> optionsArrayList, String onclickrightbutton, String websaveRequired,
                 String dataType, String vlistRelationIds, String vlistDefaultIds) {
        // Passes null for dListArray, and that constructor's null check keeps the empty default
        // list for it.
        this(watermark, showfieldname, saveRequired, jfunction, onChange, onKeyDown, defaultValue, type, sqlValue,
                fieldName, relation, states, relationField, onClickVList, jidlist, name, searchRequired, id,
                placeholder, value, fieldType, onClickSummary, newrecord, null, onclickrightbutton,
                websaveRequired, dataType);
        this.width = width;
        this.options = options;
        // A null list keeps the empty default, so getdListsFields and getOptionsArrayList do not
        // return null after this constructor.
        if (dListsFields != null) this.dListsFields = dListsFields;
        if (optionsArrayList != null) this.optionsArrayList = optionsArrayList;
        this.vlistRelationIds = vlistRelationIds;
        this.vlistDefaultIds = vlistDefaultIds;
    }

    public Field(String watermark, String showfieldname, String saveRequired, String jfunction, String onChange,
                 String onKeyDown, String defaultValue, String type, String sqlValue, String fieldName,
                 String relation, String states, String relationField, String onClickVList, String jidlist,
                 String name, String searchRequired, String id, String placeholder, String value,
                 String fieldType, String onClickSummary, String newrecord, List<Field> dListArray,
                 String onclickrightbutton, String websaveRequired, String dataType) {
        this.watermark = watermark;
        this.showfieldname = showfieldname;
        this.saveRequired = saveRequired;
        this.jfunction = jfunction;
        this.onChange = onChange;
        this.onKeyDown = onKeyDown;
        this.defaultValue = defaultValue;
        this.type = type;
        this.sqlValue = sqlValue;
        this.fieldName = fieldName;
        this.relation = relation;
        this.states = states;
        this.relationField = relationField;
        this.onClickVList = onClickVList;
        this.jidlist = jidlist;
        this.name = name;
        this.searchRequired = searchRequired;
        this.id = id;
        this.placeholder = placeholder;
        this.value = value;
        this.fieldType = fieldType;
        this.onClickSummary = onClickSummary;
        this.newrecord = newrecord;
        // Same null guard as the longer constructor: a null dListArray leaves the empty list in
        // place.
        if (dListArray != null) this.dListArray = dListArray;
        this.onclickrightbutton = onclickrightbutton;
        this.websaveRequired = websaveRequired;
        this.dataType = dataType;
    }

    /** The kind of row the field shows as; the field type when no data type was given. */
    public String getDataType() {
        // For example, dataType "" with fieldType "date" gives "date", while dataType "text" gives
        // "text" whatever the field type is.
        return dataType.isEmpty() ? fieldType : dataType;
    }

    public boolean isHidden() {
        // The match ignores case, so "Hidden" and "HIDDEN" both hide the field; ValidateFormHelper
        // skips hidden fields when it checks save_required.
        return type.equalsIgnoreCase("hidden");
    }

    public boolean isReadOnly() {
        // Tested on type as well, so "readonly" and "hidden" exclude each other for any single
        // field.
        return type.equalsIgnoreCase("readonly");
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getName() { return name; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getShowfieldname() { return showfieldname; }
    public void setShowfieldname(String showfieldname) { this.showfieldname = showfieldname; }
    /**
     * getField_name and getFieldName both return the same fieldName property.
     */
    public String getField_name() { return fieldName; }
    public String getFieldName() { return fieldName; }
    public void setField_name(String fieldName) { this.fieldName = fieldName; }
    public String getFieldType() { return fieldType; }
    public void setField_type(String fieldType) { this.fieldType = fieldType; }
    public String getWatermark() { return watermark; }
    public void setWatermark(String watermark) { this.watermark = watermark; }
    public String getSaveRequired() { return saveRequired; }
    public void setSaveRequired(String saveRequired) { this.saveRequired = saveRequired; }
    public void setWebSaveRequired(String websaveRequired) { this.websaveRequired = websaveRequired; }
    public String getDefaultValue() { return defaultValue; }
    public String getOnChange() { return onChange; }
    public void setOnChange(String onChange) { this.onChange = onChange; }
    public String getOnKeyDown() { return onKeyDown; }
    public String getOnclickrightbutton() { return onclickrightbutton; }
    public void setOnclickrightbutton(String onclickrightbutton) { this.onclickrightbutton = onclickrightbutton; }
    public String getRelation() { return relation; }
    public void setRelation(String relation) { this.relation = relation; }
    public String getStates() { return states; }
    public void setStates(String states) { this.states = states; }
    public void setOnClickVList(String onClickVList) { this.onClickVList = onClickVList; }
    public String getOnclicksummary() { return onClickSummary; }
    public void setOnclicksummary(String onClickSummary) { this.onClickSummary = onClickSummary; }
    public List<OptionModel> getOptionsArrayList() { return optionsArrayList; }
    public void setOptionsArrayList(List<OptionModel> optionsArrayList) { this.optionsArrayList = optionsArrayList; }
    public List<Field> getdListArray() { return dListArray; }
    public List<DList> getdListsFields() { return dListsFields; }
    public List getDListItemList() { return dListItemList; }
    public void setClearTriggered(boolean clearTriggered) { this.clearTriggered = clearTriggered; }
    /**
     * Reads the flag that setShowErrorMessage stores; no constructor sets it.
     */
    public boolean showErrorMessage() { return showErrorMessage; }
    public void setShowErrorMessage(boolean showErrorMessage) { this.showErrorMessage = showErrorMessage; }
    public String getErrorMessage() { return errorMessage; }
    public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
}
