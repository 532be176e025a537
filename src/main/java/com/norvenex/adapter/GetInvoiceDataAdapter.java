package com.norvenex.adapter;

/**
 * One invoice line (Invoice table, or a hold / pre-bill / report row built from it). The line
 * quantities are real quantities (the table stores thousandths). The public fields are set by
 * the database code directly. INVOICE_SUPPLIER_NAME and INVOICE_ITEM_NAME keep constructor values
 * that callers fill differently (supplier, item name or "") and that nothing reads back.
 */
public class GetInvoiceDataAdapter {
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
    private String INVOICE_PAYMENT_CHEQUE_NO;
    private String INVOICE_PAYMENT_CARD_NO;
    private String INVOICE_PAYMENT_CREDIT_DAYS;
    private String INVOICE_DATETIME;
    private String INVOICE_SUPPLIER_NAME;
    private String INVOICE_MAIN_NUMBER;
    private String INVOICE_DELETE_FLAG;
    private Double INVOICE_TAX_VALUE;
    private String INVOICE_SUPPLIER_ID;
    private String INVOICE_STOCK_ID;
    private int INVOICE_ITEMTYPE_NUMBER;
    private String INVOICE_VALUE_TYPE;
    private String INVOICE_CHARGE_TOTAL_TAX;
    private String INVOICE_CHARGE_TOTAL_CHARGE;
    private String INVOICE_FULL_INVOICE_DISCOUNT;
    private String INVOICE_REF_VALUE;
    private String INVOICE_CUSTOMER_CASH;
    private String INVOICE_CUSTOMER_BALANCE;
    private String INVOICE_CASHIER;
    private String INVOICE_CREDIT_NOTE_ITEM;
    private String INVOICE_TAX_MODE;
    private String INVOICE_TABLE_CODE;
    private String INVOICE_ORDER_TYPE;
    private String employeeName;
    private String measurement;
    private String INVOICE_ST_CONTROL;
    private String INVOICE_ITEM_NAME;
    private String INVOICE_CREDIT_NOTE;
    private Double INVOICE_CREDIT_NOTE_QTY;
    private String INVOICE_CREDIT_NOTE_VALUE;
    private String INVOICE_CREDIT_NOTE_ID;
    private String empId;
    private String crnId;
    private String creditAmount;
    private int isComposite;
    private String INVOICE_PRODUCT_TAX;
    private String item_remark;
    private int is_combo;
    private String invoice_centralise_id;
    private String last_action;
    private String pickup_details;
    private String channelId;
    private String order_number;
    private String bill_note;
    private String start_date_time;
    private int invoice_complete_disable;
    private String start_time;
    private String end_time;
    private String terminal_id;
    private String centrelized_unique_id;
    private String ORIGINAL_LINE_NUMBER;
    private int isNewSyncEnable;
    private int isRestructuring;
    private int versionCode;
    private String isChannelWiseOrder;
    private String orderChannel;
    private String systemUniqueID;
    private String channelOrderReferenceNumber;
    private String channelOrderReferenceID;
    private double subTotal;
    private int isFoc;
    private String kot_number;
    private int kot_target;
    private String credit_compelete;
    private String customerName;
    private String addons;
    private int vat_product;
    private int IS_KOT_ITEM;
    private int isBackup;
    public int isProduction;
    public String invoiceNumberReference;
    public String tempInvoiceNumber;

