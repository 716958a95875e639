/*
 * Fetches the action buttons for a form and record from the server and writes them into a list and
 * adapter the caller supplies. The setters must run before callGetDynamicButtonsAPI. setRecordId
 * feeds the URL, and setButtonList and setButtonAdapter name the list that the answer replaces and
 * the adapter told of it. The request is asynchronous, and the list changes only once an answer
 * arrives that parses as a JSON array.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicButton;

import android.app.Activity;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.CommunicatorInterface;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.ResponseInterface;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.VolleyErrorUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Loads the buttons a form offers for a record in its state. */
public class DynamicButtonHelper {

    private final Activity activity;
    private final ResponseInterface responseInterface;
    private boolean vlist, inputInTagField;
    /**
     * These start empty, so the recordid parameter is empty until setRecordId is called.
     */
    private String formId = "", recordId = "", formTitle = "";
    private CommunicatorInterface communicatorInterface;
    private List<DynamicButtonListClass> buttonList;
    private RecyclerView recyclerView;
    private DynamicButtonAdapter buttonAdapter;

    public DynamicButtonHelper(Activity activity, ResponseInterface responseInterface) {
        this.activity = activity;
        this.responseInterface = responseInterface;
    }

    /** Replaces the button list with the buttons of the form for the record ("-1" or "0": a new one). */
    public void callGetDynamicButtonsAPI(String formId) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
        // The URL uses the formId parameter and the recordId field, with the cloud code and token
        // from SharedPrefManager.
        String url = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getdynamicbuttons&formid=" + formId
                + "&recordid=" + recordId + "&cloudcode=" + sharedPrefManager.getCloudCode()
                + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
        // Keeps only the part before "&token=", so the token and anything after it stay out of the
        // log.
        Log.e("DynamicButtonHelper", url.split("&token=")[0]);
        Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONArray buttons = new JSONArray(response);
                // The list is cleared only after the whole answer parses as an array. An item
                // without "value" throws after this point, leaving the list partly refilled and
                // the adapter not notified.
                buttonList.clear();
                for (int i = 0; i < buttons.length(); i++) {
                    JSONObject button = buttons.getJSONObject(i);
                    DynamicButtonListClass item = new DynamicButtonListClass();
                    // getString requires "value"; optString gives "" when "onclick" or "filedata"
                    // is absent.
                    item.setValue(button.getString("value"));
                    item.setOnClick(button.optString("onclick"));
                    item.setFileData(button.optString("filedata"));
                    buttonList.add(item);
                }
                buttonAdapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> VolleyErrorUtil.showVolleyError(activity, error)));
    }

    public void setVlist(boolean vlist) {
        this.vlist = vlist;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setCommunicatorInterface(CommunicatorInterface communicatorInterface) {
        this.communicatorInterface = communicatorInterface;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * This must be the same list instance the adapter shows, since the answer refills it in place.
     */
    public void setButtonList(List<DynamicButtonListClass> buttonList) {
        this.buttonList = buttonList;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setButtonAdapter(DynamicButtonAdapter buttonAdapter) {
        this.buttonAdapter = buttonAdapter;
    }

    public void setInputInTagField(boolean inputInTagField) {
        this.inputInTagField = inputInTagField;
    }

    public void setFormTitle(String formTitle) {
        this.formTitle = formTitle;
    }
}
