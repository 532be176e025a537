/*
 * Describes a five-field request whose Gson SerializedName annotations fix the JSON keys as
 * action, app_key, location_id, invoice_number and data_type, whatever the Java field names are.
 * Fields start null, and Gson by default leaves null fields out when serializing, so an unset
 * field is absent from the output rather than sent empty.
 */
package com.norvenex.fiscalization.models;

import com.google.gson.annotations.SerializedName;

public class My2InvoiceRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("app_key")
    private String appKey;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("invoice_number")
    private String invoiceNumber;

    @SerializedName("data_type")
    private String dataType;

    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }

    public String getAppKey() { return appKey; }
    public void setAppKey(String appKey) { this.appKey = appKey; }

    public String getLocationId() { return locationId; }
    public void setLocationId(String locationId) { this.locationId = locationId; }

    public String getInvoiceNumber() { return invoiceNumber; }
    public void setInvoiceNumber(String invoiceNumber) { this.invoiceNumber = invoiceNumber; }

    public String getDataType() { return dataType; }
    public void setDataType(String dataType) { this.dataType = dataType; }
}