    /**
     * A report or hold row: after the common line fields come the credit note item, tax mode,
     * table, order type, employee name, measurement and stock control mode.
     */
    public GetInvoiceDataAdapter(String INVOICE_ID, String INVOICE_NUMBER, String INVOICE_ITEMCODE, Double INVOICE_QTY, String INVOICE_PRICE, String INVOICE_ITEM_COST, String INVOICE_TOTAL, String INVOICE_DISCOUNT, String INVOICE_DATE, String INVOICE_TIME, String INVOICE_CUSTOMER_ID, String INVOICE_PAYMENT_METHOD, String INVOICE_TOTAL_DISCOUNT, String INVOICE_PAYMENT_CHEQUE_NO, String INVOICE_PAYMENT_CARD_NO, String INVOICE_PAYMENT_CREDIT_DAYS, String INVOICE_DATETIME, String INVOICE_SUPPLIER_NAME, String INVOICE_MAIN_NUMBER, String INVOICE_DELETE_FLAG, Double INVOICE_TAX_VALUE, String INVOICE_SUPPLIER_ID, String INVOICE_STOCK_ID, int INVOICE_ITEMTYPE_NUMBER, String INVOICE_VALUE_TYPE, String INVOICE_CHARGE_TOTAL_TAX, String INVOICE_CHARGE_TOTAL_CHARGE, String INVOICE_FULL_INVOICE_DISCOUNT, String INVOICE_REF_VALUE, String INVOICE_CUSTOMER_CASH, String INVOICE_CUSTOMER_BALANCE, String INVOICE_CASHIER, String INVOICE_CREDIT_NOTE_ITEM, String INVOICE_TAX_MODE, String INVOICE_TABLE_CODE, String INVOICE_ORDER_TYPE, String employeeName, String measurement, String INVOICE_ST_CONTROL) {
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
        this.INVOICE_PAYMENT_CHEQUE_NO = INVOICE_PAYMENT_CHEQUE_NO;
        this.INVOICE_PAYMENT_CARD_NO = INVOICE_PAYMENT_CARD_NO;
        this.INVOICE_PAYMENT_CREDIT_DAYS = INVOICE_PAYMENT_CREDIT_DAYS;
        this.INVOICE_DATETIME = INVOICE_DATETIME;
        this.INVOICE_SUPPLIER_NAME = INVOICE_SUPPLIER_NAME;
        this.INVOICE_MAIN_NUMBER = INVOICE_MAIN_NUMBER;
        this.INVOICE_DELETE_FLAG = INVOICE_DELETE_FLAG;
        this.INVOICE_TAX_VALUE = INVOICE_TAX_VALUE;
        this.INVOICE_SUPPLIER_ID = INVOICE_SUPPLIER_ID;
        this.INVOICE_STOCK_ID = INVOICE_STOCK_ID;
        this.INVOICE_ITEMTYPE_NUMBER = INVOICE_ITEMTYPE_NUMBER;
        this.INVOICE_VALUE_TYPE = INVOICE_VALUE_TYPE;
        this.INVOICE_CHARGE_TOTAL_TAX = INVOICE_CHARGE_TOTAL_TAX;
        this.INVOICE_CHARGE_TOTAL_CHARGE = INVOICE_CHARGE_TOTAL_CHARGE;
        this.INVOICE_FULL_INVOICE_DISCOUNT = INVOICE_FULL_INVOICE_DISCOUNT;
        this.INVOICE_REF_VALUE = INVOICE_REF_VALUE;
        this.INVOICE_CUSTOMER_CASH = INVOICE_CUSTOMER_CASH;
        this.INVOICE_CUSTOMER_BALANCE = INVOICE_CUSTOMER_BALANCE;
        this.INVOICE_CASHIER = INVOICE_CASHIER;
        this.INVOICE_CREDIT_NOTE_ITEM = INVOICE_CREDIT_NOTE_ITEM;
        this.INVOICE_TAX_MODE = INVOICE_TAX_MODE;
        this.INVOICE_TABLE_CODE = INVOICE_TABLE_CODE;
        this.INVOICE_ORDER_TYPE = INVOICE_ORDER_TYPE;
        this.employeeName = employeeName;
        this.measurement = measurement;
        this.INVOICE_ST_CONTROL = INVOICE_ST_CONTROL;
    }

