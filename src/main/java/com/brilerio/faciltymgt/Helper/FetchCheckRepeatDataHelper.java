package com.brilerio.faciltymgt.Helper;

import android.app.Activity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormResponse.Field;
import com.brilerio.faciltymgt.DynamicForm.DynamicFromInterface.ResponseInterface;

import java.util.List;

/** Fetches the data of a checkrepeats script. */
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
    }
}
