package com.norvenex.adapter;

/**
 * One shift end report (ShiftEndReports table), read for upload.
 */
public class ShiftReport {
    public int id;
    public String shift_id;
    public String start_date;
    public String end_date;
    public String user;
    public String report;
}
