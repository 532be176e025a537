package com.norvenex.DTOs;

/**
 * One saved shift-end report; reportJson holds the report as JSON text.
 */
public class ShiftReportsDTO {
    private String shiftID = "";
    private String startTime = "";
    private String endTime = "";
    private String user = "";
    private String reportJson = "";
    private int isBackup;

    public ShiftReportsDTO() {
    }

    public void setShiftID(String shiftID) {
        this.shiftID = shiftID;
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

    public void setUser(String user) {
        this.user = user;
    }

    public String getReportJson() {
        return reportJson;
    }

    public void setReportJson(String reportJson) {
        this.reportJson = reportJson;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }
}
