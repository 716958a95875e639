package com.brilerio.faciltymgt.DynamicForm;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** Confirms a form's action button before it runs. */
public class BottomSheetStatusDialogFragment extends BottomSheetDialogFragment {

    public interface StatusBottomSheetClickListener {
        void changeStatus(String buttonTitle, String nextState);
    }

    private final StatusBottomSheetClickListener listener;

    public BottomSheetStatusDialogFragment(StatusBottomSheetClickListener listener) {
        this.listener = listener;
    }
}
