/*
 * Declares the server endpoints as Retrofit calls, each returning the raw ResponseBody so callers
 * parse the text themselves. Query parameters come from a map, and all but the server list, login
 * and raw-URL calls carry an Authorization header.
 */
package com.brilerio.faciltymgt.networks;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * Same path as getFunction but sent without an Authorization header.
     */
    @GET("getFunction.do")
    Call<ResponseBody> serverListReq(@QueryMap Map<String, String> params);

    @GET("login.do") // Login Request
    Call<ResponseBody> loginRequest(@QueryMap Map<String, String> params);

    @GET("getFunction.do")
    Call<ResponseBody> getFunction(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    @GET("pages/sqls/customerappsqls.jsp")
    Call<ResponseBody> getProjects(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    /**
     * A POST whose fields still travel in the query string, not the body.
     */
    @POST("SaveFormField.do")
    Call<ResponseBody> SaveFormField(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    @Multipart
    @POST("filesaveupload.do")
    Call<ResponseBody> uploadImage(@QueryMap Map<String, String> params,
                                   @Header("Authorization") String token,
                                   @Part MultipartBody.Part file,
                                   @Part("movement") RequestBody movement,
                                   @Part("bUpload") RequestBody bUpload);


    /**
     * The URL given replaces the base URL when absolute, or is resolved against it when relative.
     */
    @GET
    Call<ResponseBody> getRequest(@Url String url);
}
