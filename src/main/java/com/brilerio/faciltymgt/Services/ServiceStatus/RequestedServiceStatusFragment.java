/*
 * A page with no logic: the layout passed to Fragment's constructor is inflated by Fragment with
 * no onCreateView.
 */
package com.brilerio.faciltymgt.Services.ServiceStatus;

import androidx.fragment.app.Fragment;

import com.brilerio.faciltymgt.R;

/** A page of ServiceStatus: shows fragment_requested_service_status. */
public class RequestedServiceStatusFragment extends Fragment {

    public RequestedServiceStatusFragment() {
        super(R.layout.fragment_requested_service_status);
    }
}
