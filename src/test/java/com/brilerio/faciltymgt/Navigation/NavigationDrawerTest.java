/*
 * Robolectric tests for the navigation drawer. @Before signs in and builds the drawer from the
 * intent the login screen started, so every test starts signed in. row() looks up a drawer row's
 * view holder, and tap() clicks that row and pops the activity it started. The tests check the
 * header, the title, the row labels and targets, and that logging out clears the session; a
 * sign-up from the resulting login screen must still be saved.
 */
package com.brilerio.faciltymgt.Navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.Dashboard.DashboardActivity;
import com.brilerio.faciltymgt.Facilities.FacilitiesActivity;
import com.brilerio.faciltymgt.IssueManagement.ViewIssueManagement;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.UserManagement.Login.LoginActivity;
import com.brilerio.faciltymgt.UserManagement.Signup.SignUpActivity;
import com.brilerio.faciltymgt.UserManagement.Signup.SignUpActivityTest;
import com.brilerio.faciltymgt.profile.ProfileActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class NavigationDrawerTest extends AppTestBase {

    private NavigationDrawer drawer;

    @Before
    public void openTheDrawerAfterSignIn() {
        LoginActivity login = signIn("9000000001", "9876543210", "demo@123");
        drawer = Robolectric.buildActivity(NavigationDrawer.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    private RecyclerView.ViewHolder row(int position) {
        // Returns null for a row that is not bound; all five rows fit on screen here.
        return drawer.<RecyclerView>findViewById(R.id.left_drawer).findViewHolderForAdapterPosition(position);
    }

    private Intent tap(int position) {
        row(position).itemView.performClick();
        // Returns null when the click started no activity, because the shadow queue is empty.
        return shadowOf(drawer).getNextStartedActivity();
    }

    @Test
    public void theDrawerShowsTheUserAndOpensEachScreen() {
        assertEquals("Asha Menon", drawer.<TextView>findViewById(R.id.tv_user_name).getText().toString());
        assertEquals("Dashboard", drawer.getTitle().toString());
        drawer.findViewById(R.id.menu_title).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());

        String[] rows = {"Dashboard", "Service", "Facilities", "Logged Issues", "Logout"};
        // Exactly five rows are expected, in this order.
        assertEquals(rows.length, drawer.<RecyclerView>findViewById(R.id.left_drawer).getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++)
            assertEquals(rows[i], row(i).itemView.<TextView>findViewById(R.id.tv_menu_item).getText().toString());
        // The Dashboard row starts nothing, because the drawer already shows the dashboard.
        assertEquals(null, tap(0));
        Intent service = tap(1);
        assertEquals(DashboardActivity.class.getName(), service.getComponent().getClassName());
        // The Service row opens DashboardActivity with the int extra "To" set to 1; the -1 default
        // tells a missing extra apart from any real value.
        assertEquals(1, service.getIntExtra("To", -1));
        assertEquals(FacilitiesActivity.class.getName(), tap(2).getComponent().getClassName());
        Intent issues = tap(3);
        assertEquals(ViewIssueManagement.class.getName(), issues.getComponent().getClassName());
        // Logged Issues opens the list with no extras, so it lists every issue.
        assertEquals(null, issues.getExtras());
    }

    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void signingOutClearsTheSessionAndASignUpOnTheLoginScreenIsSaved() throws Exception {
        // The Logout row finishes the drawer, opens the login screen and clears the logged-in
        // flag, the auth token and the user name.
        Intent login = tap(4);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(drawer.isFinishing());
        assertFalse(prefs().getIsUserLoggedIn());
        assertEquals("", prefs().getAuthToken());
        assertEquals("", prefs().getUserName());

        // The sign-up is started from the login screen that logout opened, to show a sign-up still
        // saves after the session is cleared.
        SignUpActivity signUp = SignUpActivityTest.open(Robolectric.buildActivity(LoginActivity.class, login).setup().get());
        SignUpActivityTest.signUp(signUp, "");
        waitUntil(signUp::isFinishing);
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertTrue(SignUpActivityTest.stored().contains("field32133=Ravi Sharma"));
    }
}
