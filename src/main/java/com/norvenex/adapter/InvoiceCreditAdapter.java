package com.norvenex.adapter;

/**
 * Credit added on one invoice (InvoiceCredit table).
 */
public class InvoiceCreditAdapter {
    private int id;
    private String mainInvoiceNumber;
    private String customerId;
    private String date_time;
    private String invoice_total;
    private String credit_amount;

    public InvoiceCreditAdapter(int id, String mainInvoiceNumber, String customerId, String date_time, String invoice_total, String credit_amount) {
        this.id = id;
        this.mainInvoiceNumber = mainInvoiceNumber;
        this.customerId = customerId;
        this.date_time = date_time;
        this.invoice_total = invoice_total;
        this.credit_amount = credit_amount;
    }

    public int getId() {
        return id;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getInvoice_total() {
        return invoice_total;
    }

    public String getCredit_amount() {
        return credit_amount;
    }
}
