/*
 * Describes a ten-field request whose Gson SerializedName annotations fix each JSON key in
 * snake_case, such as key_id, open_date, shift_id and system_code, whatever the Java field names
 * are. Four keys, action, location_id, invoice_number and data_type, are spelled the same as in
 * My2InvoiceRequest. All fields start null and are not validated, and under Gson defaults any
 * field left null is omitted from the serialized JSON.
 */
package com.norvenex.fiscalization.models;

import com.google.gson.annotations.SerializedName;

public class ZimraFiscalizationRequest {
    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyId;

    @SerializedName("location_id")
    private String locationId;

    /**
     * openDate and closeDate are plain strings, so no date format is checked here; whatever text
     * the caller sets is sent unchanged under open_date and close_date.
     */
    @SerializedName("open_date")
    private String openDate;

    @SerializedName("invoice_cashier")
    private String invoiceCashier;

    @SerializedName("invoice_number")
    private String invoiceNumber;

    @SerializedName("data_type")
    private String dataType;

    /**
     * shiftId is also a string, so a numeric shift such as 7 must be set as "7" and is serialized
     * as a JSON string, not a number.
     */
    @SerializedName("shift_id")
    private String shiftId;

    @SerializedName("close_date")
    private String closeDate;

    @SerializedName("system_code")
    private String systemCode;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getOpenDate() {
        return openDate;
    }

    public void setOpenDate(String openDate) {
        this.openDate = openDate;
    }

    public String getInvoiceCashier() {
        return invoiceCashier;
    }

    public void setInvoiceCashier(String invoiceCashier) {
        this.invoiceCashier = invoiceCashier;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }
}
