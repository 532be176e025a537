package com.norvenex.adapter;

/**
 * One line of a held (saved, not yet paid) receipt, read for the hold backup.
 */
public class InvHoldItemAdapter {
    private String INVOICE_ID;
    private String INVOICE_NUMBER;
    private String INVOICE_ITEMCODE;
    private Double INVOICE_QTY;
    private String INVOICE_PRICE;
    private String INVOICE_ITEM_COST;
    private String INVOICE_TOTAL;
    private String INVOICE_DISCOUNT;
    private String INVOICE_DATE;
    private String INVOICE_TIME;
    private String INVOICE_CUSTOMER_ID;
    private String INVOICE_PAYMENT_METHOD;
    private String INVOICE_TOTAL_DISCOUNT;
    private String INVOICE_MAIN_NUMBER;
    private Double INVOICE_TAX_VALUE;
    private String INVOICE_SUPPLIER_ID;
    private String INVOICE_STOCK_ID;
    private int INVOICE_ITEMTYPE_NUMBER;
    private String INVOICE_VALUE_TYPE;
    private String INVOICE_CHARGE_TOTAL_TAX;
    private String INVOICE_CHARGE_TOTAL_CHARGE;
    private String INVOICE_FULL_INVOICE_DISCOUNT;
    private String originalLineNo;
    private String INVOICE_REF_VALUE;
    private String INVOICE_CASHIER;
    private String INVOICE_ST_CONTROL;
    private String INVOICE_TAX_MODE;
    private String INVOICE_TABLE_CODE;
    private String INVOICE_ORDER_TYPE;
    private int KOT_ITEM_STATUS;
    private String employeId;
    private String addons;
    private String item_remark;
    private int is_combo;
    private int status;
    private String start_time;
    private String end_time;

    public InvHoldItemAdapter(String INVOICE_ID, String INVOICE_NUMBER, String INVOICE_ITEMCODE, Double INVOICE_QTY, String INVOICE_PRICE, String INVOICE_ITEM_COST, String INVOICE_TOTAL, String INVOICE_DISCOUNT, String INVOICE_DATE, String INVOICE_TIME, String INVOICE_CUSTOMER_ID, String INVOICE_PAYMENT_METHOD, String INVOICE_TOTAL_DISCOUNT, String INVOICE_MAIN_NUMBER, Double INVOICE_TAX_VALUE, String INVOICE_SUPPLIER_ID, String INVOICE_STOCK_ID, int INVOICE_ITEMTYPE_NUMBER, String INVOICE_VALUE_TYPE, String INVOICE_CHARGE_TOTAL_TAX, String INVOICE_CHARGE_TOTAL_CHARGE, String INVOICE_FULL_INVOICE_DISCOUNT, String originalLineNo, String INVOICE_REF_VALUE, String INVOICE_CASHIER, String INVOICE_ST_CONTROL, String INVOICE_TAX_MODE, String INVOICE_TABLE_CODE, String INVOICE_ORDER_TYPE, int KOT_ITEM_STATUS, String employeId) {
        this.INVOICE_ID = INVOICE_ID;
        this.INVOICE_NUMBER = INVOICE_NUMBER;
        this.INVOICE_ITEMCODE = INVOICE_ITEMCODE;
        this.INVOICE_QTY = INVOICE_QTY;
        this.INVOICE_PRICE = INVOICE_PRICE;
        this.INVOICE_ITEM_COST = INVOICE_ITEM_COST;
        this.INVOICE_TOTAL = INVOICE_TOTAL;
        this.INVOICE_DISCOUNT = INVOICE_DISCOUNT;
        this.INVOICE_DATE = INVOICE_DATE;
        this.INVOICE_TIME = INVOICE_TIME;
        this.INVOICE_CUSTOMER_ID = INVOICE_CUSTOMER_ID;
        this.INVOICE_PAYMENT_METHOD = INVOICE_PAYMENT_METHOD;
        this.INVOICE_TOTAL_DISCOUNT = INVOICE_TOTAL_DISCOUNT;
        this.INVOICE_MAIN_NUMBER = INVOICE_MAIN_NUMBER;
        this.INVOICE_TAX_VALUE = INVOICE_TAX_VALUE;
        this.INVOICE_SUPPLIER_ID = INVOICE_SUPPLIER_ID;
        this.INVOICE_STOCK_ID = INVOICE_STOCK_ID;
        this.INVOICE_ITEMTYPE_NUMBER = INVOICE_ITEMTYPE_NUMBER;
        this.INVOICE_VALUE_TYPE = INVOICE_VALUE_TYPE;
        this.INVOICE_CHARGE_TOTAL_TAX = INVOICE_CHARGE_TOTAL_TAX;
        this.INVOICE_CHARGE_TOTAL_CHARGE = INVOICE_CHARGE_TOTAL_CHARGE;
        this.INVOICE_FULL_INVOICE_DISCOUNT = INVOICE_FULL_INVOICE_DISCOUNT;
        this.originalLineNo = originalLineNo;
        this.INVOICE_REF_VALUE = INVOICE_REF_VALUE;
        this.INVOICE_CASHIER = INVOICE_CASHIER;
        this.INVOICE_ST_CONTROL = INVOICE_ST_CONTROL;
        this.INVOICE_TAX_MODE = INVOICE_TAX_MODE;
        this.INVOICE_TABLE_CODE = INVOICE_TABLE_CODE;
        this.INVOICE_ORDER_TYPE = INVOICE_ORDER_TYPE;
        this.KOT_ITEM_STATUS = KOT_ITEM_STATUS;
        this.employeId = employeId;
    }

