/*
 * Shows the service page, with four cards that open the calendar, status, issue request and
 * payment screens. The binding lives only in onCreateView, because nothing after that uses it.
 */
package com.brilerio.faciltymgt.Services;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brilerio.faciltymgt.IssueManagement.IssueManagement;
import com.brilerio.faciltymgt.PaymentTransaction.TransactionDashboardActivity;
import com.brilerio.faciltymgt.Services.ServiceCalender.ServiceCalender;
import com.brilerio.faciltymgt.Services.ServiceStatus.ServiceStatus;
import com.brilerio.faciltymgt.databinding.FragmentServiceBinding;

/** DashboardActivity's service page: a card for each service screen. */
public class ServiceFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentServiceBinding binding = FragmentServiceBinding.inflate(inflater, container, false);
        binding.cvServiceCalender.setOnClickListener(v -> startActivity(new Intent(getActivity(), ServiceCalender.class)));
        binding.cvServiceStatus.setOnClickListener(v -> startActivity(new Intent(getActivity(), ServiceStatus.class)));
        binding.cvServiceRequest.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), IssueManagement.class);
            // IssueManagement receives "Nav" under "from"; the other cards start their screens
            // with no extras.
            intent.putExtra("from", "Nav");
            startActivity(intent);
        });
        binding.cvServicePayment.setOnClickListener(v -> startActivity(new Intent(getActivity(), TransactionDashboardActivity.class)));
        return binding.getRoot();
    }
}
