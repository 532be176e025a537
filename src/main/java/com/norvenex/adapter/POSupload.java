package com.norvenex.adapter;

/**
 * One line of a held customer order (temp customer order table) as sent to another POS.
 */
public class POSupload {
    private String orderNumber;
    private String table;
    private String date;
    private String orderType;
    private String user;
    private String comment;
    private String itemCode;
    private String qty;
    private String kotNote;
    private String kotTarget;
    private int isKot;
    private String kotNumber;
    private String uniqueId;
    private String device_ip;
    private String addons;
    private String discountType;
    private String discountValue;
    private String totalDiscountValue;
    private String totalDiscountType;
    private String customer;
    private String main_invoice_number;

    public POSupload(String orderNumber, String table, String date, String orderType, String user, String comment, String itemCode, String qty, String kotNote, String kotTarget, int isKot, String kotNumber) {
        this.orderNumber = orderNumber;
        this.table = table;
        this.date = date;
        this.orderType = orderType;
        this.user = user;
        this.comment = comment;
        this.itemCode = itemCode;
        this.qty = qty;
        this.kotNote = kotNote;
        this.kotTarget = kotTarget;
        this.isKot = isKot;
        this.kotNumber = kotNumber;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setDevice_ip(String device_ip) {
        this.device_ip = device_ip;
    }

    public void setAddons(String addons) {
        this.addons = addons;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setTotalDiscountValue(String totalDiscountValue) {
        this.totalDiscountValue = totalDiscountValue;
    }

    public void setTotalDiscountType(String totalDiscountType) {
        this.totalDiscountType = totalDiscountType;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public void setMain_invoice_number(String main_invoice_number) {
        this.main_invoice_number = main_invoice_number;
    }
}
