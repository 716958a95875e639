/*
 * Uploads one picked file as a multipart attachment of a saved record, then reports the outcome.
 * The caller sets the file path, form id and record id first; uploadFile then builds the query
 * parameters, the file part and two text parts, and sends them through the Retrofit service with a
 * blocking execute call. The result is posted to the UI thread as a toast, and on success the
 * listener's onFileUpload runs.
 */
package com.brilerio.faciltymgt.DynamicForm.vlist;

import android.app.Activity;

import com.brilerio.faciltymgt.Helper.SharedPrefManager;
import com.brilerio.faciltymgt.Helper.ToastUtil;
import com.brilerio.faciltymgt.networks.ApiClient;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Uploads a picked file as an attachment of a saved record: filesaveupload.do, multipart (theFile, movement,
 * bUpload) as ApiRepository.uploadImage sends a photo, for the form and record (reportid). Called on a worker
 * thread; the listener hears of a stored file on the UI thread.
 */
public class AttachFileHelpler {

    public interface AttachFileListener {
        void onFileUpload();
    }

    private final Activity activity;
    private final AttachFileListener listener;
    /**
     * Only stored and returned here; its meaning is up to the caller.
     */
    private boolean attachFileClicked;
    /**
     * Each starts as "", so uploadFile sends empty formid and reportid values if the setters were
     * not called first.
     */
    private String fileName = "", formId = "", recordId = "";

    public AttachFileHelpler(Activity activity, AttachFileListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public boolean isAttachFileClicked() {
        return attachFileClicked;
    }

    public void setAttachFileClicked(boolean attachFileClicked) {
        this.attachFileClicked = attachFileClicked;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFormId(String formId) {
        this.formId = formId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Blocks the calling thread until the server answers because it uses execute() rather than
     * enqueue(), which is why it must run off the UI thread.
     */
    public void uploadFile() {
        SharedPrefManager sharedPrefManager = new SharedPrefManager(activity);
        Map<String, String> params = new HashMap<>();
        params.put("actn", "upload");
        params.put("formid", formId);
        params.put("reportid", recordId);
        params.put("type", "json");
        params.put("cloudcode", sharedPrefManager.getCloudCode());
        params.put("token", sharedPrefManager.getAuthToken());
        File file = new File(fileName);
        // Guesses the MIME type from the file name's extension only; when there is no match it
        // returns null, and the next line falls back to application/octet-stream.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MultipartBody.Part part = MultipartBody.Part.createFormData("theFile", file.getName(),
                RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        boolean stored;
        try {
            Response<ResponseBody> response = ApiClient.getApiService().uploadImage(params, "Bearer " + sharedPrefManager.getAuthToken(), part,
                    RequestBody.create(MediaType.parse("text/plain"), "Inward"), RequestBody.create(MediaType.parse("text/plain"), "submit")).execute();
            // Counts only an HTTP 2xx response as stored; the content of the body is not checked.
            stored = response.isSuccessful();
            // Closes the body so the underlying connection is released, since it is not read.
            if (response.body() != null) response.body().close();
        } catch (IOException e) {
            // A network or file read failure counts as not stored, so the user still sees the
            // failure toast.
            stored = false;
        }
        // Copied into a final local because the UI-thread lambda cannot capture stored, which is
        // assigned in more than one place.
        boolean attached = stored;
        activity.runOnUiThread(() -> {
            ToastUtil.showToastMessage(attached ? "File attached" : "The file could not be attached", activity);
            if (attached) listener.onFileUpload();
        });
    }
}
