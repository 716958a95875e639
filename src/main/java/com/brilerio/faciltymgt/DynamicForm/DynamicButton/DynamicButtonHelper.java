package com.brilerio.faciltymgt.DynamicForm.DynamicButton;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.CommunicatorInterface;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.ResponseInterface;

import java.util.List;

/** Loads the buttons a form offers for a record in its state. */
public class DynamicButtonHelper {

    private final Activity activity;
    private final ResponseInterface responseInterface;
    private boolean vlist, inputInTagField;
    private String formId = "", recordId = "", formTitle = "";
    private CommunicatorInterface communicatorInterface;
    private List<DynamicButtonListClass> buttonList;
    private RecyclerView recyclerView;
    private DynamicButtonAdapter buttonAdapter;

    public DynamicButtonHelper(Activity activity, ResponseInterface responseInterface) {
        this.activity = activity;
        this.responseInterface = responseInterface;
    }

    public void callGetDynamicButtonsAPI(String formId) {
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
