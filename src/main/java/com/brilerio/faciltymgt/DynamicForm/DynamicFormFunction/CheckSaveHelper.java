/*
 * Asks the server, synchronously, whether the form may be saved. checkSave returns false at once
 * when no check is set. Otherwise it gathers ids and values for the named fields, adds the record
 * id, and waits on a RequestFuture for up to Constant.TIME_OUT milliseconds. An empty array lets
 * the save go ahead. A non-empty array, or any failure such as a timeout, a network error or bad
 * JSON, refuses the save, and the message is toasted on the UI thread after the validation dialog
 * is dismissed. The setters must run before checkSave.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormFunction;

import android.app.Activity;
import android.app.ProgressDialog;

import com.android.volley.Request;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.Helper.Constant;
import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.ToastUtil;

import org.json.JSONArray;

import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The form's save check: formsavecheck names the server's query (a sqlfieldid), formsavechecknames the "/"
 * list of fields whose values it is given, with the record's id. A row in its answer refuses the save with
 * the row's message. It waits for the answer, so it runs off the main thread.
 */
public class CheckSaveHelper {

    private final Activity activity;
    private boolean vlist;
    private List<Field> fieldsList, additionalFieldDataList;
    private int dlistArrayPosition = -1;
    private String formSaveCheck = "", formSaveCheckNames = "";
    private ProgressDialog validationDialog;

    public CheckSaveHelper(Activity activity) {
        this.activity = activity;
    }

    /** True when the save must not go ahead. */
    public boolean checkSave() {
        // With no formsavecheck set, no request is made and the save is allowed.
        if (formSaveCheck.isEmpty()) return false;
        String message;
        try {
            StringBuilder ids = new StringBuilder(), values = new StringBuilder();
            // The outer loop keeps the order of formSaveCheckNames. A name that matches no field
            // adds nothing, and empty pieces are skipped.
            for (String id : formSaveCheckNames.split("/"))
                for (Field field : fieldsList)
                    if (!id.isEmpty() && field.getId().equals("field" + id)) {
                        ids.append(field.getId()).append('/');
                        // Each value is URL-encoded, so spaces become "+", and ends with "@j@".
                        values.append(URLEncoder.encode(field.getValue(), "UTF-8")).append("@j@");
                    }
            String recordId = "0";
            for (Field field : additionalFieldDataList)
                if (field.getName().equalsIgnoreCase("idselected")) recordId = field.getValue();
            SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
            // The record id comes last, to match "recordid/" at the end of ids. Names "2/5" with
            // values "x" and "y z" and record 12 give ids=field2/field5/recordid/ and
            // valuestring=x@j@y+z@j@12@j@.
            String url = sharedPrefManager.getClientServerUrl() + "getFunction.do?actn=getsqljsondata&sqlfieldid=" + formSaveCheck
                    + "&ids=" + ids + "recordid/&valuestring=" + values + recordId + "@j@&cloudcode=" + sharedPrefManager.getCloudCode()
                    + "&token=" + sharedPrefManager.getAuthToken() + "&type=json";
            RequestFuture<String> future = RequestFuture.newFuture();
            Volley.newRequestQueue(activity).add(new StringRequest(Request.Method.GET, url, future, future));
            // Blocks the calling thread until the answer arrives or the timeout ends. A timeout,
            // an interruption or a request error reaches the catch below.
            JSONArray rows = new JSONArray(future.get(Constant.TIME_OUT, TimeUnit.MILLISECONDS));
            if (rows.length() == 0) return false;
            // Only the first row's message is shown; a missing message gives "".
            message = rows.getJSONObject(0).optString("message");
        } catch (Exception e) {
            e.printStackTrace();
            message = "The save could not be checked: please try again";
        }
        // An effectively final copy, which the lambda needs.
        String refusal = message;
        // checkSave runs on a worker thread, so the dialog and the toast are handled on the UI
        // thread.
        activity.runOnUiThread(() -> {
            if (validationDialog != null) validationDialog.dismiss();
            ToastUtil.showToastMessage(refusal, activity);
        });
        // Reached both for a refusal row and for a failed check.
        return true;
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

    public void setFormSaveCheck(String formSaveCheck) {
        this.formSaveCheck = formSaveCheck;
    }

    public void setFormSaveCheckNames(String formSaveCheckNames) {
        this.formSaveCheckNames = formSaveCheckNames;
    }

    public void setValidationDialog(ProgressDialog validationDialog) {
        this.validationDialog = validationDialog;
    }
}
