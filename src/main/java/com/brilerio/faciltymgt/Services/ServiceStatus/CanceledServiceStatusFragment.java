/*
 * A page with no logic: passing the layout to Fragment's constructor lets Fragment inflate it with
 * no onCreateView.
 */
package com.brilerio.faciltymgt.Services.ServiceStatus;

import androidx.fragment.app.Fragment;

import com.brilerio.faciltymgt.R;

/** A page of ServiceStatus: shows fragment_canceled_service_status. */
public class CanceledServiceStatusFragment extends Fragment {

    public CanceledServiceStatusFragment() {
        super(R.layout.fragment_canceled_service_status);
    }
}
