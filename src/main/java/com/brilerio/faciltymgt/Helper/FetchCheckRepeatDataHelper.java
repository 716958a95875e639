/*
 * Sends a GET for a checkrepeats URL through a new Volley queue. When the JSON answer names a
 * recordid, it shows the answer's message, hands that id to the ResponseInterface and then passes
 * an empty string to onChangeState. An answer without recordid is ignored, a body that is not JSON
 * only prints a stack trace, and a network error becomes a toast through VolleyErrorUtil.
 */
package com.brilerio.faciltymgt.Helper;

import android.app.Activity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.ResponseInterface;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Fetches the data of a checkrepeats script: when another record already holds the values, the user is told
 * (the answer's message) and that record opens in the form in place of a repeat.
 */
public class FetchCheckRepeatDataHelper {

    private final Activity activity;
    private final ResponseInterface responseInterface;
    private List<Field> fieldsList, additionalFieldDataList;

    public FetchCheckRepeatDataHelper(Activity activity, ResponseInterface responseInterface) {
        this.activity = activity;
        this.responseInterface = responseInterface;
    }

    public void setFieldsList(List<Field> fieldsList) {
        this.fieldsList = fieldsList;
    }

    public void setAdditionalFieldDataList(List<Field> additionalFieldDataList) {
        this.additionalFieldDataList = additionalFieldDataList;
    }

    public void callFetchCheckRepeatData(String url) {
        // Volley delivers both listeners on the main thread, so the toast and callbacks can run
        // directly.
        Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, url, response -> {
            try {
                JSONObject answer = new JSONObject(response);
                // Without recordid nothing is shown and neither callback runs.
                if (!answer.has("recordid")) return;
                ToastUtil.showToastMessage(answer.optString("message"), activity);
                // The toast comes first, then onSuccessResponse gets the id, and only after that
                // is onChangeState given the empty string.
                responseInterface.onSuccessResponse(answer.getString("recordid"), false);
                responseInterface.onChangeState("");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, error -> VolleyErrorUtil.showVolleyError(activity, error)));
    }
}
