package com.norvenex.models;

/**
 * Header row of a past receipt as listed by getReceiptListSimple.
 */
public class Receipt {
    public String invoiceNumber = "";
    public String tempInvoiceNumber = "";
    public double total;
    public String customerFirstName = "";
    public String customerLastName = "";
    public String time = "";
    public String date = "";
    public String customizeTime = "";
    public int isBackup;

    public Receipt() {
    }
}
