/*
 * A page with no logic: the layout passed to Fragment's constructor is inflated by Fragment with
 * no onCreateView.
 */
package com.brilerio.faciltymgt.Services.ServiceStatus;

import androidx.fragment.app.Fragment;

import com.brilerio.faciltymgt.R;

/** A page of ServiceStatus: shows fragment_pending_service_status. */
public class PendingServiceStatusFragment extends Fragment {

    public PendingServiceStatusFragment() {
        super(R.layout.fragment_pending_service_status);
    }
}
