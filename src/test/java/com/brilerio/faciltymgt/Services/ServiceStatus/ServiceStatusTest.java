/*
 * Checks the service status screen: its title, four tabs named like the pager's four pages, and
 * that tab and page selection follow each other both ways, reading the shown page's text each
 * time.
 */
package com.brilerio.faciltymgt.Services.ServiceStatus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brilerio.faciltymgt.AppTestBase;
import com.brilerio.faciltymgt.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceStatusTest extends AppTestBase {

    @Test
    public void tabsAndPagesFollowEachOther() {
        ServiceStatus status = Robolectric.buildActivity(ServiceStatus.class).setup().get();
        TabLayout tabs = status.findViewById(R.id.service_status_tab_layout);
        ViewPager pager = status.findViewById(R.id.service_status_viewPager);
        assertEquals("Service Request", status.getSupportActionBar().getTitle());
        String[] names = {"Requested", "Pending", "Cancelled", "Completed"};
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) assertEquals(names[i], tabs.getTabAt(i).getText());

        // Selecting a tab must move the pager; idling lets the posted page change and the fragment
        // lifecycle run.
        tabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Cancelled services", shown(status));

        // The reverse direction: moving the pager must select the matching tab.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, tabs.getSelectedTabPosition());
        assertEquals("Completed services", shown(status));
    }

    /** The text of the page being shown (the only resumed one). */
    private static String shown(ServiceStatus status) {
        for (Fragment page : status.getSupportFragmentManager().getFragments())
            if (page.isResumed()) return ((TextView) ((android.view.ViewGroup) page.getView()).getChildAt(0)).getText().toString();
        return null;
    }
}
