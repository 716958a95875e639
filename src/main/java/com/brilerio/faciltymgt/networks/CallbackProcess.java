/*
 * Runs a Retrofit call asynchronously and reduces its outcome to one OnResponse callback carrying
 * a success flag, the body text and the error text. Server replies and transport failures both
 * arrive through that callback, so callers handle them in one place.
 */
package com.brilerio.faciltymgt.networks;

import com.brilerio.faciltymgt.BaseActivity;
import com.brilerio.faciltymgt.Utils.AppException;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallbackProcess {

    public void request(Call<ResponseBody> call, OnResponse onResponse) {
        BaseActivity.getActivity().hidesoftKeyBoard();
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Absent bodies are passed as empty strings; for a non-2xx reply Retrofit
                    // leaves body null and fills errorBody.
                    String _response = "", _errorBody = "";
                    if (response.body() != null) {
                        _response = response.body().string();
                    }
                    if (response.errorBody() != null) {
                        _errorBody = response.errorBody().string();
                    }
                    onResponse.onResponse(response.isSuccessful(), _response, _errorBody);
                } catch (Exception e) {
                    // If reading a body throws, the exception is only printed and onResponse is
                    // never called for this request.
                    AppException.print(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t.getMessage() != null && t.getMessage().trim().equalsIgnoreCase("timeout")) {
                }
                // A transport failure (a timeout, no connection) reaches the caller as a failed
                // response whose error body carries the failure's message.
                onResponse.onResponse(false, "", "{\"message\":" + JSONObject.quote(String.valueOf(t.getMessage())) + "}");
            }
        });
    }
}
