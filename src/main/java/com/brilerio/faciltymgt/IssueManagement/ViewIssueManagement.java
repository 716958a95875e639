package com.brilerio.faciltymgt.IssueManagement;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.databinding.ActivityViewIssueManagementBinding;

import org.json.JSONObject;

/**
 * The logged issues, in fl_issue. "from" ("Dashboard", "DynamicForm") and "selectedTitle" (the status
 * to list) may be missing: the drawer and IssueManagement send neither, and then every issue is listed.
 */
public class ViewIssueManagement extends AppCompatActivity {

    private String from;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityViewIssueManagementBinding.inflate(getLayoutInflater()).getRoot());
        from = getIntent().getStringExtra("from");
        String selectedTitle = getIntent().getStringExtra("selectedTitle");
        if (selectedTitle == null) selectedTitle = "";
        setTitle(selectedTitle.isEmpty() ? "Issue Details" : selectedTitle);
        if (savedInstanceState == null) {
            ViewIssueMngFragment list = new ViewIssueMngFragment();
            Bundle arguments = new Bundle();
            arguments.putString("selectedTitle", selectedTitle);
            list.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_issue, list).commit();
        }
    }

    /**
     * A picked issue goes back to the dynamic form that asked for it. Otherwise it opens in
     * DynamicFormChartFragment ("view" mode) in fl_issue, which comes with the dynamic forms.
     */
    void onIssuePicked(JSONObject issue) {
        if ("DynamicForm".equals(from)) {
            Intent data = new Intent();
            data.putExtra("formId", issue.optString("Form_Id"));
            data.putExtra("recordId", issue.optString("Record_Id"));
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
