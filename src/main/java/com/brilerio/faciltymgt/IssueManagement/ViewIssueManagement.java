package com.brilerio.faciltymgt.IssueManagement;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.brilerio.faciltymgt.databinding.ActivityViewIssueManagementBinding;

/** The logged issues. */
public class ViewIssueManagement extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityViewIssueManagementBinding.inflate(getLayoutInflater()).getRoot());
    }
}
