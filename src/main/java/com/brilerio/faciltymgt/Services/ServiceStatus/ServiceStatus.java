/*
 * Activity showing service requests under four tabs, Requested, Pending, Cancelled and Completed,
 * paged by a ViewPager. The tabs are added before the pager adapter is built because the adapter's
 * page count comes from tabLayout.getTabCount(). Page swipes update the selected tab through
 * TabLayoutOnPageChangeListener and tab taps move the pager, so each stays in step with the other.
 * The action-bar up arrow finishes the activity.
 */
package com.brilerio.faciltymgt.Services.ServiceStatus;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brilerio.faciltymgt.R;

public class ServiceStatus extends AppCompatActivity {
    ViewPager serviceViewPager;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_status);

        // Needs a theme that supplies an action bar; getSupportActionBar() returns null otherwise.
        getSupportActionBar().setTitle("Service Request");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        tabLayout = findViewById(R.id.service_status_tab_layout);
        serviceViewPager = findViewById(R.id.service_status_viewPager);
        //set tab's text
        setTabTitle();
        //sync selected tab with page swipes
        serviceViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        //tab setup with viewPager
        ServiceStatusViewPagerAdapter serviceStatusViewPagerAdapter = new ServiceStatusViewPagerAdapter(getSupportFragmentManager(), this, tabLayout.getTabCount());
        serviceViewPager.setAdapter(serviceStatusViewPagerAdapter);
        //manage click on viewPager with tab
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                serviceViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow, android.R.id.home, is handled here; every other item goes to the
        // superclass.
        switch (item.getItemId()){
            case android.R.id.home:
        finish();
        return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setTabTitle() {
        tabLayout.addTab(tabLayout.newTab().setText("Requested"));
        tabLayout.addTab(tabLayout.newTab().setText("Pending"));
        tabLayout.addTab(tabLayout.newTab().setText("Cancelled"));
        tabLayout.addTab(tabLayout.newTab().setText("Completed"));
        // GRAVITY_FILL spreads the four tabs evenly across the full width.
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }
}
