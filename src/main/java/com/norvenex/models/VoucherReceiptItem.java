/*
 * Holds one voucher line of a receipt: table and terminal keys, invoice number and line number,
 * voucher code, name and price, date-time, credit note status, delete flag, remark and version.
 * Its table, terminal and invoice number fields match those of VoucherReceipt.
 */
package com.norvenex.models;

public class VoucherReceiptItem {

    private String tableId = null;
    private String terminalKey = null;
    private String invoiceMainNumber = null;
    /**
     * The line number is a String, so sorting lines by it is lexical: "10" sorts before "2".
     */
    private String invoiceLineNo = null;
    private String invoiceVoucherCode = null;
    private String invoiceVoucherName = null;
    /**
     * A primitive double defaulting to 0, so an unset price reads as 0.
     */
    private double invoiceVoucherPrice = 0;
    private String invoiceDateTime = null;
    private String invoiceCreditNoteStatus = null;
    /**
     * Defaults to "0", like the header's flag; every other text field here starts null.
     */
    private String invoiceDeleteFlag = "0";
    private String itemRemark = null;
    /**
     * A String, as in VoucherReceipt.
     */
    private String versionCode = null;

    // Getters and Setters
    public String getTableId() {
        return tableId;
    }

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public String getTerminalKey() {
        return terminalKey;
    }

    public void setTerminalKey(String terminalKey) {
        this.terminalKey = terminalKey;
    }

    public String getInvoiceMainNumber() {
        return invoiceMainNumber;
    }

    public void setInvoiceMainNumber(String invoiceMainNumber) {
        this.invoiceMainNumber = invoiceMainNumber;
    }

    public String getInvoiceLineNo() {
        return invoiceLineNo;
    }

    public void setInvoiceLineNo(String invoiceLineNo) {
        this.invoiceLineNo = invoiceLineNo;
    }

    public String getInvoiceVoucherCode() {
        return invoiceVoucherCode;
    }

    public void setInvoiceVoucherCode(String invoiceVoucherCode) {
        this.invoiceVoucherCode = invoiceVoucherCode;
    }

    public String getInvoiceVoucherName() {
        return invoiceVoucherName;
    }

    public void setInvoiceVoucherName(String invoiceVoucherName) {
        this.invoiceVoucherName = invoiceVoucherName;
    }

    public double getInvoiceVoucherPrice() {
        return invoiceVoucherPrice;
    }

    /**
     * Stores the price as given, with no rounding or sign check.
     */
    public void setInvoiceVoucherPrice(double invoiceVoucherPrice) {
        this.invoiceVoucherPrice = invoiceVoucherPrice;
    }

    public String getInvoiceDateTime() {
        return invoiceDateTime;
    }

    public void setInvoiceDateTime(String invoiceDateTime) {
        this.invoiceDateTime = invoiceDateTime;
    }

    public String getInvoiceCreditNoteStatus() {
        return invoiceCreditNoteStatus;
    }

    public void setInvoiceCreditNoteStatus(String invoiceCreditNoteStatus) {
        this.invoiceCreditNoteStatus = invoiceCreditNoteStatus;
    }

    public String getInvoiceDeleteFlag() {
        return invoiceDeleteFlag;
    }

    public void setInvoiceDeleteFlag(String invoiceDeleteFlag) {
        this.invoiceDeleteFlag = invoiceDeleteFlag;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    /**
     * The remark has no default text, so getItemRemark returns null until this is called.
     */
    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
