package com.norvenex.adapter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One cell of the time reservation grid: one hour (row hourIndex) of one employee (column
 * empIndex), with the customer-order bookings that fall in it. The same class also carries a
 * single booking row read from customerOrder (the *Str fields, duration, isBooking).
 */
public class BookingCell {
    public int empIndex;
    public int hourIndex;
    public String empId;
    public String hour;
    public Date cellStartDateTimeObj;
    public Date cellEndDateTimeObj;
    /** 1 when any minute of the hour is reserved, else 0. */
    public int status;
    public String mainInvoiceNumber;

    public List<String> durationList = new ArrayList<>();
    public List<String> startDateTime = new ArrayList<>();
    public List<String> endDateTime = new ArrayList<>();
    public List<String> displayStartTime = new ArrayList<>();
    public List<String> displayEndTime = new ArrayList<>();

    public String startDateTimeStr;
    public String endDateTimeStr;
    public String duration;
    public boolean isBooking;
}
