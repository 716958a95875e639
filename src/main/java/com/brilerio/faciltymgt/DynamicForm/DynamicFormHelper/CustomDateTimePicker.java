package com.brilerio.faciltymgt.DynamicForm.DynamicFormHelper;

import android.app.Activity;
import android.app.Dialog;

import java.util.Calendar;
import java.util.Date;

/** A dialog to pick a date and a time. */
public class CustomDateTimePicker {

    public interface ICustomDateTimeListener {
        void onSet(Dialog dialog, Calendar calendarSelected, Date dateSelected, int year, String monthFullName,
                   String monthShortName, int monthNumber, int date, String weekDayFullName, String weekDayShortName,
                   int hour24, int hour12, int min, int sec, String AM_PM, long timeInMillis);

        void onCancel();
    }

    private final Activity activity;
    private final ICustomDateTimeListener listener;
    private boolean is24HourFormat;
    private Calendar calendar = Calendar.getInstance();

    public CustomDateTimePicker(Activity activity, ICustomDateTimeListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Two digits: 5 becomes "05". */
    public static String pad(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    public void set24HourFormat(boolean is24HourFormat) {
        this.is24HourFormat = is24HourFormat;
    }

    public void setDate(Calendar calendar) {
        this.calendar = calendar;
    }

    public void showDialog() {
    }
}
