package com.brilerio.faciltymgt.DynamicForm.BottomSheet;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/** The choices the server gives for a field, in a bottom sheet; the chosen one goes back to the form. */
public class BottomSheetDropdown extends BottomSheetDialogFragment {

    public interface BottomSheetClickListener {
        void getSelectValues(String item, int position);
    }

    private final BottomSheetClickListener listener;
    private final boolean isForm;

    public BottomSheetDropdown(BottomSheetClickListener listener, boolean isForm) {
        this.listener = listener;
        this.isForm = isForm;
    }
}
