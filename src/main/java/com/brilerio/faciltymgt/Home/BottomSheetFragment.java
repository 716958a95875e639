/*
 * Lets the user pick a dashboard date range and passes it back through the getDates callback. The
 * dates are either typed into two fields or filled by a chip for the current year, month or week.
 * The filter button parses both fields with the same strict dd/MM/yyyy format. It calls back and
 * dismisses the sheet only when the end is not before the start; otherwise a message appears in
 * tvValidationBottomSheet and the sheet stays open.
 */
package com.brilerio.faciltymgt.Home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brilerio.faciltymgt.R;
import com.brilerio.faciltymgt.databinding.FragmentBottomSheetBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The dashboard's date filter: a start and an end date in dd/MM/yyyy, typed or filled by the year,
 * month and week chips, handed back through getDates once they make a range.
 */
public class BottomSheetFragment extends BottomSheetDialogFragment {

    private final getDates getDates;
    /**
     * One format both writes the chip dates and reads the typed ones, so both sides agree on
     * dd/MM/yyyy.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
    private FragmentBottomSheetBinding binding;

    public interface getDates {
        void getSetDates(String startDate, String endDate);
    }

    public BottomSheetFragment(getDates getDates) {
        this.getDates = getDates;
        // Strict parsing rejects a day 31 in February instead of rolling it into March.
        format.setLenient(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentBottomSheetBinding.inflate(inflater, container, false);
        // Each chip fills the current year, month or week (Sunday to Saturday).
        binding.chipGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Starts from today; only the day is moved, and the time of day is never shown.
            Calendar start = Calendar.getInstance();
            int period;
            if (checkedId == R.id.chip_year) {
                start.set(Calendar.DAY_OF_YEAR, 1);
                period = Calendar.YEAR;
            } else if (checkedId == R.id.chip_month) {
                start.set(Calendar.DAY_OF_MONTH, 1);
                period = Calendar.MONTH;
            } else if (checkedId == R.id.chip_week) {
                // The week starts on Sunday whatever day the locale's week starts on.
                start.setFirstDayOfWeek(Calendar.SUNDAY);
                // With Sunday as the first day, setting DAY_OF_WEEK to SUNDAY moves back to this
                // week's Sunday, so the end lands on the following Saturday.
                start.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                period = Calendar.WEEK_OF_YEAR;
            } else return;
            Calendar end = (Calendar) start.clone();
            // The end is one period after the start, less a day: from the 1st of April, adding a
            // month gives 1 May, and stepping back a day gives 30 April.
            end.add(period, 1);
            end.add(Calendar.DATE, -1);
            binding.etStartDateFilter.setText(format.format(start.getTime()));
            binding.etEndDateFilter.setText(format.format(end.getTime()));
        });
        binding.btFilterDashboard.setOnClickListener(v -> filter());
        return binding.getRoot();
    }

    private void filter() {
        String message;
        try {
            // parse throws ParseException on empty or malformed text, which the catch below turns
            // into the format message.
            Date start = format.parse(binding.etStartDateFilter.getText().toString().trim());
            Date end = format.parse(binding.etEndDateFilter.getText().toString().trim());
            // Equal dates pass, so a one-day range is allowed.
            if (!end.before(start)) {
                // Reformatting the parsed dates gives a typed one-digit day or month its leading
                // zero before it reaches the callback.
                getDates.getSetDates(format.format(start), format.format(end));
                dismiss();
                return;
            }
            message = "The end date is before the start date";
        } catch (ParseException e) {
            message = "Please enter the start and end dates as dd/MM/yyyy";
        }
        binding.tvValidationBottomSheet.setText(message);
        binding.tvValidationBottomSheet.setVisibility(View.VISIBLE);
    }
}
