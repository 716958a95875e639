package com.brilerio.faciltymgt.IssueManagement;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.faciltymgt.DynamicForm.DynamicFormChartFragment;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.databinding.ActivityViewIssueManagementBinding;

import org.json.JSONObject;

/**
 * The logged issues, in fl_issue. "from" ("Dashboard", "DynamicForm"), "selectedTitle" (the status
 * to list) and "startdate", "enddate" (the dashboard tiles' range, dd/MM/yyyy) may be missing: the drawer
 * and IssueManagement send none, and then every issue is listed.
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
            arguments.putString("startdate", getIntent().getStringExtra("startdate"));
            arguments.putString("enddate", getIntent().getStringExtra("enddate"));
            list.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_issue, list).commit();
        }
    }

    /**
     * A picked issue goes back to the dynamic form that asked for it. Otherwise it opens in
     * DynamicFormChartFragment ("view" mode) in fl_issue; Back returns to the list.
     */
    void onIssuePicked(JSONObject issue) {
        if ("DynamicForm".equals(from)) {
            Intent data = new Intent();
            data.putExtra("formId", issue.optString("Form_Id"));
            data.putExtra("recordId", issue.optString("Record_Id"));
            setResult(RESULT_OK, data);
            finish();
        } else {
            Bundle arguments = new Bundle();
            arguments.putString("from", "view");
            arguments.putString("formId", issue.optString("Form_Id"));
            arguments.putString("recordId", issue.optString("Record_Id"));
            arguments.putString("formTitle", getTitle().toString());
            DynamicFormChartFragment form = new DynamicFormChartFragment();
            form.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_issue, form).addToBackStack(null).commit();
        }
    }
}
