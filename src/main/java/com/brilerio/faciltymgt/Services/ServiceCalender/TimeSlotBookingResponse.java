package com.brilerio.faciltymgt.Services.ServiceCalender;

/**
 * One hour of a service on a date: "HH:mm" start and end, its status ("Booked" or "Available")
 * and whether the user has chosen it.
 */
public class TimeSlotBookingResponse {

    String start_time;
    String end_time;
    private String status;
    boolean isSelected;

    public TimeSlotBookingResponse(String start_time, String end_time, String status) {
        this.start_time = start_time;
        this.end_time = end_time;
        this.status = status;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getStatus() {
        return status;
    }
}
