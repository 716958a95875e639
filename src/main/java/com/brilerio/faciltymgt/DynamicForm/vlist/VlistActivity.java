package com.brilerio.faciltymgt.DynamicForm.vlist;

import androidx.appcompat.app.AppCompatActivity;

/** The records of a vlist field's form. */
public class VlistActivity extends AppCompatActivity {
}
