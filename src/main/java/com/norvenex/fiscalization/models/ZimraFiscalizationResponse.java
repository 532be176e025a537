/*
 * Holds eighteen String result values, each initialized to the empty string, so a getter on a
 * fresh instance returns "" rather than null until a setter replaces it. Every accessor is a
 * direct read or write with no validation, and no field is derived from another. Numbers, dates,
 * identifiers and URLs are all stored as text, which leaves parsing and comparison to callers.
 */
package com.norvenex.fiscalization.models;

public class ZimraFiscalizationResponse {
    private String status = "";
    private String error = "";
    private String QRUrl = "";
    private String fiscalDayStatus = "";
    private String fiscalDayDescription = "";
    private String fiscalDayError = "";
    /**
     * lastReceiptGlobalNo and lastFiscalDayNo are strings, so comparing them directly is lexical:
     * "10".compareTo("9") is negative, which places receipt 10 before receipt 9. Parse them to
     * numbers before ordering or incrementing them.
     */
    private String lastReceiptGlobalNo = "";
    /**
     * deviceID and systemDeviceId are two separate fields, and setting one leaves the other
     * unchanged, so code that needs a device id must choose which one it reads.
     */
    private String deviceID = "";
    private String lastFiscalDayNo = "";
    private String operationID = "";
    /**
     * receiptQRCodeFormated and QRUrl are also independent. Several names here differ from
     * InvoiceTaxQRSignature (systemInvoiceNo versus systemInvoiceNumber, systemDayNo versus
     * systemDayNumber, systemDeviceSerialNo versus systemDeviceSerialNumber), so copying between
     * the two types cannot rely on matching names.
     */
    private String receiptQRCodeFormated = "";
    private String systemInvoiceNo = "";
    private String systemDayNo = "";
    private String systemDeviceSerialNo = "";
    private String systemDeviceId = "";
    private String systemReferenceUrl = "";
    /**
     * systemDayOpened and systemDayClosed are unrelated strings; nothing checks that only one of
     * them is set or that either holds a particular value.
     */
    private String systemDayOpened = "";
    private String systemDayClosed = "";

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getQRUrl() {
        return QRUrl;
    }

    public void setQRUrl(String QRUrl) {
        this.QRUrl = QRUrl;
    }

    public String getFiscalDayStatus() {
        return fiscalDayStatus;
    }

    public void setFiscalDayStatus(String fiscalDayStatus) {
        this.fiscalDayStatus = fiscalDayStatus;
    }

    public String getFiscalDayDescription() {
        return fiscalDayDescription;
    }

    public void setFiscalDayDescription(String fiscalDayDescription) {
        this.fiscalDayDescription = fiscalDayDescription;
    }

    public String getFiscalDayError() {
        return fiscalDayError;
    }

    public void setFiscalDayError(String fiscalDayError) {
        this.fiscalDayError = fiscalDayError;
    }

    public String getLastReceiptGlobalNo() {
        return lastReceiptGlobalNo;
    }

    public void setLastReceiptGlobalNo(String lastReceiptGlobalNo) {
        this.lastReceiptGlobalNo = lastReceiptGlobalNo;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getLastFiscalDayNo() {
        return lastFiscalDayNo;
    }

    public void setLastFiscalDayNo(String lastFiscalDayNo) {
        this.lastFiscalDayNo = lastFiscalDayNo;
    }

    public String getOperationID() {
        return operationID;
    }

    public void setOperationID(String operationID) {
        this.operationID = operationID;
    }

    public String getReceiptQRCodeFormated() {
        return receiptQRCodeFormated;
    }

    public void setReceiptQRCodeFormated(String receiptQRCodeFormated) {
        this.receiptQRCodeFormated = receiptQRCodeFormated;
    }

    public String getSystemInvoiceNo() {
        return systemInvoiceNo;
    }

    public void setSystemInvoiceNo(String systemInvoiceNo) {
        this.systemInvoiceNo = systemInvoiceNo;
    }

    public String getSystemDayNo() {
        return systemDayNo;
    }

    public void setSystemDayNo(String systemDayNo) {
        this.systemDayNo = systemDayNo;
    }

    public String getSystemDeviceSerialNo() {
        return systemDeviceSerialNo;
    }

    public void setSystemDeviceSerialNo(String systemDeviceSerialNo) {
        this.systemDeviceSerialNo = systemDeviceSerialNo;
    }

    public String getSystemDeviceId() {
        return systemDeviceId;
    }

    public void setSystemDeviceId(String systemDeviceId) {
        this.systemDeviceId = systemDeviceId;
    }

    public String getSystemReferenceUrl() {
        return systemReferenceUrl;
    }

    public void setSystemReferenceUrl(String systemReferenceUrl) {
        this.systemReferenceUrl = systemReferenceUrl;
    }

    public String getSystemDayOpened() {
        return systemDayOpened;
    }

    public void setSystemDayOpened(String systemDayOpened) {
        this.systemDayOpened = systemDayOpened;
    }

    public String getSystemDayClosed() {
        return systemDayClosed;
    }

    /**
     * Like every setter here, this accepts null, which replaces the empty-string default, so later
     * calls to the getter return null.
     */
    public void setSystemDayClosed(String systemDayClosed) {
        this.systemDayClosed = systemDayClosed;
    }
}
