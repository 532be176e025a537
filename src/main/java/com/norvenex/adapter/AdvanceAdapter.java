package com.norvenex.adapter;

/**
 * One line of the AdvanceInvoice table (advance payments taken on an order), read for backup
 * upload.
 */
public class AdvanceAdapter {
    public String id;
    public String invoice_number;
    public long advanceNo;
    public double invoice_total;
    public String payment_ref;
    public String invoice_date;
    public String invoice_time;
    public String invoice_customer_id;
    public String invoice_payment_method;
    public double invoice_total_discount;
    public String invoice_value_type;
    public double invoice_charge_total_tax;
    public double invoice_charge_total_charge;
    public double invoice_full_invoice_discount;
    public String reference;
    public String cashier;
    public String tax_mode;
    public String table_code;
    public String order_type;
    public String empId;
    public double amount;
    public String invoice_itemcode;
    public double invoice_qty;
    public double invoice_price;
    public double invoice_discount;
    public double invoice_tax_value;
    public String stControlMode;
    public int item_status;
    public String addons;
    public int status;
    public String originalLineNumber;
    public int ItemTypeNumber;
    public String bind_invoice_no;
}
