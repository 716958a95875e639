/*
 * Shows a list with one fixed sample row, a maintenance charge of 3000, using the same detail
 * adapter as the dashboard activity. onCreateView inflates the layout, init finds the list view
 * and creates the backing list, and setDummyData adds the row and attaches the adapter.
 * setDummyData needs init to have run first, because it adds to the list that init creates.
 */
package com.brilerio.faciltymgt.PaymentTransaction;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilerio.faciltymgt.R;

import java.util.ArrayList;

public class TransactionDashboardFragment extends Fragment {

    private RecyclerView recyclerView;
    private TransactionDetailAdapter adapter;
    private ArrayList<TransactionDetailModel> transactionDetailModelArrayList;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_dashboard, container, false);

        init(view);
        setDummyData();

        return view;
    }

    private void init(View view) {
        recyclerView = view.findViewById(R.id.transaction_detail_recyleview);
        transactionDetailModelArrayList = new ArrayList<>();
    }

    private void setAdapter() {
        // getActivity() gives the adapter the context it uses for the amount colour. It is called
        // while the view is being created, when the fragment has a host activity.
        adapter = new TransactionDetailAdapter(getActivity(), transactionDetailModelArrayList);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setItemViewCacheSize(transactionDetailModelArrayList.size());
        recyclerView.setAdapter(adapter);
    }

    private void setDummyData() {
        TransactionDetailModel transactionDetailModel = new TransactionDetailModel();
        transactionDetailModel.setTitle("Maintainence Charge");
        // Unlike the activity's sample rows, this amount has no sign or currency symbol. The
        // adapter shows the string exactly as given.
        transactionDetailModel.setAmount("3000");
        transactionDetailModelArrayList.add(transactionDetailModel);
        setAdapter();
    }
}
