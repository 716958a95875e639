/*
 * Loads one saved record of a form from the server and writes its values into the form's fields,
 * then rebuilds the stored rows of each dlist from the same record. The caller sets the field
 * lists, form id, record id and dlist position, and optionally the adapter, before calling
 * callFetchRecordAPI. The field objects are shared with the form's adapter, so the values set here
 * show once the adapter is notified. Per dlist, the response flows through three steps: collect
 * the record's cell values, delete the dlist's stored rows, then insert one stored row per record
 * row.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DList;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DListItem;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.CommunicatorInterface;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.ResponseInterface;
import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;
import com.brilerio.faciltymgt.database.DatabaseManager;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Fetches a record of the form and fills the form's fields with its values. */
public class FetchRecordHelper {

    private static final String DEBUG_TAG = "FetchRecordHelper";
    private final Activity activity;
    private final ResponseInterface responseInterface;
    private List<Field> fieldsList, additionalFieldDataList;
    /**
     * Index in fieldsList of the field holding the form's dlists; -1 means the form has none, and
     * the dlist steps are skipped.
     */
    private int dlistArrayPosition = -1;
    /**
     * recordId goes into the request URL as it is, and is copied into the idselected field after
     * the fetch.
     */
    private String formId = "", recordId = "0";
    private boolean inputInTagField;
    private CommunicatorInterface communicatorInterface;
    private FormFragmentAdapter adapter;

    public FetchRecordHelper(Activity activity, ResponseInterface responseInterface) {
        this.activity = activity;
        this.responseInterface = responseInterface;
    }

