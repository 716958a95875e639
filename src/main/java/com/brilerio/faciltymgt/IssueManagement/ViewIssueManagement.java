package com.brilerio.faciltymgt.IssueManagement;

import androidx.appcompat.app.AppCompatActivity;

/** The list of logged issues. */
public class ViewIssueManagement extends AppCompatActivity {
}
