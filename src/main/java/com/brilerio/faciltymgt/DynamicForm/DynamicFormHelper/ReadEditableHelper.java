/*
 * Switches the input widgets of a dynamic form between read-only and editable looks. The first
 * four methods serve view holders of FormFragmentAdapter; the last five serve those of
 * DlistFieldRecyclerAdapter. Each method takes a flag and a holder, then sets focus, enabled
 * state, text color and background on the holder's widgets. Read-only fields get white text on
 * grey or black; editable ones get black text on an underline background. The only state shared
 * across calls is the Context, which is used to look up colors and drawables.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;

import androidx.core.content.ContextCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.brilerio.faciltymgt.DynamicForm.FormFragmentAdapter;
import com.brilerio.faciltymgt.R;

public class ReadEditableHelper {
    /**
     * Used only to resolve color and drawable resources, so it must stay usable for as long as the
     * helper is called.
     */
    private Context context;

    public ReadEditableHelper(Context context) {
        this.context = context;
    }

    //form read/edit

    public void readableEditableEditText(boolean readOnly, FormFragmentAdapter.EditTextViewHolder holder) {
        // Both branches set the same five properties, so a call with either flag fully overwrites
        // whatever an earlier call left on this EditText.
        if (readOnly){
            holder.editText.setFocusable(false);
            holder.editText.setCursorVisible(false);
            // Clearing touch-mode focus as well keeps a tap from focusing the field and opening
            // the keyboard.
            holder.editText.setFocusableInTouchMode(false);
            holder.editText.setTextColor(context.getResources().getColor(R.color.white));
            // A flat grey color replaces the underline drawable; the editable branch puts that
            // drawable back.
            holder.editText.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }else {
            holder.editText.setFocusable(true);
            holder.editText.setCursorVisible(true);
            // setFocusable(true) alone does not let a tap focus the view, so touch-mode focus is
            // turned back on here.
            holder.editText.setFocusableInTouchMode(true);
            holder.editText.setTextColor(context.getResources().getColor(R.color.black));
            holder.editText.setBackgroundResource(R.drawable.edittext_underline_back);
        }
    }

    public void readEditAutoCompleteTextView(boolean readOnly, FormFragmentAdapter.TextAutoCompleteViewHolder holder) {
        if (readOnly) {
            // A color resource loaded through getDrawable gives a plain black fill behind the
            // whole autocomplete row.
            holder.relativeLayout.setBackground(ContextCompat.getDrawable(context, R.color.black) );
            holder.autoCompleteTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            // Both the text view and its button are disabled, so the user can neither type nor use
            // the button while read-only.
            holder.autoCompleteTextView.setEnabled(false);
            holder.autoButton.setEnabled(false);
        }else {
            // The row has no background of its own: the black one of a read-only field goes.
            holder.relativeLayout.setBackground(null);
            holder.autoCompleteTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.autoCompleteTextView.setEnabled(true);
            holder.autoButton.setEnabled(true);
        }
    }

    public void readEditDate(boolean readOnly, FormFragmentAdapter.DateViewHolder holder) {
        if (readOnly) {
            holder.etDate.setFocusable(false);
            holder.etDate.setCursorVisible(false);
            holder.etDate.setTextColor(context.getResources().getColor(R.color.white));
            holder.etDate.setBackgroundColor(context.getResources().getColor(R.color.grey));
            // Index 2 of the relative compound drawables is the end slot, so the date field must
            // have an end icon set there. SRC_IN keeps the icon's shape and paints it white, to
            // match the white text on grey.
            holder.etDate.getCompoundDrawablesRelative()[2].setColorFilter(ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN);
        }else {
            // This branch sets only the text color, the background and the icon tint: black text,
            // the underline, and a black icon.
            holder.etDate.setTextColor(context.getResources().getColor(R.color.black));
            holder.etDate.setBackgroundResource(R.drawable.edittext_underline_back);
            holder.etDate.getCompoundDrawablesRelative()[2].setColorFilter(ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN);
        }

    }

    public void readEditTextArea(boolean readOnly, FormFragmentAdapter.EditTextAreaViewHolder holder) {
        if (readOnly) {
            holder.etTxtArea.setFocusable(false);
            holder.etTxtArea.setCursorVisible(false);
            holder.etTxtArea.setFocusableInTouchMode(false);
            holder.etTxtArea.setTextColor(context.getResources().getColor(R.color.white));
            holder.etTxtArea.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }else {
            holder.etTxtArea.setFocusable(true);
            holder.etTxtArea.setCursorVisible(true);
            holder.etTxtArea.setFocusableInTouchMode(true);
            holder.etTxtArea.setTextColor(context.getResources().getColor(R.color.black));
            holder.etTxtArea.setBackgroundResource(R.drawable.edittext_underline_back);
        }

    }

    //dynamic list read/edit

    public void dlistReadEditTextField(boolean readOnly, DlistFieldRecyclerAdapter.EditTextViewHolder holder) {
        if (readOnly){
            holder.editText.setFocusable(false);
            holder.editText.setCursorVisible(false);
            // This list variant sets no touch-mode focus when read-only, but the editable branch
            // still turns it on.
            holder.editText.setTextColor(context.getResources().getColor(R.color.white));
            holder.editText.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }else {
            holder.editText.setFocusable(true);
            holder.editText.setCursorVisible(true);
            holder.editText.setFocusableInTouchMode(true);
            holder.editText.setTextColor(context.getResources().getColor(R.color.black));
            holder.editText.setBackgroundResource(R.drawable.edittext_underline_back);
        }

    }



    public void dlistReadEditCheckBox(boolean readOnly, DlistFieldRecyclerAdapter.CheckboxViewHolder holder) {
        if (readOnly) {
            holder.checkBox.setEnabled(false);
            // Framework Color constants are used here instead of app color resources, so the
            // checkbox grey does not follow the app's R.color.grey.
            holder.checkBox.setTextColor(Color.GRAY);
            // CompoundButtonCompat tints the box drawable through the support library, so label
            // and box both turn grey when read-only and both turn black when editable.
            CompoundButtonCompat.setButtonTintList(holder.checkBox, ColorStateList.valueOf(Color.GRAY));
        }else {
            holder.checkBox.setEnabled(true);
            holder.checkBox.setTextColor(Color.BLACK);
            CompoundButtonCompat.setButtonTintList(holder.checkBox, ColorStateList.valueOf(Color.BLACK));
        }

    }


    public void dlistReadEditTextArea(boolean readOnly, DlistFieldRecyclerAdapter.EditTextAreaViewHolder holder) {
        if (readOnly) {
            holder.etTxtArea.setFocusable(false);
            holder.etTxtArea.setCursorVisible(false);
            holder.etTxtArea.setFocusableInTouchMode(false);
            // Same scheme as the form text area: white on grey when read-only, and black on the
            // underline drawable when editable.
            holder.etTxtArea.setTextColor(context.getResources().getColor(R.color.white));
            holder.etTxtArea.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }else {
            holder.etTxtArea.setFocusable(true);
            holder.etTxtArea.setCursorVisible(true);
            holder.etTxtArea.setFocusableInTouchMode(true);
            holder.etTxtArea.setTextColor(context.getResources().getColor(R.color.black));
            holder.etTxtArea.setBackgroundResource(R.drawable.edittext_underline_back);
        }

    }

    public void dlistReadEditAutoCompleteTextView(boolean readOnly, DlistFieldRecyclerAdapter.TextAutoCompleteViewHolder holder) {
        if (readOnly) {
            // Unlike the form version, both branches here set a drawable: a black autocomplete
            // background when read-only and a bottom-line background when editable.
            holder.relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.autocomplete_bg_black) );
            holder.autoCompleteTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.autoCompleteTextView.setEnabled(false);
            holder.autoButton.setEnabled(false);
        }else {
            holder.relativeLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bottom_lne_bg) );
            holder.autoCompleteTextView.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.autoCompleteTextView.setEnabled(true);
            holder.autoButton.setEnabled(true);
        }
    }


    /**
     * This date holder gets white-on-grey and loses all focus when read-only; unlike readEditDate,
     * it has no end-icon tint in either branch.
     */
    public void dlistReadableEditableEditText(boolean readOnly, DlistFieldRecyclerAdapter.DateViewHolder holder) {
        if (readOnly){
            holder.etDate.setFocusable(false);
            holder.etDate.setCursorVisible(false);
            holder.etDate.setFocusableInTouchMode(false);
            holder.etDate.setTextColor(context.getResources().getColor(R.color.white));
            holder.etDate.setBackgroundColor(context.getResources().getColor(R.color.grey));
        }else {
            // Restores only the black text and the underline background; focus settings are left
            // as they are.
            holder.etDate.setTextColor(context.getResources().getColor(R.color.black));
            holder.etDate.setBackgroundResource(R.drawable.edittext_underline_back);
        }
    }
}
