/*
 * A bottom sheet with two buttons: OK dismisses the sheet and then calls changeStatus, and Cancel
 * dismisses it without calling the listener.
 */
package com.brilerio.faciltymgt.DynamicForm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilerio.faciltymgt.databinding.FragmentBottomSheetStatusDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Confirms a form's action button ("extra_title") before it runs: OK hands the button's title and its
 * click script ("click") to the listener.
 */
public class BottomSheetStatusDialogFragment extends BottomSheetDialogFragment {

    public interface StatusBottomSheetClickListener {
        /**
         * nextState receives the "click" argument. That argument is read when OK is tapped, not
         * when the view is built.
         */
        void changeStatus(String buttonTitle, String nextState);
    }

    private final StatusBottomSheetClickListener listener;

    public BottomSheetStatusDialogFragment(StatusBottomSheetClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentBottomSheetStatusDialogBinding binding = FragmentBottomSheetStatusDialogBinding.inflate(inflater, container, false);
        String title = getArguments().getString("extra_title");
        binding.textTitle.setText(title);
        binding.btnOk.setOnClickListener(v -> {
            dismiss();
            // The arguments are read again at click time. dismiss runs first, so the sheet is
            // already closing when the listener acts.
            listener.changeStatus(title, getArguments().getString("click"));
        });
        binding.btnCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }
}
