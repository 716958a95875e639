package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.app.Activity;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.DList;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.CommunicatorInterface;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.ResponseInterface;
import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Fetches a record of the form and fills the form's fields with its values. */
public class FetchRecordHelper {

    private static final String DEBUG_TAG = "FetchRecordHelper";
    private final Activity activity;
    private final ResponseInterface responseInterface;
    private List<Field> fieldsList, additionalFieldDataList;
    private int dlistArrayPosition = -1;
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
        Log.e(DEBUG_TAG, url.split("&token=")[0]);
        Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject record = new JSONObject(response);
                for (Field field : fieldsList)
                    if (record.has(field.getId())) field.setValue(record.getString(field.getId()));
                for (Field field : additionalFieldDataList)
                    if (field.getName().equalsIgnoreCase("idselected")) field.setValue(recordId);
                if (adapter != null) adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> VolleyErrorUtil.showVolleyError(activity, error)));
    }

    /** The columns of dlist field fieldKey ("field" and its id) as its definition gives them, or null. */
    public List<DList> getDListFieldObjectArray(String fieldKey, boolean fromRecord) {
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

    public void setAdapter(FormFragmentAdapter adapter) {
        this.adapter = adapter;
    }
}
