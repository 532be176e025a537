package com.norvenex.models;

/**
 * A printed receipt logged with the printer it went to and whether printing succeeded.
 */
public class ReceiptPrinterText {
    private String id = "";
    private String invoiceNumber = "";
    private String printerName = "";
    private int printerId;
    private String billType = "";
    private String billString = "";
    private String dateTime = "";
    private int receiptBillStatus;

    public ReceiptPrinterText() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public int getPrinterId() {
        return printerId;
    }

    public void setPrinterId(int printerId) {
        this.printerId = printerId;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getBillString() {
        return billString;
    }

    public void setBillString(String billString) {
        this.billString = billString;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getReceiptBillStatus() {
        return receiptBillStatus;
    }

    public void setReceiptBillStatus(int receiptBillStatus) {
        this.receiptBillStatus = receiptBillStatus;
    }
}
