/*
 * Holds the parameters of a request as a Gson-mapped bean. Callers fill it through the setters,
 * and Gson writes each field as JSON under the key named in its @SerializedName, so the annotation
 * strings, not the Java names, are what the server sees. Each setter stores its argument unchanged
 * and each getter returns it, with no checks or links between fields.
 */
package com.norvenex.api.model.request.HoldReceiptCustomerOrder;

import com.google.gson.annotations.SerializedName;

public class DownloadHoldReceiptCustomerOrderRequest {
    @SerializedName("action")
    private String action;

    /**
     * The Java field is named key but travels as key_id. Renaming the field leaves the wire name
     * alone, while editing the annotation changes what the receiver gets.
     */
    @SerializedName("key_id")
    private String key;

    @SerializedName("location_id")
    private String locationID;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("hold_receipt_status")
    private String holdReceiptStatus;

    /**
     * The flag fields are primitive ints, so a flag that is never set still goes out as 0. String
     * fields that are never set stay null, and default Gson settings leave them out of the JSON
     * entirely.
     */
    @SerializedName("is_data_sync_enable")
    private int is_data_sync_enable;

    @SerializedName("other_terminals_old_data_flag")
    private int other_terminals_old_data_flag;

    @SerializedName("is_open_bills_related_data_only")
    private int is_open_bills_related_data_only;

    @SerializedName("is_dual_pricing_enable")
    private int is_dual_pricing_enable;

    /**
     * Nothing in the class ties is_data_filter to the two filter_open_bill_* strings below, so a
     * caller that turns the filter on must set those strings itself.
     */
    @SerializedName("is_data_filter")
    private int is_data_filter;

    @SerializedName("filter_open_bill_original_key")
    private String filter_open_bill_original_key;

    @SerializedName("filter_open_bill_number")
    private String filter_open_bill_number;



    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getHoldReceiptStatus() {
        return holdReceiptStatus;
    }

    public void setHoldReceiptStatus(String holdReceiptStatus) {
        this.holdReceiptStatus = holdReceiptStatus;
    }

    public int getIs_data_sync_enable() {
        return is_data_sync_enable;
    }

    public void setIs_data_sync_enable(int is_data_sync_enable) {
        this.is_data_sync_enable = is_data_sync_enable;
    }

    public int getOther_terminals_old_data_flag() {
        return other_terminals_old_data_flag;
    }

    public void setOther_terminals_old_data_flag(int other_terminals_old_data_flag) {
        this.other_terminals_old_data_flag = other_terminals_old_data_flag;
    }

    public int getIs_open_bills_related_data_only() {
        return is_open_bills_related_data_only;
    }

    public void setIs_open_bills_related_data_only(int is_open_bills_related_data_only) {
        this.is_open_bills_related_data_only = is_open_bills_related_data_only;
    }

    public int getIs_dual_pricing_enable() {
        return is_dual_pricing_enable;
    }

    public void setIs_dual_pricing_enable(int is_dual_pricing_enable) {
        this.is_dual_pricing_enable = is_dual_pricing_enable;
    }

    public int getIs_data_filter() {
        return is_data_filter;
    }

    public void setIs_data_filter(int is_data_filter) {
        this.is_data_filter = is_data_filter;
    }

    public String getFilter_open_bill_original_key() {
        return filter_open_bill_original_key;
    }

    public void setFilter_open_bill_original_key(String filter_open_bill_original_key) {
        this.filter_open_bill_original_key = filter_open_bill_original_key;
    }

    public String getFilter_open_bill_number() {
        return filter_open_bill_number;
    }

    /**
     * Like every setter here, it stores the value without trimming or validation. An empty string
     * is sent as an empty JSON string, while null is omitted under default Gson settings.
     */
    public void setFilter_open_bill_number(String filter_open_bill_number) {
        this.filter_open_bill_number = filter_open_bill_number;
    }

}
