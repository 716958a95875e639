/*
 * A page with no logic: the layout passed to Fragment's constructor is inflated by Fragment with
 * no onCreateView.
 */
package com.brilerio.faciltymgt.Services.ServiceStatus;

import androidx.fragment.app.Fragment;

import com.brilerio.faciltymgt.R;

/** A page of ServiceStatus: shows fragment_completed_service_status. */
public class CompletedServiceStatusFragment extends Fragment {

    public CompletedServiceStatusFragment() {
        super(R.layout.fragment_completed_service_status);
    }
}
