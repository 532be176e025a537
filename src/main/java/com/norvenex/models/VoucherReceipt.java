/*
 * Holds the header of a voucher sale receipt: table and terminal keys, invoice number, subtotal
 * and total, dates, customer, employee, cashier, note, reference, pg code and version.
 * VoucherReceiptItem has the same table, terminal and invoice number fields, which can tie its
 * lines to this header. Every field is changed only through its setter.
 */
package com.norvenex.models;

public class VoucherReceipt {

    /**
     * Text fields default to null rather than empty strings, so they need a null check before
     * string operations such as equals are called on them.
     */
    private String tableId = null;
    private String terminalKey = null;
    private String invoiceMainNumber = null;
    /**
     * Amounts are primitive doubles that start at 0, so an unset total cannot be told apart from a
     * total of zero.
     */
    private double invoiceSubtotal = 0;
    private double invoiceTotal = 0;
    private String invoiceDate = null;
    private String invoiceDateTime = null;
    private String invoiceCustomerId = null;
    /**
     * The only text field with a non-null default. It is the string "0", so comparisons need
     * equals("0") rather than a numeric test.
     */
    private String invoiceDeleteFlag = "0";
    private String invoiceCreditNoteStatus = null;
    /**
     * empId and invoiceCashierName are stored separately; neither is derived from the other.
     */
    private String empId = null;
    private String invoiceCashierName = null;
    private String invoiceNote = null;
    private String invoiceNumberReference = null;
    private String pgCode = null;
    /**
     * versionCode is a String here, while TipTransaction and SplitPaymentModel keep it as an int.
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

    public double getInvoiceSubtotal() {
        return invoiceSubtotal;
    }

    public void setInvoiceSubtotal(double invoiceSubtotal) {
        this.invoiceSubtotal = invoiceSubtotal;
    }

    public double getInvoiceTotal() {
        return invoiceTotal;
    }

    public void setInvoiceTotal(double invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceDateTime() {
        return invoiceDateTime;
    }

    public void setInvoiceDateTime(String invoiceDateTime) {
        this.invoiceDateTime = invoiceDateTime;
    }

    public String getInvoiceCustomerId() {
        return invoiceCustomerId;
    }

    public void setInvoiceCustomerId(String invoiceCustomerId) {
        this.invoiceCustomerId = invoiceCustomerId;
    }

    /**
     * Returns "0" until it is set otherwise; setting null is accepted and replaces the default.
     */
    public String getInvoiceDeleteFlag() {
        return invoiceDeleteFlag;
    }

    public void setInvoiceDeleteFlag(String invoiceDeleteFlag) {
        this.invoiceDeleteFlag = invoiceDeleteFlag;
    }

    public String getInvoiceCreditNoteStatus() {
        return invoiceCreditNoteStatus;
    }

    public void setInvoiceCreditNoteStatus(String invoiceCreditNoteStatus) {
        this.invoiceCreditNoteStatus = invoiceCreditNoteStatus;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getInvoiceNote() {
        return invoiceNote;
    }

    public void setInvoiceNote(String invoiceNote) {
        this.invoiceNote = invoiceNote;
    }

    public String getInvoiceNumberReference() {
        return invoiceNumberReference;
    }

    public void setInvoiceNumberReference(String invoiceNumberReference) {
        this.invoiceNumberReference = invoiceNumberReference;
    }

    public String getPgCode() {
        return pgCode;
    }

    public void setPgCode(String pgCode) {
        this.pgCode = pgCode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getInvoiceCashierName() {
        return invoiceCashierName;
    }

    public void setInvoiceCashierName(String invoiceCashierName) {
        this.invoiceCashierName = invoiceCashierName;
    }

}
