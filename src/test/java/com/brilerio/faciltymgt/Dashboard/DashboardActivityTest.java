/*
 * Exercises DashboardActivity's bottom navigation and its Service page. The open helper passes the
 * "To" extra that picks the starting page, and the page helper reads whichever fragment sits in
 * R.id.main_content. The first test covers index 0, index 2 (which has no page of its own and
 * falls back to Home), index 1 (Service), and switching back by selecting the Home item. The
 * second test opens the Service page, expects two cards to be hidden, and checks that each visible
 * card starts its screen. It reads the started intents off the shadow activity in click order.
 */
package com.brilerio.faciltymgt.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.Home.HomeFragment;
import com.brilerio.faciltymgt.IssueManagement.IssueManagement;
import com.brilerio.faciltymgt.PaymentTransaction.TransactionDashboardActivity;
import com.brilerio.faciltymgt.Services.ServiceCalender.ServiceCalender;
import com.brilerio.faciltymgt.Services.ServiceStatus.ServiceStatus;
import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.Services.ServiceFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest extends AppTestBase {

    private DashboardActivity open(int to) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("To", to);
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    private Fragment page(DashboardActivity dashboard) {
        return dashboard.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    @Test
    public void toPicksThePageAndAnIndexWithoutAPageOpensHome() {
        // Both 0 and 2 must give the Home item selected, the "Dashboard" title and exactly
        // HomeFragment, not a subclass of it.
        for (int to : new int[]{0, 2}) {
            DashboardActivity dashboard = open(to);
            assertEquals(R.id.nav_home, dashboard.<BottomNavigationView>findViewById(R.id.bottom_nav).getSelectedItemId());
            assertEquals("Dashboard", dashboard.getTitle().toString());
            assertEquals(HomeFragment.class, page(dashboard).getClass());
        }
        DashboardActivity dashboard = open(1);
        assertTrue(page(dashboard) instanceof ServiceFragment);
        assertEquals("Service", dashboard.getTitle().toString());
        dashboard.<BottomNavigationView>findViewById(R.id.bottom_nav).setSelectedItemId(R.id.nav_home);
        // Idling the main looper runs the queued work before the page is read again.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(HomeFragment.class, page(dashboard).getClass());
    }

    @Test
    public void theServicePageCardsOpenTheirScreens() {
        DashboardActivity dashboard = open(1);
        // The catalog and feedback cards are hidden on this page; only the other four are clicked.
        for (int card : new int[]{R.id.cv_service_catalog, R.id.cv_feedback})
            assertEquals(View.GONE, dashboard.findViewById(card).getVisibility());
        dashboard.findViewById(R.id.cv_service_calender).performClick();
        // getNextStartedActivity takes the oldest started intent off the shadow's list. Each click
        // is therefore checked before the next one; otherwise an assert would pair with the wrong
        // screen.
        assertEquals(ServiceCalender.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.cv_service_status).performClick();
        assertEquals(ServiceStatus.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.findViewById(R.id.cv_service_request).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(IssueManagement.class.getName(), next.getComponent().getClassName());
        // The request card tags its intent with from = "Nav".
        assertEquals("Nav", next.getStringExtra("from"));
        dashboard.findViewById(R.id.cv_service_payment).performClick();
        assertEquals(TransactionDashboardActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }
}
