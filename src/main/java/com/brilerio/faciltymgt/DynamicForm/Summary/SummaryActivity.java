package com.brilerio.faciltymgt.DynamicForm.Summary;

import androidx.appcompat.app.AppCompatActivity;

/** A field's summary. */
public class SummaryActivity extends AppCompatActivity {
}
