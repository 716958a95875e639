/*
 * Bottom-sheet fragment that lists the slots passed to it as a JSON string array under the
 * argument key "slots". onCreateView inflates the layout and calls init, which decodes the JSON
 * with Gson into a string list and then hands that list to a TimeSelectedBottomSheetAdapter laid
 * out by a vertical LinearLayoutManager. Arguments must be set before the view is created.
 */
package com.brilerio.faciltymgt.Services.ServiceCalender.BottomSheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brilerio.faciltymgt.R;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class TimeSlotBottomSheet extends BottomSheetDialogFragment {

    private RecyclerView rvRecyler;

    private TimeSelectedBottomSheetAdapter adapter;

    /**
     * Starts empty but is replaced by the decoded list in init.
     */
    private ArrayList<String> slots = new ArrayList<>();

    public TimeSlotBottomSheet() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_time_slot_bottom_sheet, container, false);

        init(view);

        return view;
    }

    private void init(View view) {

        rvRecyler = view.findViewById(R.id.rv_slots_selected);

        // The argument bundle must carry "slots"; without a bundle getArguments() is null, and
        // without the key the decoded list is null, so the size call below fails.
        String slotsJson = getArguments().getString("slots");

        // The anonymous TypeToken subclass keeps the generic ArrayList<String> type so Gson builds
        // a list of strings.
        Type listType = new TypeToken<ArrayList<String>>() {}.getType();

        slots = new Gson().fromJson(slotsJson, listType);

        System.out.println("Slots size selected : " + slots.size());

        setupAdapter();
    }

    private void setupAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvRecyler.setLayoutManager(linearLayoutManager);

        adapter = new TimeSelectedBottomSheetAdapter(getContext(), slots);
        rvRecyler.setAdapter(adapter);
    }
}
