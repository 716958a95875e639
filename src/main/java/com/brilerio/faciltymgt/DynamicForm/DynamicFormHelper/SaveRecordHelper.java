/*
 * Saves a form by posting its values as a JSON body. callSaveFormRecordAPI builds the URL from the
 * stored server settings and serializes body() once into UTF-8 bytes. It posts those bytes with a
 * Volley StringRequest. On an answer it shows the message, passes the returned record id and the
 * vlist flag to responseInterface, and, when changeState is set, calls onChangeState. The setters
 * must run before the call, because body() reads fieldsList, dlistArrayPosition, editRecord,
 * recordId and nextState.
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
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.ResponseInterface;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.ToastUtil;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Saves a form's values (SaveFormField.do SaveData, the values as JSON in the body) as a new record, or as
 * an edit of recordId, and for a state change with its next state: the third argument of the click script
 * SaveNextState('form','mandatory fields','next state').
 */
public class SaveRecordHelper {

    private final Activity activity;
    private final ResponseInterface responseInterface;
    private String formSave = "", recordId = "0", formTitle = "", nextState = "", formId = "", buttonTitle = "";
    private boolean vlist, flag, changeState, editRecord;
    private List<Field> fieldsList, additionalFieldDataList;
    private int dlistArrayPosition = -1;

    public SaveRecordHelper(Activity activity, ResponseInterface responseInterface) {
        this.activity = activity;
        this.responseInterface = responseInterface;
    }

    public void callSaveFormRecordAPI() {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
        String url = sharedPrefManager.getClientServerUrl() + "SaveFormField.do?actn=SaveData&id=" + formId
                + "&globalvar=0&moduleconditions=&submissiontype=jsoninbody&cloudcode=" + sharedPrefManager.getCloudCode()
                + "&token=" + sharedPrefManager.getAuthToken();
        // Only the part of the URL before "&token=" is logged.
        Log.e("SaveRecordHelper", url.split("&token=")[0]);
        byte[] body;
        try {
            // The body is built before anything is queued. A JSONException here ends the call with
            // no request sent and no callback to responseInterface.
            body = body().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.POST, url, response -> {
            try {
                JSONObject answer = new JSONObject(response);
                ToastUtil.showToastMessage(answer.optString("message"), activity);
                // The toast has already been shown at this point, and optString gives "" when
                // there is no message. A missing "recordid" throws into the catch below, so
                // neither callback runs.
                responseInterface.onSuccessResponse(answer.getString("recordid"), vlist);
                // onChangeState receives the whole nextState script, not the state parsed out of
                // it in body().
                if (changeState) responseInterface.onChangeState(nextState);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> VolleyErrorUtil.showVolleyError(activity, error)) {
            @Override
            public byte[] getBody() {
                // These are the bytes computed when the call was made, so changes to the fields
                // after that point do not reach this request.
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        });
    }

    /** The form's values by field id, each dlist's keys and rows, the record and its next state. */
    private JSONObject body() throws JSONException {
        JSONObject body = new JSONObject();
        body.put("formid", formId);
        // New records send "0"; recordId is sent only when editRecord is set.
        body.put("idselected", editRecord ? recordId : "0");
        for (Field field : fieldsList)
            if (field.getId().startsWith("field")) body.put(field.getId(), field.getValue());
        if (dlistArrayPosition != -1)
            for (Field dlist : fieldsList.get(dlistArrayPosition).getdListArray()) {
                // For dlist "field12", n is "12", which becomes the suffix of fieldids12,
                // contentrows12 and noofrows12.
                String n = dlist.getId().replace("field", "");
                // Both lists start with a comma and get a comma after each entry. Columns "field5"
                // and "fieldid" give ",5,id,".
                StringBuilder fieldIds = new StringBuilder(","), contentRows = new StringBuilder(",");
                for (DList column : dlist.getdListsFields())
                    fieldIds.append(column.getId().startsWith("fieldid") ? "id" : column.getId().replace("field", "")).append(',');
                int rows = 0;
                // Entries that are not DListItem are skipped and not counted. Every cell of a
                // counted row is put into the body under its own id.
                for (Object row : dlist.getDListItemList())
                    if (row instanceof DListItem) {
                        // Rows are numbered from 1 in list order, so two rows give ",1,2," and
                        // noofrows "2". With no rows the result is "," and "0".
                        contentRows.append(++rows).append(',');
                        for (DList cell : ((DListItem) row).getdList()) body.put(cell.getId(), cell.getValue());
                    }
                body.put("fieldids" + n, fieldIds.toString());
                body.put("contentrows" + n, contentRows.toString());
                body.put("noofrows" + n, String.valueOf(rows));
            }
        String state = "";
        if (nextState.contains("SaveNextState"))
            state = nextState.split("SaveNextState")[1].replaceAll("[()']", "").split(",", -1)[2].trim();
        // This is empty when the script has no SaveNextState.
        body.put("statefield", state);
        return body;
    }

    public void setFormSave(String formSave) {
        this.formSave = formSave;
    }

    public void setVlist(boolean vlist) {
        this.vlist = vlist;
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

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setChangeState(boolean changeState) {
        this.changeState = changeState;
    }

    public void setEditRecord(boolean editRecord) {
        this.editRecord = editRecord;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }

    public void setNextState(String nextState) {
        this.nextState = nextState;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }
}
