/*
 * Shows the issue analysis screen by setting its layout; IssueManagement's analysis button opens
 * it.
 */
package com.brilerio.faciltymgt.IssueManagement;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.faciltymgt.R;

public class AnalysisIssueManagement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_analysis_issue_management);

    }


}
