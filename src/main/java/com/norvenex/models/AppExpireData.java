/*
 * Plain holder for an application key paired with a start date and an expiry date, all kept as
 * strings; it does no parsing or date checking, so comparing dates is left to callers.
 */
package com.norvenex.models;

public class AppExpireData {
    private String id;
    private String startDate;
    private String appKey;
    private String expDate;

    public AppExpireData(String id, String startDate, String appKey, String expDate) {
        this.id = id;
        this.startDate = startDate;
        this.appKey = appKey;
        this.expDate = expDate;
    }

    /**
     * Leaves every field null, for callers that fill it through the setters.
     */
    public AppExpireData() {

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }
}
