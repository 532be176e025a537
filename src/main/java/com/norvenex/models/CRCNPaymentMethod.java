package com.norvenex.models;

/**
 * One payment method row of a credit note or cash refund.
 */
public class CRCNPaymentMethod {
    private String terminalKey = "";
    private String originalKey = "";
    private String crCnNumber = "";
    private String crCnInvoiceNumber = "";
    private String paymentMethodId = "";
    private String paymentMethodName = "";
    private String type = "";
    private double paymentMethodAmount;
    private String user = "";
    private String date = "";
    private int crCnFlagDelete;

    public CRCNPaymentMethod() {
    }

    public void setTerminalKey(String terminalKey) {
        this.terminalKey = terminalKey;
    }

    public void setOriginalKey(String originalKey) {
        this.originalKey = originalKey;
    }

    public void setCrCnNumber(String crCnNumber) {
        this.crCnNumber = crCnNumber;
    }

    public void setCrCnInvoiceNumber(String crCnInvoiceNumber) {
        this.crCnInvoiceNumber = crCnInvoiceNumber;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public void setPaymentMethodId(String paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getPaymentMethodAmount() {
        return paymentMethodAmount;
    }

    public void setPaymentMethodAmount(double paymentMethodAmount) {
        this.paymentMethodAmount = paymentMethodAmount;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCrCnFlagDelete(int crCnFlagDelete) {
        this.crCnFlagDelete = crCnFlagDelete;
    }
}
