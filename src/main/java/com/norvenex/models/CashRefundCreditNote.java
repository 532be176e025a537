/*
 * Mutable record of a cash refund or credit note: its receipt lines, total, customer, terminal,
 * payment methods and reason. Most scalar fields are public and also have getters and setters, so
 * either path reads and writes the same value. Setters store what they are given by reference,
 * without copying lists or objects.
 */
package com.norvenex.models;

import com.norvenex.adapter.Terminal;
import com.norvenex.util.Constant;

import java.util.ArrayList;
import java.util.List;

public class CashRefundCreditNote {

    /**
     * Starts as an empty list, so callers can add lines without a null check unless a setter
     * stores null.
     */
    private List<ReceiptItem1> receiptItemList = new ArrayList<>();
    public String CN_CRId = "";
    public String invoiceNumber = "";
    public String dateTime = "";
    public double total = 0.00;
    public String date = "";
    public String type = "";
    /**
     * These int fields have no initializer, so they read 0 until set.
     */
    public int isCreditInvoice;
    public int creditNoteCreditsReverse;
    /**
     * No initializer, so this stays null until set, unlike the string fields around it that start
     * empty.
     */
    public String creditNoteCustomerId;
    /**
     * New notes start as not finished, per the shared constant; callers change this through the
     * setter or the public field.
     */
    public int isFinished = Constant.CN_NOT_FINISHED;
    private String user = "";
    /**
     * A fresh Customer1 is created for each note, so getCustomer returns a non-null object unless
     * null is set.
     */
    private Customer1 customer = new Customer1();
    /**
     * Static markers for the two kinds of note; nothing in this class reads them.
     */
    public static final String CN = "CN";
    public static final String CR = "CR";
    private String licenseKey = "";

    /**
     * Both start null; unlike receiptItemList, the payment method list has no initial empty list,
     * so callers must check it before iterating.
     */
    private Terminal terminal;
    private List<CRCNPaymentMethod> crcnPaymentMethodList;
    private String crcnReason = "";



    public List<ReceiptItem1> getReceiptItemList() {
        return receiptItemList;
    }

    public void setReceiptItemList(List<ReceiptItem1> receiptItemList) {
        this.receiptItemList = receiptItemList;
    }

    public String getCN_CRId() {
        return CN_CRId;
    }

    public void setCN_CRId(String cRCreditNoteId) {
        this.CN_CRId = cRCreditNoteId;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIsCreditInvoice() {
        return isCreditInvoice;
    }

    public void setIsCreditInvoice(int isCreditInvoice) {
        this.isCreditInvoice = isCreditInvoice;
    }

    public int getCreditNoteCreditsReverse() {
        return creditNoteCreditsReverse;
    }

    public void setCreditNoteCreditsReverse(int creditNoteCreditsReverse) {
        this.creditNoteCreditsReverse = creditNoteCreditsReverse;
    }

    public String getCreditNoteCustomerId() {
        return creditNoteCustomerId;
    }

    public void setCreditNoteCustomerId(String creditNoteCustomerId) {
        this.creditNoteCustomerId = creditNoteCustomerId;
    }

    public int getIsFinished() {
        return isFinished;
    }

    public void setIsFinished(int isFinished) {
        this.isFinished = isFinished;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public Customer1 getCustomer() {
        return customer;
    }

    public void setCustomer(Customer1 customer) {
        this.customer = customer;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public Terminal getTerminal() {
        return terminal;
    }

    public void setTerminal(Terminal terminal) {
        this.terminal = terminal;
    }

    public List<CRCNPaymentMethod> getCrcnPaymentMethodList() {
        return crcnPaymentMethodList;
    }

    public void setCrcnPaymentMethodList(List<CRCNPaymentMethod> crcnPaymentMethodList) {
        this.crcnPaymentMethodList = crcnPaymentMethodList;
    }

    public String getCrcnReason() {
        return crcnReason;
    }

    public void setCrcnReason(String crcnReason) {
        this.crcnReason = crcnReason;
    }
}
