/*
 * Wraps each ApiInterface call with what the server expects and returns an unstarted Call for the
 * caller to run, for example through CallbackProcess. Authenticated calls read the auth token and
 * cloud code from SharedPrefManager, send the token as a Bearer header and also add both to the
 * query map. Every call except serverListReq goes through the cached service from ApiClient.
 */
package com.brilerio.faciltymgt.networks;

import android.graphics.Bitmap;

import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Utils.AppException;
import com.brilerio.faciltymgt.Utils.FileUtils;
import com.brilerio.faciltymgt.xApplication;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

public class ApiRepository {

    public static Call<ResponseBody> serverListReq(Map<String, String> _param) {
        // The server list comes from the fixed base in Apis, so a new Retrofit client is built on
        // each call instead of using the service tied to the stored client URL.
        ApiInterface apiInterface = ApiClient.getClient(Apis.instance()._base).create(ApiInterface.class);
        return apiInterface.serverListReq(_param);
    }

    public static Call<ResponseBody> loginRequest(Map<String, String> _param) {
        return ApiClient.getApiService().loginRequest(_param);
    }

    public static Call<ResponseBody> getFunction(Map<String, String> _param) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(xApplication.getContext());
        String token = "Bearer " + sharedPrefManager.getAuthToken();
        // These puts change the caller's map, overwriting any cloudcode or token entries it
        // already held.
        _param.put("cloudcode", sharedPrefManager.getCloudCode());
        _param.put("token", sharedPrefManager.getAuthToken());
        return ApiClient.getApiService().getFunction(token, _param);
    }

    public static Call<ResponseBody> getProjects(Map<String, String> param) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(xApplication.getContext());
        String token = "Bearer " + sharedPrefManager.getAuthToken();
        param.put("cloudcode", sharedPrefManager.getCloudCode());
        param.put("token", sharedPrefManager.getAuthToken());
        return ApiClient.getApiService().getProjects(token, param);
    }

    public static Call<ResponseBody> SaveFormField(Map<String, String> param) {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(xApplication.getContext());
        String token = "Bearer " + sharedPrefManager.getAuthToken();
        param.put("cloudcode", sharedPrefManager.getCloudCode());
        param.put("token", sharedPrefManager.getAuthToken());
        return ApiClient.getApiService().SaveFormField(token, param);
    }

    public static Call<ResponseBody> uploadImage(Bitmap bitmap, Map<String, String> _param, String savefileName) {
        if (bitmap != null) {
            SharedPrefManager sharedPrefManager;
            try {
                MultipartBody.Part multipart = MultipartBody.Part.createFormData("theFile", savefileName, RequestBody.create(MediaType.parse("image/*"), FileUtils.createFileFromBitmap(bitmap)));

                sharedPrefManager = new SharedPrefManager(xApplication.getContext());

                _param.put("cloudcode", sharedPrefManager.getCloudCode());
                _param.put("token", sharedPrefManager.getAuthToken());

                String token = "Bearer " + sharedPrefManager.getAuthToken();

                // The two plain-text parts always send movement=Inward and bUpload=submit.
                return ApiClient.getApiService().uploadImage(_param, token, multipart, getBody("Inward"), getBody("submit"));
            } catch (Exception ex) {
                AppException.print(ex);
            }
        }
        // Null is returned both for a null bitmap and when building the request throws, so callers
        // have to check before enqueueing.
        return null;
    }

    public static Call<ResponseBody> getRequest(String sUrl) {
        return ApiClient.getApiService().getRequest(sUrl);
    }

    private static RequestBody getBody(String string) {
        return RequestBody.create(MediaType.parse("text/plain"), string);
    }
}
