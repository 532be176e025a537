package com.norvenex.adapter;

/**
 * One deleted-data record waiting for upload: a row of DeleteData (type, value1, value2) or of
 * TempDeleteData (table, column, value1 and the invoice it belongs to).
 */
public class DeleteData {
    public int id;
    public String type;
    public String value1;
    public String value2;
    public String create_date;
    public String create_user;
    public String table;
    public String column;
    public String locationID;
    public String invoiceType;
    public String tempInvoiceNumber;
}
