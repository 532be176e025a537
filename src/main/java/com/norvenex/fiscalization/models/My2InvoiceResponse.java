/*
 * Holds seven String result values, each initialized to the empty string, so a new instance never
 * returns null from a getter unless a setter is passed null. There is no validation or coupling:
 * status and apiStatus, and error and apiError, are separate pairs that callers fill and read
 * independently.
 */
package com.norvenex.fiscalization.models;

public class My2InvoiceResponse {
    private String status = "";
    private String error = "";
    private String apiStatus = "";
    private String apiError = "";
    private String invoiceDateTime = "";
    private String originalInvoiceNumber = "";
    /**
     * The field name starts with capitals (QRUrl), and its accessors getQRUrl and setQRUrl follow
     * that same spelling.
     */
    private String QRUrl = "";

    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public String getError() { return error; }
    public void setError(String error) { this.error = error; }

    public String getApiStatus() { return apiStatus; }
    public void setApiStatus(String apiStatus) { this.apiStatus = apiStatus; }

    public String getApiError() { return apiError; }
    public void setApiError(String apiError) { this.apiError = apiError; }

    public String getInvoiceDateTime() { return invoiceDateTime; }
    public void setInvoiceDateTime(String invoiceDateTime) { this.invoiceDateTime = invoiceDateTime; }

    public String getOriginalInvoiceNumber() { return originalInvoiceNumber; }
    public void setOriginalInvoiceNumber(String originalInvoiceNumber) { this.originalInvoiceNumber = originalInvoiceNumber; }

    public String getQRUrl() { return QRUrl; }
    public void setQRUrl(String QRUrl) { this.QRUrl = QRUrl; }
}
