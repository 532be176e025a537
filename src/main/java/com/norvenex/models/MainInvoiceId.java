package com.norvenex.models;

/**
 * Numbers reserved for a new invoice: the invoice id and main invoice number, the KOT number, the
 * customer-order number and the invoice sequence.
 */
public class MainInvoiceId {
    private int invoiceId;
    private String mainInvoiceNumber = "";
    private String date = "";
    private String user = "";
    private int kotId;
    private String kotNumber = "";
    private int orderId;
    private String orderNumber = "";
    private int invoiceSequenceId;
    private String invoiceSequence = "";

    public MainInvoiceId() {
    }

    public int getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(int invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUser() {
        return user;
    }

    public int getKotId() {
        return kotId;
    }

    public void setKotId(int kotId) {
        this.kotId = kotId;
    }

    public String getKotNumber() {
        return kotNumber;
    }

    public void setKotNumber(String kotNumber) {
        this.kotNumber = kotNumber;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setInvoiceSequenceId(int invoiceSequenceId) {
        this.invoiceSequenceId = invoiceSequenceId;
    }

    public String getInvoiceSequence() {
        return invoiceSequence;
    }

    public void setInvoiceSequence(String invoiceSequence) {
        this.invoiceSequence = invoiceSequence;
    }
}
