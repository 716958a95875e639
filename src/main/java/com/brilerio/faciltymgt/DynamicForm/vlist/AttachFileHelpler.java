package com.brilerio.faciltymgt.DynamicForm.vlist;

import android.app.Activity;

/** Uploads a picked file as an attachment of a saved record. */
public class AttachFileHelpler {

    public interface AttachFileListener {
        void onFileUpload();
    }

    private final Activity activity;
    private final AttachFileListener listener;
    private boolean attachFileClicked;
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

    public void uploadFile() {
    }
}
