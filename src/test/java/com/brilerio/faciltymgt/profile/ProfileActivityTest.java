/*
 * Checks that the profile screen shows the signed-in user's name, address, email and number from
 * the stored session, and that Up starts the navigation drawer.
 */
package com.brilerio.faciltymgt.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.Navigation.NavigationDrawer;
import com.brilerio.faciltymgt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends AppTestBase {

    /**
     * Reads the current text of the EditText with the given id.
     */
    private String text(ProfileActivity profile, int id) {
        return profile.<EditText>findViewById(id).getText().toString();
    }

    @Test
    public void showsTheStoredUserAndUpReturnsToTheShell() {
        signIn();
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Profile", profile.getSupportActionBar().getTitle().toString());
        assertEquals("Asha Menon", text(profile, R.id.et_profile_name));
        assertEquals("Flat 204, Tower B, Lakeview Residency", text(profile, R.id.et_profile_address));
        assertEquals("asha.menon@lakeview.example", text(profile, R.id.et_profile_email_id));
        assertEquals("9876543210", text(profile, R.id.et_profile_number));

        // Up arrives as the home menu item; tapping it must start the drawer screen.
        shadowOf(profile).clickMenuItem(android.R.id.home);
        assertEquals(NavigationDrawer.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }
}