    public GetInvoiceDataAdapter(String INVOICE_ID, String INVOICE_NUMBER, String INVOICE_ITEMCODE, Double INVOICE_QTY, String INVOICE_PRICE, String INVOICE_ITEM_COST, String INVOICE_TOTAL, String INVOICE_DISCOUNT, String INVOICE_DATE, String INVOICE_TIME, String INVOICE_CUSTOMER_ID, String INVOICE_PAYMENT_METHOD, String INVOICE_TOTAL_DISCOUNT, String INVOICE_PAYMENT_CHEQUE_NO, String INVOICE_PAYMENT_CARD_NO, String INVOICE_PAYMENT_CREDIT_DAYS, String INVOICE_DATETIME, String INVOICE_SUPPLIER_NAME, String INVOICE_MAIN_NUMBER, String INVOICE_DELETE_FLAG, Double INVOICE_TAX_VALUE, String INVOICE_SUPPLIER_ID, String INVOICE_STOCK_ID, int INVOICE_ITEMTYPE_NUMBER, String INVOICE_VALUE_TYPE, String INVOICE_CHARGE_TOTAL_TAX, String INVOICE_CHARGE_TOTAL_CHARGE, String INVOICE_FULL_INVOICE_DISCOUNT, String INVOICE_REF_VALUE, String INVOICE_CUSTOMER_CASH, String INVOICE_CUSTOMER_BALANCE, String INVOICE_CASHIER, String INVOICE_CREDIT_NOTE_ITEM, String INVOICE_TAX_MODE, String INVOICE_TABLE_CODE, String INVOICE_ORDER_TYPE, String employeeName, String measurement, String INVOICE_ST_CONTROL, int isBackup) {
        this(INVOICE_ID, INVOICE_NUMBER, INVOICE_ITEMCODE, INVOICE_QTY, INVOICE_PRICE, INVOICE_ITEM_COST, INVOICE_TOTAL, INVOICE_DISCOUNT, INVOICE_DATE, INVOICE_TIME, INVOICE_CUSTOMER_ID, INVOICE_PAYMENT_METHOD, INVOICE_TOTAL_DISCOUNT, INVOICE_PAYMENT_CHEQUE_NO, INVOICE_PAYMENT_CARD_NO, INVOICE_PAYMENT_CREDIT_DAYS, INVOICE_DATETIME, INVOICE_SUPPLIER_NAME, INVOICE_MAIN_NUMBER, INVOICE_DELETE_FLAG, INVOICE_TAX_VALUE, INVOICE_SUPPLIER_ID, INVOICE_STOCK_ID, INVOICE_ITEMTYPE_NUMBER, INVOICE_VALUE_TYPE, INVOICE_CHARGE_TOTAL_TAX, INVOICE_CHARGE_TOTAL_CHARGE, INVOICE_FULL_INVOICE_DISCOUNT, INVOICE_REF_VALUE, INVOICE_CUSTOMER_CASH, INVOICE_CUSTOMER_BALANCE, INVOICE_CASHIER, INVOICE_CREDIT_NOTE_ITEM, INVOICE_TAX_MODE, INVOICE_TABLE_CODE, INVOICE_ORDER_TYPE, employeeName, measurement, INVOICE_ST_CONTROL);
        this.isBackup = isBackup;
    }

