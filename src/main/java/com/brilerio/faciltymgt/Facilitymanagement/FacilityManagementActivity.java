package com.brilerio.faciltymgt.Facilitymanagement;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Facility management, opened from the dashboard's Facility Management tile. Bare for now: its task
 * list comes with the facility management screens.
 */
public class FacilityManagementActivity extends AppCompatActivity {
}
