package com.brilerio.faciltymgt.Services.ServiceCalender.Model;

/**
 * One booking reduced to days of the month and whole hours, with the day's status ("hold",
 * "unavailable" or "old") and the hours of that day still free after it.
 */
public class BookedDatesModel {

    private int start_date;
    private int end_date;
    private int start_time;
    private int end_time;
    private String status;
    private int remaining_hours;

    public BookedDatesModel(int start_date, int end_date, int start_time, int end_time, String status, int remaining_hours) {
        this.start_date = start_date;
        this.end_date = end_date;
        this.start_time = start_time;
        this.end_time = end_time;
        this.status = status;
        this.remaining_hours = remaining_hours;
    }

    public int getStart_date() {
        return start_date;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRemaining_hours() {
        return remaining_hours;
    }

    public void setRemaining_hours(int remaining_hours) {
        this.remaining_hours = remaining_hours;
    }
}
