package com.norvenex.adapter;

/**
 * One issued invoice id (InvoiceId, CentralizedInvoiceId or VoucherInvoiceId table), read for
 * upload.
 */
public class InvoiceId {
    private int id;
    private String invoiceId;
    private String mainInvoiceNumber;
    private String date;
    private String createUser;

    public InvoiceId(int id, String invoiceId, String mainInvoiceNumber, String date, String createUser) {
        this.id = id;
        this.invoiceId = invoiceId;
        this.mainInvoiceNumber = mainInvoiceNumber;
        this.date = date;
        this.createUser = createUser;
    }

    public int getId() {
        return id;
    }

    public String getInvoiceId() {
        return invoiceId;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public String getDate() {
        return date;
    }

    public String getCreateUser() {
        return createUser;
    }
}
