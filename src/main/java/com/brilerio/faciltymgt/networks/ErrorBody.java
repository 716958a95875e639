/*
 * Parses a JSON error reply into its status, message, error code and errors list, with the list
 * also joined into one newline-separated string. Fields stay empty when the text is not valid
 * JSON.
 */
package com.brilerio.faciltymgt.networks;

import com.brilerio.faciltymgt.Utils.AppException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ErrorBody {
    private String status = "", message = "", errorCode = "", errorStr = "";
    private ArrayList<String> errors;

    public ErrorBody(String error) {
        errors = new ArrayList<String>();
        try {
            JSONObject jsonObject = new JSONObject(error);
            this.status = jsonObject.optString("status");
            this.message = jsonObject.optString("message");
            this.errorCode = jsonObject.optString("errorCode");
            JSONArray jsonArray = jsonObject.optJSONArray("errors");
            StringBuilder errorText = new StringBuilder();
            // With no errors array, optJSONArray gives null and length throws; the catch leaves
            // status, message and errorCode already set but errors empty and errorStr blank, as
            // for the message-only body CallbackProcess builds on failure.
            for (int i = 0; i < jsonArray.length(); i++) {
                errors.add(jsonArray.getString(i));
                if (i > 0) {
                    errorText.append("\n");
                }
                errorText.append(jsonArray.getString(i));
            }
            this.errorStr = errorText.toString();
        } catch (Exception e) {
            AppException.print(e);
        }
    }

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public ArrayList<String> getErrors() {
        return errors;
    }

    public String getErrorStr() {
        return errorStr;
    }

}