    /**
     * A full invoice line; empId is the assigned employee and crnId the credit note paid with.
     */
    public GetInvoiceDataAdapter(String INVOICE_ID, String INVOICE_NUMBER, String INVOICE_ITEMCODE, Double INVOICE_QTY, String INVOICE_PRICE, String INVOICE_ITEM_COST, String INVOICE_TOTAL, String INVOICE_DISCOUNT, String INVOICE_DATE, String INVOICE_TIME, String INVOICE_CUSTOMER_ID, String INVOICE_PAYMENT_METHOD, String INVOICE_TOTAL_DISCOUNT, String INVOICE_PAYMENT_CHEQUE_NO, String INVOICE_PAYMENT_CARD_NO, String INVOICE_PAYMENT_CREDIT_DAYS, String INVOICE_DATETIME, String INVOICE_SUPPLIER_NAME, String INVOICE_MAIN_NUMBER, String INVOICE_DELETE_FLAG, Double INVOICE_TAX_VALUE, String INVOICE_SUPPLIER_ID, String INVOICE_STOCK_ID, int INVOICE_ITEMTYPE_NUMBER, String INVOICE_VALUE_TYPE, String INVOICE_CHARGE_TOTAL_TAX, String INVOICE_CHARGE_TOTAL_CHARGE, String INVOICE_FULL_INVOICE_DISCOUNT, String INVOICE_REF_VALUE, String INVOICE_CUSTOMER_CASH, String INVOICE_CUSTOMER_BALANCE, String INVOICE_CASHIER, String INVOICE_ITEM_NAME, String INVOICE_ST_CONTROL, String INVOICE_CREDIT_NOTE, Double INVOICE_CREDIT_NOTE_QTY, String INVOICE_TAX_MODE, String INVOICE_CREDIT_NOTE_VALUE, String INVOICE_CREDIT_NOTE_ID, String INVOICE_CREDIT_NOTE_ITEM, String empId, String crnId, String INVOICE_ORDER_TYPE, String addons) {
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
        this.INVOICE_PAYMENT_CHEQUE_NO = INVOICE_PAYMENT_CHEQUE_NO;
        this.INVOICE_PAYMENT_CARD_NO = INVOICE_PAYMENT_CARD_NO;
        this.INVOICE_PAYMENT_CREDIT_DAYS = INVOICE_PAYMENT_CREDIT_DAYS;
        this.INVOICE_DATETIME = INVOICE_DATETIME;
        this.INVOICE_SUPPLIER_NAME = INVOICE_SUPPLIER_NAME;
        this.INVOICE_MAIN_NUMBER = INVOICE_MAIN_NUMBER;
        this.INVOICE_DELETE_FLAG = INVOICE_DELETE_FLAG;
        this.INVOICE_TAX_VALUE = INVOICE_TAX_VALUE;
        this.INVOICE_SUPPLIER_ID = INVOICE_SUPPLIER_ID;
        this.INVOICE_STOCK_ID = INVOICE_STOCK_ID;
        this.INVOICE_ITEMTYPE_NUMBER = INVOICE_ITEMTYPE_NUMBER;
        this.INVOICE_VALUE_TYPE = INVOICE_VALUE_TYPE;
        this.INVOICE_CHARGE_TOTAL_TAX = INVOICE_CHARGE_TOTAL_TAX;
        this.INVOICE_CHARGE_TOTAL_CHARGE = INVOICE_CHARGE_TOTAL_CHARGE;
        this.INVOICE_FULL_INVOICE_DISCOUNT = INVOICE_FULL_INVOICE_DISCOUNT;
        this.INVOICE_REF_VALUE = INVOICE_REF_VALUE;
        this.INVOICE_CUSTOMER_CASH = INVOICE_CUSTOMER_CASH;
        this.INVOICE_CUSTOMER_BALANCE = INVOICE_CUSTOMER_BALANCE;
        this.INVOICE_CASHIER = INVOICE_CASHIER;
        this.INVOICE_ITEM_NAME = INVOICE_ITEM_NAME;
        this.INVOICE_ST_CONTROL = INVOICE_ST_CONTROL;
        this.INVOICE_CREDIT_NOTE = INVOICE_CREDIT_NOTE;
        this.INVOICE_CREDIT_NOTE_QTY = INVOICE_CREDIT_NOTE_QTY;
        this.INVOICE_TAX_MODE = INVOICE_TAX_MODE;
        this.INVOICE_CREDIT_NOTE_VALUE = INVOICE_CREDIT_NOTE_VALUE;
        this.INVOICE_CREDIT_NOTE_ID = INVOICE_CREDIT_NOTE_ID;
        this.INVOICE_CREDIT_NOTE_ITEM = INVOICE_CREDIT_NOTE_ITEM;
        this.empId = empId;
        this.crnId = crnId;
        this.INVOICE_ORDER_TYPE = INVOICE_ORDER_TYPE;
        this.addons = addons;
    }

