/*
 * Maps each page position to a status fragment for a FragmentPagerAdapter. The page count is
 * whatever number the caller passes in.
 */
package com.brilerio.faciltymgt.Services.ServiceStatus;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The pages of ServiceStatus, in the order of its tabs: Requested, Pending, Cancelled, Completed.
 */
public class ServiceStatusViewPagerAdapter extends FragmentPagerAdapter {

    private final int totalTabs;

    public ServiceStatusViewPagerAdapter(FragmentManager fm, Context context, int totalTabs) {
        // With this behavior only the page on screen is resumed; the other pages stop at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.totalTabs = totalTabs;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RequestedServiceStatusFragment();
            case 1:
                return new PendingServiceStatusFragment();
            case 2:
                return new CanceledServiceStatusFragment();
            // The default branch covers position 3 and any higher position, so a count above four
            // repeats the Completed page.
            default:
                return new CompletedServiceStatusFragment();
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
