package com.norvenex.models;

import android.content.Context;

/**
 * A credit receipt of a customer with its outstanding balance. Amounts are kept as text as the API
 * gives them.
 */
public class CustomerCreditOutStandingDTO {
    private String mainInvoiceNumber = "";
    private String price = "";
    private String date = "";
    private String originalKey = "";
    private String invoiceTotal = "";
    private String creditTotal = "";

    /**
     * The context is not kept; nothing here needs it.
     */
    public CustomerCreditOutStandingDTO(Context context) {
    }

    /**
     * Receipts are listed under their main invoice number.
     */
    public String getReceiptName() {
        return mainInvoiceNumber;
    }

    /**
     * The time part of a "yyyy-MM-dd HH:mm:ss" date, or an empty string when the date has none.
     */
    public String getTime() {
        int space = date == null ? -1 : date.indexOf(' ');
        return space < 0 ? "" : date.substring(space + 1);
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getOriginalKey() {
        return originalKey;
    }

    public void setOriginalKey(String originalKey) {
        this.originalKey = originalKey;
    }

    public String getInvoiceTotal() {
        return invoiceTotal;
    }

    public void setInvoiceTotal(String invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public void setCreditTotal(String creditTotal) {
        this.creditTotal = creditTotal;
    }
}