    public GetInvoiceDataAdapter(String INVOICE_ID, String INVOICE_NUMBER, String INVOICE_ITEMCODE, Double INVOICE_QTY, String INVOICE_PRICE, String INVOICE_ITEM_COST, String INVOICE_TOTAL, String INVOICE_DISCOUNT, String INVOICE_DATE, String INVOICE_TIME, String INVOICE_CUSTOMER_ID, String INVOICE_PAYMENT_METHOD, String INVOICE_TOTAL_DISCOUNT, String INVOICE_PAYMENT_CHEQUE_NO, String INVOICE_PAYMENT_CARD_NO, String INVOICE_PAYMENT_CREDIT_DAYS, String INVOICE_DATETIME, String INVOICE_SUPPLIER_NAME, String INVOICE_MAIN_NUMBER, String INVOICE_DELETE_FLAG, Double INVOICE_TAX_VALUE, String INVOICE_SUPPLIER_ID, String INVOICE_STOCK_ID, int INVOICE_ITEMTYPE_NUMBER, String INVOICE_VALUE_TYPE, String INVOICE_CHARGE_TOTAL_TAX, String INVOICE_CHARGE_TOTAL_CHARGE, String INVOICE_FULL_INVOICE_DISCOUNT, String INVOICE_REF_VALUE, String INVOICE_CUSTOMER_CASH, String INVOICE_CUSTOMER_BALANCE, String INVOICE_CASHIER, String INVOICE_ITEM_NAME, String INVOICE_ST_CONTROL, String INVOICE_CREDIT_NOTE, Double INVOICE_CREDIT_NOTE_QTY, String INVOICE_TAX_MODE, String INVOICE_CREDIT_NOTE_VALUE, String INVOICE_CREDIT_NOTE_ID, String INVOICE_CREDIT_NOTE_ITEM, String empId, String crnId, String addons, String kot_number, int kot_target, String credit_compelete) {
        this(INVOICE_ID, INVOICE_NUMBER, INVOICE_ITEMCODE, INVOICE_QTY, INVOICE_PRICE, INVOICE_ITEM_COST, INVOICE_TOTAL, INVOICE_DISCOUNT, INVOICE_DATE, INVOICE_TIME, INVOICE_CUSTOMER_ID, INVOICE_PAYMENT_METHOD, INVOICE_TOTAL_DISCOUNT, INVOICE_PAYMENT_CHEQUE_NO, INVOICE_PAYMENT_CARD_NO, INVOICE_PAYMENT_CREDIT_DAYS, INVOICE_DATETIME, INVOICE_SUPPLIER_NAME, INVOICE_MAIN_NUMBER, INVOICE_DELETE_FLAG, INVOICE_TAX_VALUE, INVOICE_SUPPLIER_ID, INVOICE_STOCK_ID, INVOICE_ITEMTYPE_NUMBER, INVOICE_VALUE_TYPE, INVOICE_CHARGE_TOTAL_TAX, INVOICE_CHARGE_TOTAL_CHARGE, INVOICE_FULL_INVOICE_DISCOUNT, INVOICE_REF_VALUE, INVOICE_CUSTOMER_CASH, INVOICE_CUSTOMER_BALANCE, INVOICE_CASHIER, INVOICE_ITEM_NAME, INVOICE_ST_CONTROL, INVOICE_CREDIT_NOTE, INVOICE_CREDIT_NOTE_QTY, INVOICE_TAX_MODE, INVOICE_CREDIT_NOTE_VALUE, INVOICE_CREDIT_NOTE_ID, INVOICE_CREDIT_NOTE_ITEM, empId, crnId, null, addons);
        this.kot_number = kot_number;
        this.kot_target = kot_target;
        this.credit_compelete = credit_compelete;
    }

