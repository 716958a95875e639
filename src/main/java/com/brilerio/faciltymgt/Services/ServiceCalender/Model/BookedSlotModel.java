package com.brilerio.faciltymgt.Services.ServiceCalender.Model;

import java.util.Objects;

/**
 * One booking of a service: its start and end as the server sends them ("yyyy-MM-dd HH:mm"), or
 * their time parts only. Two bookings with the same start and end are the same booking.
 */
public class BookedSlotModel {

    private String start_date;
    private String end_date;

    public BookedSlotModel() {
    }

    public BookedSlotModel(String start_date, String end_date) {
        this.start_date = start_date;
        this.end_date = end_date;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BookedSlotModel)) return false;
        BookedSlotModel other = (BookedSlotModel) o;
        return Objects.equals(start_date, other.start_date) && Objects.equals(end_date, other.end_date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(start_date, end_date);
    }
}
