package com.norvenex.fragments.modelClass;

/**
 * One customer order (appointment) of an employee, as read from the customerOrder table.
 */
public class CalenderOrder {
    public String endDate;
    public String duration;
    public String dateTime;
    public String cusId;
    public String orederNo;
    public String order_invoice_number;
}
