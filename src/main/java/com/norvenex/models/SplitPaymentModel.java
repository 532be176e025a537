/*
 * Carries one part of an invoice that is paid by several methods: invoice number, method id and
 * name, amount, user, terminal and flags. The full constructor fills only some fields, so the rest
 * must be set afterwards through setters.
 */
package com.norvenex.models;

public class SplitPaymentModel {
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without going through the setters.
     */
    int id;
    String invoice_number;
    String pay_method_id;
    String centralizes_unique_id;
    private int isRestructuring;
    private int versionCode;
    /**
     * A boxed Double, so it stays null after the no-argument constructor until setAmount is
     * called. Unboxing getAmount() in arithmetic before then throws NullPointerException.
     */
    Double amount;
    String email;
    String user;
    int delete_flag;
    String date_time;
    String terminal_id;
    int status;
    /**
     * The only field with a non-null default; the others start as null or 0.
     */
    private String paymentMethodName = "";

    public SplitPaymentModel() {
    }

    /**
     * Parameter order differs from field order: paymentMethodName comes fourth, right after
     * pay_method_id, and date_time comes after email. terminal_id, centralizes_unique_id,
     * isRestructuring and versionCode are not parameters, so they stay null or 0.
     */
    public SplitPaymentModel(int id, String invoice_number, String pay_method_id, String paymentMethodName, Double amount, String email, String date_time, String user, int delete_flag, int status) {
        this.id = id;
        this.invoice_number = invoice_number;
        this.pay_method_id = pay_method_id;
        this.amount = amount;
        this.email = email;
        this.user = user;
        this.delete_flag = delete_flag;
        this.date_time = date_time;
        this.status = status;
        this.paymentMethodName = paymentMethodName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInvoice_number() {
        return invoice_number;
    }

    public void setInvoice_number(String invoice_number) {
        this.invoice_number = invoice_number;
    }

    public String getPay_method_id() {
        return pay_method_id;
    }

    public void setPay_method_id(String pay_method_id) {
        this.pay_method_id = pay_method_id;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public int getDelete_flag() {
        return delete_flag;
    }

    public void setDelete_flag(int delete_flag) {
        this.delete_flag = delete_flag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getCentralizes_unique_id() {
        return centralizes_unique_id;
    }

    public void setCentralizes_unique_id(String centralizes_unique_id) {
        this.centralizes_unique_id = centralizes_unique_id;
    }

    /**
     * isRestructuring and versionCode are private, unlike most fields here, so these accessors are
     * the only way to reach them.
     */
    public int getIsRestructuring() {
        return isRestructuring;
    }

    public void setIsRestructuring(int isRestructuring) {
        this.isRestructuring = isRestructuring;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        this.paymentMethodName = paymentMethodName;
    }
}
