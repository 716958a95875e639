package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The cells of a dlist row: the holders ReadEditableHelper switches between read-only and editable. */
public class DlistFieldRecyclerAdapter {

    public static class EditTextViewHolder extends RecyclerView.ViewHolder {
        public EditText editText;

        public EditTextViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class CheckboxViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;

        public CheckboxViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class EditTextAreaViewHolder extends RecyclerView.ViewHolder {
        public EditText etTxtArea;

        public EditTextAreaViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class TextAutoCompleteViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout relativeLayout;
        public ClearableAutoCompleteTextView autoCompleteTextView;
        public ImageButton autoButton;

        public TextAutoCompleteViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class DateViewHolder extends RecyclerView.ViewHolder {
        public EditText etDate;

        public DateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
