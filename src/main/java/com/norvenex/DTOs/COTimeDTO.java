package com.norvenex.DTOs;

import java.util.Date;

/**
 * Start and end of a customer-order reservation, kept both as "yyyy-MM-dd HH:mm:ss" text and as
 * hour, minute and duration parts.
 */
public class COTimeDTO {
    private String startDate = "";
    private String endDate = "";
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;
    private int durationHour;
    private int durationMinute;
    private Date startDateTimeObj;
    private Date endDateTimeObj;

    public COTimeDTO() {
    }

    /**
     * Field-by-field copy. A null argument leaves every field at its default.
     */
    public COTimeDTO(COTimeDTO coTimeDTO) {
        if (coTimeDTO != null) {
            this.startDate = coTimeDTO.startDate;
            this.endDate = coTimeDTO.endDate;
            this.startHour = coTimeDTO.startHour;
            this.startMinute = coTimeDTO.startMinute;
            this.endHour = coTimeDTO.endHour;
            this.endMinute = coTimeDTO.endMinute;
            this.durationHour = coTimeDTO.durationHour;
            this.durationMinute = coTimeDTO.durationMinute;
            this.startDateTimeObj = coTimeDTO.startDateTimeObj;
            this.endDateTimeObj = coTimeDTO.endDateTimeObj;
        }
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getDurationHour() {
        return durationHour;
    }

    public void setDurationHour(int durationHour) {
        this.durationHour = durationHour;
    }

    public int getDurationMinute() {
        return durationMinute;
    }

    public void setDurationMinute(int durationMinute) {
        this.durationMinute = durationMinute;
    }

    public Date getStartDateTimeObj() {
        return startDateTimeObj;
    }

    public void setStartDateTimeObj(Date startDateTimeObj) {
        this.startDateTimeObj = startDateTimeObj;
    }

    public Date getEndDateTimeObj() {
        return endDateTimeObj;
    }

    public void setEndDateTimeObj(Date endDateTimeObj) {
        this.endDateTimeObj = endDateTimeObj;
    }
}
