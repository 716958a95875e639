package com.brilerio.faciltymgt.vistdlist;

import androidx.appcompat.app.AppCompatActivity;

/** The rows of the form's dlists, a tab each. */
public class TabDlistActivity extends AppCompatActivity {
}
