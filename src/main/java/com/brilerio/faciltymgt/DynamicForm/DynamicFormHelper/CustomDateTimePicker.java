/*
 * Builds a dialog with a date picker above a time picker inside a scroll view, both starting from
 * calendar. Set builds a fresh Calendar from the pickers, with seconds and milliseconds zeroed,
 * and passes it to onSet together with fields derived from it; Cancel calls onCancel.
 * set24HourFormat and setDate take effect only for dialogs shown after they are called.
 */
package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** A dialog to pick a date and a time: Set hands the choice to the listener, Cancel says so. */
public class CustomDateTimePicker {

    public interface ICustomDateTimeListener {
        /**
         * monthNumber is Calendar.MONTH, which is zero-based (January is 0). The month and weekday
         * names follow the default locale, and hour12 runs from 1 to 12.
         */
        void onSet(Dialog dialog, Calendar calendarSelected, Date dateSelected, int year, String monthFullName,
                   String monthShortName, int monthNumber, int date, String weekDayFullName, String weekDayShortName,
                   int hour24, int hour12, int min, int sec, String AM_PM, long timeInMillis);

        void onCancel();
    }

    private final Activity activity;
    private final ICustomDateTimeListener listener;
    private boolean is24HourFormat;
    /**
     * Defaults to the current time at construction. setDate stores the caller's instance rather
     * than a copy.
     */
    private Calendar calendar = Calendar.getInstance();

    public CustomDateTimePicker(Activity activity, ICustomDateTimeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Two digits: 5 becomes "05". */
    public static String pad(int value) {
        // Values of 10 and above are returned unchanged.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void set24HourFormat(boolean is24HourFormat) {
        this.is24HourFormat = is24HourFormat;
    }

    public void setDate(Calendar calendar) {
        this.calendar = calendar;
    }

    public void showDialog() {
        DatePicker datePicker = new DatePicker(activity);
        datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        TimePicker timePicker = new TimePicker(activity);
        timePicker.setIs24HourView(is24HourFormat);
        // TimePicker.setHour and setMinute need API 23 or later.
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        LinearLayout pickers = new LinearLayout(activity);
        pickers.setOrientation(LinearLayout.VERTICAL);
        pickers.addView(datePicker);
        pickers.addView(timePicker);
        // The scroll view lets the two pickers be scrolled when together they are taller than the
        // dialog.
        ScrollView view = new ScrollView(activity);
        view.addView(pickers);
        new AlertDialog.Builder(activity)
                .setView(view)
                .setPositiveButton("Set", (dialog, which) -> {
                    // A fresh Calendar, so the starting calendar is left unchanged. It uses the
                    // default time zone.
                    Calendar c = Calendar.getInstance();
                    c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    // Calendar.set leaves the milliseconds from getInstance, so they are zeroed
                    // here and timeInMillis falls on a whole minute.
                    c.set(Calendar.MILLISECOND, 0);
                    listener.onSet((Dialog) dialog, c, c.getTime(), c.get(Calendar.YEAR), format(c, "MMMM"), format(c, "MMM"),
                            c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), format(c, "EEEE"), format(c, "EEE"),
                            c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.HOUR) == 0 ? 12 : c.get(Calendar.HOUR),
                            c.get(Calendar.MINUTE), c.get(Calendar.SECOND), c.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM",
                            c.getTimeInMillis());
                })
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }

    /**
     * Formats with the default locale: "MMMM" and "EEEE" give full names, "MMM" and "EEE" short
     * ones.
     */
    private static String format(Calendar calendar, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.getTime());
    }
}
