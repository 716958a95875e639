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
    private int overall_day_booked;

    public BookedDatesModel(int start_date, int end_date, int start_time, int end_time, String status, int overall_day_booked) {
        this.start_date = start_date;
        this.end_date = end_date;
        this.start_time = start_time;
        this.end_time = end_time;
        this.status = status;
        this.overall_day_booked = overall_day_booked;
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

    public int getOverall_day_booked() {
        return overall_day_booked;
    }

    public void setOverall_day_booked(int overall_day_booked) {
        this.overall_day_booked = overall_day_booked;
    }
}
