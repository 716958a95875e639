/*
 * Builds a DatePickerDialog preset from the date string, or from the current date when that string
 * does not parse, and hands the picked date to the caller's listener.
 */
package com.brilerio.faciltymgt.Utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Objects;

/** A date picker dialog that opens at the given date (previewSDF; "" opens at today). */
public class DatePick extends DialogFragment {

    private final String date;
    private final DatePickerDialog.OnDateSetListener listener;

    public DatePick(String date, DatePickerDialog.OnDateSetListener listener) {
        this.date = date;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        try {
            // requireNonNull turns a null parse result into an exception, so that case also lands
            // on today.
            c.setTime(Objects.requireNonNull(StaticVariables.previewSDF.parse(date)));
        } catch (Exception e) {
            // "" or another text: today
        }
        // Calendar.MONTH counts from 0, as DatePickerDialog does, so it is passed on unchanged.
        return new DatePickerDialog(requireContext(), listener, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
