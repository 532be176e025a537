package com.norvenex.DTOs;

import java.util.Date;

/**
 * One customer-order reservation shown in an employee's time cell.
 */
public class CellReservedTimeDTO {
    private String startTime = "";
    private String endTime = "";
    private String customer = "";
    private String employee = "";
    private String kotNumber = "";
    private String order_number = "";
    private String invoiceNumber = "";
    private String unique_no = "";
    private String appKey = "";
    private String startDateTime = "";
    private String endDateTime = "";
    private String empID = "";
    private String cusID = "";
    private String cusEmail = "";
    private String receiptName = "";
    private String venue = "";
    private Date startDateTimeDateObj;
    private Date endDateTimeDateObj;

    public CellReservedTimeDTO() {
    }

    /**
     * The start and end times joined for display, for example "10:00 - 11:30".
     */
    public String getTimeRange() {
        return startTime + " - " + endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getEmployee() {
        return employee;
    }

    public void setEmployee(String employee) {
        this.employee = employee;
    }

    public void setKotNumber(String kotNumber) {
        this.kotNumber = kotNumber;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getUnique_no() {
        return unique_no;
    }

    public void setUnique_no(String unique_no) {
        this.unique_no = unique_no;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setStartDateTime(String startDateTime) {
        this.startDateTime = startDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public void setCusID(String cusID) {
        this.cusID = cusID;
    }

    public String getCusEmail() {
        return cusEmail;
    }

    public void setCusEmail(String cusEmail) {
        this.cusEmail = cusEmail;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getVenue() {
        return venue;
    }

    public Date getStartDateTimeDateObj() {
        return startDateTimeDateObj;
    }

    public void setStartDateTimeDateObj(Date startDateTimeDateObj) {
        this.startDateTimeDateObj = startDateTimeDateObj;
    }

    public Date getEndDateTimeDateObj() {
        return endDateTimeDateObj;
    }

    public void setEndDateTimeDateObj(Date endDateTimeDateObj) {
        this.endDateTimeDateObj = endDateTimeDateObj;
    }
}