    public void callFetchRecordAPI() {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
        String url = sharedPrefManager.getClientServerUrl() + "SaveFormField.do?actn=fetchRecord&formid=" + formId
                + "&recordid=" + recordId + "&cloudcode=" + sharedPrefManager.getCloudCode()
                + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        // Only the part before "&token=" is logged, so the token and the parameters after it are
        // left out of the log.
        Log.e(DEBUG_TAG, url.split("&token=")[0]);
        // A new Volley queue is made per call; Volley runs the listeners on the main thread, so
        // field changes and the adapter refresh happen there.
        Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject record = new JSONObject(response);
                // Only fields whose id is a key of the record change; the rest keep their values.
                for (Field field : fieldsList)
                    if (record.has(field.getId())) field.setValue(record.getString(field.getId()));
                // Every additional field named idselected, in any case, takes this record's id.
                for (Field field : additionalFieldDataList)
                    if (field.getName().equalsIgnoreCase("idselected")) field.setValue(recordId);
                if (dlistArrayPosition != -1) {
                    DatabaseManager dbManager = new DatabaseManager(activity).open();
                    for (Field dlist : fieldsList.get(dlistArrayPosition).getdListArray()) {
                        // The record's rows of the dlist: its columns' values "field<column>_<row>".
                        JSONObject values = new JSONObject();
                        int rows = 0;
                        for (DList column : dlist.getdListsFields()) {
                            // A column id such as "field12_1" gives "field12". Its values are read
                            // as field12_1, field12_2 and so on until the first missing row. rows
                            // is the largest count over all columns: field12 with rows 1 to 3 and
                            // field13 with rows 1 to 2 gives 3.
                            String id = column.getId().split("_")[0];
                            for (int n = 1; record.has(id + "_" + n); n++) {
                                values.put(id + "_" + n, record.getString(id + "_" + n));
                                rows = Math.max(rows, n);
                            }
                        }
                        // Deleting first makes the fetched rows replace the stored ones instead of
                        // being added after them.
                        dbManager.deleteDListWithFieldId(dlist.getId(), true);
                        insertDListRows(dbManager, dlist.getId(), rows, values);
                        // Tells the row helper the dlist's new row count, passing the id without
                        // its "field" prefix.
                        new DListFieldHelper().updateContentRows(dlist.getId().replace("field", ""), rows);
                    }
                }
                if (adapter != null) adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> VolleyErrorUtil.showVolleyError(activity, error)));
    }

    /**
     * Stores rows 1 to dlistNumberOfRows of dlist field dlistFieldKey in the device's store, each a copy of
     * the field's columns holding that row's values (keys "field<column>_<row>").
     */
    public void insertDListRows(DatabaseManager dbManager, String dlistFieldKey, int dlistNumberOfRows, JSONObject values) {
        // Each row is stored as the JSON of a DListItem holding its cells.
        Gson gson = new Gson();
        // This is the base for the new row numbers. The
        // callers delete the field's rows first, so it counts
        // only the rows left for this field.
        int dlistRowsCount = 0;
        if (dbManager != null) {
            dlistRowsCount = dbManager.getDlistRowsCount(dlistFieldKey);
        }
        for (int n = 1; n <= dlistNumberOfRows; n++) {
            // For example, with 2 stored rows left and 3 record rows, the new rows are numbered 3,
            // 4 and 5, while n runs 1 to 3.
            dlistRowsCount++;
            // Each pass makes fresh copies of the definition's columns, so renaming a row's cells
            // never changes the definition or another row. A null from the lookup leaves the row
            // with no cells.
            List<DList> dListItemList = getDListFieldObjectArray(dlistFieldKey, false);
            List<DList> dListObjectArrayList = new ArrayList<>();
            if (dListItemList != null) {

                for (int k = 0; k < dListItemList.size(); k++) {
                    DList column = dListItemList.get(k);
                    DList dList = new DList();
                    dList.setDropDownClick(column.getDropDownClick());
                    dList.setSearchRequired(column.getSearchRequired());
                    dList.setSaveRequired(column.getSaveRequired());
                    dList.setReadOnly(column.getReadOnly());
                    dList.setSrNo(column.getSrNo());
                    dList.setName(column.getName());
                    dList.setId(column.getId());
                    dList.setOptionsArrayList(column.getOptionsArrayList());
                    dList.setAddFunction(column.getAddFunction());
                    dList.setOnKeyDown(column.getOnKeyDown());
                    dList.setType(column.getType());
                    dList.setValue(column.getValue());
                    dList.setFieldType(column.getFieldType());
                    dList.setFieldName(column.getFieldName());
                    dList.setDefaultValue(column.getDefaultValue());
                    dListObjectArrayList.add(dList);
                }
            }

            // values holds only this dlist's cells, keyed "field<column>_<row>", so every key is
            // checked once per row.
            Iterator<String> keys = values.keys();
            while (keys.hasNext()) {

                String key = keys.next();
                // Response keys have the form id_row, so "field12_3"
                // gives keyIndex "_3". Only keys whose row equals n
                // are applied in this pass. A key without "_" throws
                // here, to the caller.
                String keyIndex = "_" + key.split("_")[1];
                String rowSuffix = "_" + n;
                // matches() reads rowSuffix as a regex, but "_"
                // followed by digits has no special characters. This
                // is therefore an exact comparison: "_3" never
                // matches "_13".
                if (keyIndex.matches(rowSuffix)) {
                    String index = "_" + (dlistRowsCount);
                    Log.e("TAG", "key:" + key + "--Value::" + values.optString(key) + " Index = " + index);
                    // Each key of row n visits every cell of the row. The cell with the key's
                    // column takes the stored row's id, name and value. For example, key
                    // "field12_2" with dlistRowsCount 4 makes cell "field12_1" into "field12_4"
                    // holding the record's value.
                    for (int p = 0; p < dListObjectArrayList.size(); p++) {
                        DList dList = dListObjectArrayList.get(p);
                        String key_split[] = key.split("_");
                        String id_split[] = dList.getId().split("_");
                        if ((key_split[0].equals(id_split[0]))) {
                            dList.setId(key_split[0] + index);
                            // A column named exactly "sr no" or "sr", in any case, shows the
                            // stored row number instead of the record's value.
                            if (dList.getFieldName().toLowerCase().matches("sr no|sr")) {
                                dList.setName(id_split[0] + index);
                                dList.setValue(String.valueOf(dlistRowsCount));
                            } else {
                                dList.setName(id_split[0] + index);
                                dList.setValue(values.optString(key).trim());
                            }
                        } else {
                            if (dList.getFieldName().toLowerCase().matches("sr no|sr")) {
                                dList.setId(id_split[0] + index);
                                dList.setName(id_split[0] + index);
                                dList.setValue(String.valueOf(dlistRowsCount));
                            } else {
                                // Other cells only get the row's id here; their name and value
                                // come from their own key or stay the definition's defaults.
                                dList.setId(id_split[0] + index);
                            }
                        }
                    }

                }

            }
            DListItem dListItem = new DListItem(dListObjectArrayList);
            // One entry per row is added under the dlist's field key.
            dbManager.insertDList(dlistFieldKey, gson.toJson(dListItem));
        }
    }

    /** The columns of dlist field fieldKey ("field" and its id) as its definition gives them, or null. */
    public List<DList> getDListFieldObjectArray(String fieldKey, boolean fromRecord) {
        // Gives null when the form has no dlist field or none has the key.
        if (dlistArrayPosition == -1) return null;
        for (Field field : fieldsList.get(dlistArrayPosition).getdListArray())
            if (field.getId().equals(fieldKey)) return field.getdListsFields();
        return null;
    }

    public void setFieldsList(List<Field> fieldsList) {
        this.fieldsList = fieldsList;
    }

    public void setAdditionalFieldDataList(List<Field> additionalFieldDataList) {
        this.additionalFieldDataList = additionalFieldDataList;
    }

    public void setDlistArrayPosition(int dlistArrayPosition) {
        this.dlistArrayPosition = dlistArrayPosition;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setInputInTagField(boolean inputInTagField) {
        this.inputInTagField = inputInTagField;
    }

    public void setCommunicatorInterface(CommunicatorInterface communicatorInterface) {
        this.communicatorInterface = communicatorInterface;
    }

    /**
     * Optional: with no adapter, the fetched values are set but no rows are redrawn.
     */
    public void setAdapter(FormFragmentAdapter adapter) {
        this.adapter = adapter;
    }
}
