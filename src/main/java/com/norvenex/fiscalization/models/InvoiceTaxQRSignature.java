/*
 * Carries thirteen String values as a plain mutable holder, each read and written only through its
 * own getter and setter, with no validation, conversion or link between fields. No constructor is
 * declared, so the implicit no-argument one leaves every field null until its setter is called,
 * and getters return null for anything never set. The class has no serialization annotations, so
 * how these fields reach or leave any wire format is decided wholly by the code that fills them.
 */
package com.norvenex.fiscalization.models;

public class InvoiceTaxQRSignature {
    private String systemCode;
    private String dataType;
    private String invoiceMainNumber;
    private String originalInvoiceNumber;
    private String receiptQRURL;
    /**
     * apiStatus and apiError are set independently, and nothing here keeps them consistent, so an
     * error text can sit beside any status value and a reader must check both.
     */
    private String apiStatus;
    private String apiError;
    private String receiptQRCodeFormated;
    private String systemInvoiceNumber;
    private String systemDayNumber;
    private String systemDeviceSerialNumber;
    private String systemDeviceId;
    /**
     * Both URL fields, receiptQRURL and systemReferenceUrl, are plain text that nothing parses, so
     * a malformed address is stored and returned unchanged.
     */
    private String systemReferenceUrl;

    public String getSystemCode() { return systemCode; }
    public void setSystemCode(String systemCode) { this.systemCode = systemCode; }

    public String getDataType() { return dataType; }
    public void setDataType(String dataType) { this.dataType = dataType; }

    public String getInvoiceMainNumber() { return invoiceMainNumber; }
    public void setInvoiceMainNumber(String invoiceMainNumber) { this.invoiceMainNumber = invoiceMainNumber; }

    public String getOriginalInvoiceNumber() { return originalInvoiceNumber; }
    public void setOriginalInvoiceNumber(String originalInvoiceNumber) { this.originalInvoiceNumber = originalInvoiceNumber; }

    public String getReceiptQRURL() { return receiptQRURL; }
    public void setReceiptQRURL(String receiptQRURL) { this.receiptQRURL = receiptQRURL; }

    public String getApiStatus() { return apiStatus; }
    public void setApiStatus(String apiStatus) { this.apiStatus = apiStatus; }

    public String getApiError() { return apiError; }
    public void setApiError(String apiError) { this.apiError = apiError; }

    public String getReceiptQRCodeFormated() { return receiptQRCodeFormated; }
    public void setReceiptQRCodeFormated(String receiptQRCodeFormated) { this.receiptQRCodeFormated = receiptQRCodeFormated; }

    public String getSystemInvoiceNumber() { return systemInvoiceNumber; }
    public void setSystemInvoiceNumber(String systemInvoiceNumber) { this.systemInvoiceNumber = systemInvoiceNumber; }

    public String getSystemDayNumber() { return systemDayNumber; }
    public void setSystemDayNumber(String systemDayNumber) { this.systemDayNumber = systemDayNumber; }

    public String getSystemDeviceSerialNumber() { return systemDeviceSerialNumber; }
    public void setSystemDeviceSerialNumber(String systemDeviceSerialNumber) { this.systemDeviceSerialNumber = systemDeviceSerialNumber; }

    public String getSystemDeviceId() { return systemDeviceId; }
    public void setSystemDeviceId(String systemDeviceId) { this.systemDeviceId = systemDeviceId; }

    public String getSystemReferenceUrl() { return systemReferenceUrl; }
    public void setSystemReferenceUrl(String systemReferenceUrl) { this.systemReferenceUrl = systemReferenceUrl; }
}
