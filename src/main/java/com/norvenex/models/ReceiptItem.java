package com.norvenex.models;

/**
 * First item row of an invoice, as read by getReceiptItemByMainInvoiceNumber.
 */
public class ReceiptItem {
    public String invoiceId = "";
    public String invoiceNumber = "";
    public String itemCode = "";
    public double itemQuantity;
    public double itemPrice;
    public double invoiceTotal;
    public double invoiceDiscount;
    public String invoiceDate = "";
    public String invoiceTime = "";
    public String customerId = "";
    public String supplierId = "";
    public String paymentMethod = "";
    public double totalDiscount;
    public double taxValue;
    public String stockId = "";
    public String mainInvoiceNumber = "";
    public String itemTypeNumber = "";
    public String valueType = "";
    public double totalTax;
    public double totalCharge;
    public double totalInvoiceDiscount;
    public String lineNumber = "";
    public String reference = "";
    public String cashier = "";
    public int stockControlMode;
    public String taxMode = "";
    public String orderType = "";
    public String empId = "";
    public double creditAmount;

    public ReceiptItem() {
    }
}