    /**
     * A pre-bill line (KOT order line): no payment references, with the table, order type, KOT flag
     * and employee.
     */
    public GetInvoiceDataAdapter(String INVOICE_ID, String INVOICE_NUMBER, String INVOICE_ITEMCODE, Double INVOICE_QTY, String INVOICE_PRICE, String INVOICE_ITEM_COST, String INVOICE_TOTAL, String INVOICE_DISCOUNT, String INVOICE_DATE, String INVOICE_TIME, String INVOICE_CUSTOMER_ID, String INVOICE_PAYMENT_METHOD, String INVOICE_TOTAL_DISCOUNT, String INVOICE_MAIN_NUMBER, Double INVOICE_TAX_VALUE, String INVOICE_SUPPLIER_ID, String INVOICE_STOCK_ID, int INVOICE_ITEMTYPE_NUMBER, String INVOICE_VALUE_TYPE, String INVOICE_CHARGE_TOTAL_TAX, String INVOICE_CHARGE_TOTAL_CHARGE, String INVOICE_FULL_INVOICE_DISCOUNT, String INVOICE_REF_VALUE, String INVOICE_CASHIER, String INVOICE_ST_CONTROL, String INVOICE_TAX_MODE, String INVOICE_TABLE_CODE, String INVOICE_ORDER_TYPE, int IS_KOT_ITEM, String empId) {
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
        this.INVOICE_REF_VALUE = INVOICE_REF_VALUE;
        this.INVOICE_CASHIER = INVOICE_CASHIER;
        this.INVOICE_ST_CONTROL = INVOICE_ST_CONTROL;
        this.INVOICE_TAX_MODE = INVOICE_TAX_MODE;
        this.INVOICE_TABLE_CODE = INVOICE_TABLE_CODE;
        this.INVOICE_ORDER_TYPE = INVOICE_ORDER_TYPE;
        this.IS_KOT_ITEM = IS_KOT_ITEM;
        this.empId = empId;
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

    public String getINVOICE_PAYMENT_CHEQUE_NO() {
        return INVOICE_PAYMENT_CHEQUE_NO;
    }

    public String getINVOICE_PAYMENT_CARD_NO() {
        return INVOICE_PAYMENT_CARD_NO;
    }

    public String getINVOICE_PAYMENT_CREDIT_DAYS() {
        return INVOICE_PAYMENT_CREDIT_DAYS;
    }

    public String getINVOICE_DATETIME() {
        return INVOICE_DATETIME;
    }

    public String getINVOICE_MAIN_NUMBER() {
        return INVOICE_MAIN_NUMBER;
    }

    public String getINVOICE_DELETE_FLAG() {
        return INVOICE_DELETE_FLAG;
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

    public String getINVOICE_REF_VALUE() {
        return INVOICE_REF_VALUE;
    }

    public String getINVOICE_CUSTOMER_CASH() {
        return INVOICE_CUSTOMER_CASH;
    }

    public String getINVOICE_CUSTOMER_BALANCE() {
        return INVOICE_CUSTOMER_BALANCE;
    }

    public String getINVOICE_CASHIER() {
        return INVOICE_CASHIER;
    }

    public String getINVOICE_CREDIT_NOTE_ITEM() {
        return INVOICE_CREDIT_NOTE_ITEM;
    }

    public String getINVOICE_TAX_MODE() {
        return INVOICE_TAX_MODE;
    }

    public String getINVOICE_TABLE_CODE() {
        return INVOICE_TABLE_CODE;
    }

    public void setINVOICE_TABLE_CODE(String INVOICE_TABLE_CODE) {
        this.INVOICE_TABLE_CODE = INVOICE_TABLE_CODE;
    }

    public String getINVOICE_ORDER_TYPE() {
        return INVOICE_ORDER_TYPE;
    }

    public void setINVOICE_ORDER_TYPE(String INVOICE_ORDER_TYPE) {
        this.INVOICE_ORDER_TYPE = INVOICE_ORDER_TYPE;
    }

    public String getINVOICE_ST_CONTROL() {
        return INVOICE_ST_CONTROL;
    }

    public String getINVOICE_CREDIT_NOTE() {
        return INVOICE_CREDIT_NOTE;
    }

    public Double getINVOICE_CREDIT_NOTE_QTY() {
        return INVOICE_CREDIT_NOTE_QTY;
    }

    public void setINVOICE_CREDIT_NOTE_QTY(Double INVOICE_CREDIT_NOTE_QTY) {
        this.INVOICE_CREDIT_NOTE_QTY = INVOICE_CREDIT_NOTE_QTY;
    }

    public String getINVOICE_CREDIT_NOTE_VALUE() {
        return INVOICE_CREDIT_NOTE_VALUE;
    }

    public void setINVOICE_CREDIT_NOTE_VALUE(String INVOICE_CREDIT_NOTE_VALUE) {
        this.INVOICE_CREDIT_NOTE_VALUE = INVOICE_CREDIT_NOTE_VALUE;
    }

    public String getINVOICE_CREDIT_NOTE_ID() {
        return INVOICE_CREDIT_NOTE_ID;
    }

    public String getEmpId() {
        return empId;
    }

    public String getCrnId() {
        return crnId;
    }

    public String getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(String creditAmount) {
        this.creditAmount = creditAmount;
    }

    public int getIsComposite() {
        return isComposite;
    }

    public void setIsComposite(int isComposite) {
        this.isComposite = isComposite;
    }

    public String getINVOICE_PRODUCT_TAX() {
        return INVOICE_PRODUCT_TAX;
    }

    public void setINVOICE_PRODUCT_TAX(String INVOICE_PRODUCT_TAX) {
        this.INVOICE_PRODUCT_TAX = INVOICE_PRODUCT_TAX;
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

    public String getInvoice_centralise_id() {
        return invoice_centralise_id;
    }

    public void setInvoice_centralise_id(String invoice_centralise_id) {
        this.invoice_centralise_id = invoice_centralise_id;
    }

    public String getLast_action() {
        return last_action;
    }

    public void setLast_action(String last_action) {
        this.last_action = last_action;
    }

    public String getPickup_details() {
        return pickup_details;
    }

    public void setPickup_details(String pickup_details) {
        this.pickup_details = pickup_details;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getBill_note() {
        return bill_note;
    }

    public void setBill_note(String bill_note) {
        this.bill_note = bill_note;
    }

    public String getStart_date_time() {
        return start_date_time;
    }

    public void setStart_date_time(String start_date_time) {
        this.start_date_time = start_date_time;
    }

    public int getInvoice_complete_disable() {
        return invoice_complete_disable;
    }

    public void setInvoice_complete_disable(int invoice_complete_disable) {
        this.invoice_complete_disable = invoice_complete_disable;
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

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getCentrelized_unique_id() {
        return centrelized_unique_id;
    }

    public void setCentrelized_unique_id(String centrelized_unique_id) {
        this.centrelized_unique_id = centrelized_unique_id;
    }

    public String getORIGINAL_LINE_NUMBER() {
        return ORIGINAL_LINE_NUMBER;
    }

    public void setORIGINAL_LINE_NUMBER(String ORIGINAL_LINE_NUMBER) {
        this.ORIGINAL_LINE_NUMBER = ORIGINAL_LINE_NUMBER;
    }

    public int getIsNewSyncEnable() {
        return isNewSyncEnable;
    }

    public void setIsNewSyncEnable(int isNewSyncEnable) {
        this.isNewSyncEnable = isNewSyncEnable;
    }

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

    public String getIsChannelWiseOrder() {
        return isChannelWiseOrder;
    }

    public void setIsChannelWiseOrder(String isChannelWiseOrder) {
        this.isChannelWiseOrder = isChannelWiseOrder;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getSystemUniqueID() {
        return systemUniqueID;
    }

    public void setSystemUniqueID(String systemUniqueID) {
        this.systemUniqueID = systemUniqueID;
    }

    public String getChannelOrderReferenceNumber() {
        return channelOrderReferenceNumber;
    }

    public void setChannelOrderReferenceNumber(String channelOrderReferenceNumber) {
        this.channelOrderReferenceNumber = channelOrderReferenceNumber;
    }

    public String getChannelOrderReferenceID() {
        return channelOrderReferenceID;
    }

    public void setChannelOrderReferenceID(String channelOrderReferenceID) {
        this.channelOrderReferenceID = channelOrderReferenceID;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public int getIsFoc() {
        return isFoc;
    }

    public void setIsFoc(int isFoc) {
        this.isFoc = isFoc;
    }

    public String getKot_number() {
        return kot_number;
    }

    public void setKot_number(String kot_number) {
        this.kot_number = kot_number;
    }

    public int getKot_target() {
        return kot_target;
    }

    public void setKot_target(int kot_target) {
        this.kot_target = kot_target;
    }

    public String getCredit_compelete() {
        return credit_compelete;
    }

    public void setCredit_compelete(String credit_compelete) {
        this.credit_compelete = credit_compelete;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getAddons() {
        return addons;
    }

    public void setAddons(String addons) {
        this.addons = addons;
    }

    public void setVat_product(int vat_product) {
        this.vat_product = vat_product;
    }

    public int getIS_KOT_ITEM() {
        return IS_KOT_ITEM;
    }
}