    public String getINVOICE_ID() {
        return INVOICE_ID;
    }

    public String getINVOICE_NUMBER() {
        return INVOICE_NUMBER;
    }

    public String getINVOICE_ITEMCODE() {
        return INVOICE_ITEMCODE;
    }

    public Double getINVOICE_QTY() {
        return INVOICE_QTY;
    }

    public String getINVOICE_PRICE() {
        return INVOICE_PRICE;
    }

    public String getINVOICE_ITEM_COST() {
        return INVOICE_ITEM_COST;
    }

    public String getINVOICE_TOTAL() {
        return INVOICE_TOTAL;
    }

    public String getINVOICE_DISCOUNT() {
        return INVOICE_DISCOUNT;
    }

    public String getINVOICE_DATE() {
        return INVOICE_DATE;
    }

    public String getINVOICE_TIME() {
        return INVOICE_TIME;
    }

    public String getINVOICE_CUSTOMER_ID() {
        return INVOICE_CUSTOMER_ID;
    }

    public String getINVOICE_PAYMENT_METHOD() {
        return INVOICE_PAYMENT_METHOD;
    }

    public String getINVOICE_TOTAL_DISCOUNT() {
        return INVOICE_TOTAL_DISCOUNT;
    }

    public String getINVOICE_MAIN_NUMBER() {
        return INVOICE_MAIN_NUMBER;
    }

    public Double getINVOICE_TAX_VALUE() {
        return INVOICE_TAX_VALUE;
    }

    public String getINVOICE_SUPPLIER_ID() {
        return INVOICE_SUPPLIER_ID;
    }

    public String getINVOICE_STOCK_ID() {
        return INVOICE_STOCK_ID;
    }

    public int getINVOICE_ITEMTYPE_NUMBER() {
        return INVOICE_ITEMTYPE_NUMBER;
    }

    public String getINVOICE_VALUE_TYPE() {
        return INVOICE_VALUE_TYPE;
    }

    public String getINVOICE_CHARGE_TOTAL_TAX() {
        return INVOICE_CHARGE_TOTAL_TAX;
    }

    public String getINVOICE_CHARGE_TOTAL_CHARGE() {
        return INVOICE_CHARGE_TOTAL_CHARGE;
    }

    public String getINVOICE_FULL_INVOICE_DISCOUNT() {
        return INVOICE_FULL_INVOICE_DISCOUNT;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public String getINVOICE_REF_VALUE() {
        return INVOICE_REF_VALUE;
    }

    public String getINVOICE_CASHIER() {
        return INVOICE_CASHIER;
    }

    public String getINVOICE_ST_CONTROL() {
        return INVOICE_ST_CONTROL;
    }

    public String getINVOICE_TAX_MODE() {
        return INVOICE_TAX_MODE;
    }

    public String getINVOICE_TABLE_CODE() {
        return INVOICE_TABLE_CODE;
    }

    public String getINVOICE_ORDER_TYPE() {
        return INVOICE_ORDER_TYPE;
    }

    public int getKOT_ITEM_STATUS() {
        return KOT_ITEM_STATUS;
    }

    public String getEmployeId() {
        return employeId;
    }

    public String getAddons() {
        return addons;
    }

    public void setAddons(String addons) {
        this.addons = addons;
    }

    public String getItem_remark() {
        return item_remark;
    }

    public void setItem_remark(String item_remark) {
        this.item_remark = item_remark;
    }

    public int getIs_combo() {
        return is_combo;
    }

    public void setIs_combo(int is_combo) {
        this.is_combo = is_combo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
