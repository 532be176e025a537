/*
 * Holds one order or invoice line as a mutable record: item, quantity, price and totals, dates,
 * payment and credit-note details, table and order type, plus fields for holds, merges, splits,
 * edits, sales channels, deletion requests and appointments. Every field has a plain getter and
 * setter, and getEndDate is the only accessor that changes a value, turning null into an empty
 * string. Four value constructors each fill a different subset of fields, and the copy constructor
 * carries over every field except dataSavedFrom. clone builds its result through that copy
 * constructor, so the two stay in step only through the copy constructor's assignment list.
 */
package com.norvenex.adapter;

import com.norvenex.models.Cloner;

/**
 * Nothing here validates or converts values: setters store what they are given, null included, and
 * no method computes one field from others, so rules such as how a total relates to price and
 * quantity are kept by callers.
 */
public class KotDataAdapter implements Cloner<KotDataAdapter> {
    /**
     * Defaults to 0; among the constructors only the 13-argument one and the copy constructor set
     * it, so objects from the other value constructors keep 0 until setId is called.
     */
    int id;
    /**
     * Fields initialised to null, like this one, and fields with no initializer read back as null
     * until set, while fields initialised to an empty string read back as "", so a caller testing
     * for an unset value must know which form each field uses.
     */
    String INVOICE_ID=null;
    String INVOICE_NUMBER=null;
    String KOT_NUMBER=null;
    String INVOICE_ITEMCODE=null;
    String KOT_COMMENT=null;
    /**
     * Quantity is a double, while price, cost, total and discount below are text; nothing in this
     * class parses or formats between the two, so arithmetic on a line's amounts happens in
     * callers.
     */
    double INVOICE_QTY=0;
    String INVOICE_PRICE=null;
    String INVOICE_ITEM_COST=null;
    String INVOICE_TOTAL=null;
    String INVOICE_DISCOUNT=null;
    String INVOICE_DATE=null;
    String INVOICE_TIME=null;
    String INVOICE_CUSTOMER_ID=null;
    String INVOICE_PAYMENT_METHOD=null;
    String INVOICE_TOTAL_DISCOUNT=null;
    String INVOICE_PAYMENT_CHEQUE_NO=null;
    String INVOICE_PAYMENT_CARD_NO=null;
    String INVOICE_PAYMENT_CREDIT_DAYS=null;
    String INVOICE_DATETIME=null;
    String INVOICE_PRODUCT_NAME=null;
    String INVOICE_MAIN_NUMBER=null;
    /**
     * Stays 0 unless setINVOICE_DELETE_FLAG or the copy constructor writes it; none of the value
     * constructors take a delete flag.
     */
    int INVOICE_DELETE_FLAG=0;
    double INVOICE_TAX_VALUE=0;
    String INVOICE_SUPPLIER_ID=null;
    String INVOICE_STOCK_ID=null;
    /**
     * Has no initializer, so it starts at 0 like the explicitly zeroed int fields; only the 34-
     * and 36-argument constructors take a value for it.
     */
    int INVOICE_ITEMTYPE_NUMBER;
    String INVOICE_VALUE_TYPE=null;

    String INVOICE_CHARGE_TOTAL_TAX=null;
    String INVOICE_CHARGE_TOTAL_CHARGE=null;
    String INVOICE_FULL_INVOICE_DISCOUNT=null;
    String INVOICE_REF_VALUE=null;
    /**
     * The customer cash and balance fields are not parameters of any constructor, so they are null
     * unless set through their setters or carried over by the copy constructor.
     */
    String INVOICE_CUSTOMER_CASH=null;
    String INVOICE_CUSTOMER_BALANCE=null;
    String INVOICE_CASHIER = null;
    String INVOICE_CRITEM=null;
    String INVOICE_ST_CONTROL=null;
    String INVOICE_CREDIT_NOTE=null;
    /**
     * Boxed Double rather than double, so it starts as null; code that assigns
     * getINVOICE_CREDIT_NOTE_QTY() to a double unboxes it and throws NullPointerException while it
     * is unset.
     */
    Double INVOICE_CREDIT_NOTE_QTY=null;
    String INVOICE_TAX_MODE=null;
    String INVOICE_CREDIT_NOTE_VALUE=null;
    String INVOICE_CREDIT_NOTE_ID=null;
    String INVOICE_CREDIT_NOTE_ITEM=null;
    String INVOICE_TABLE_CODE=null;
    String INVOICE_ORDER_TYPE=null;
    /**
     * KOT_ITEM_STATUS and IS_KOT are plain ints with no range check in their setters; the 34- and
     * 36-argument constructors set both, the 13-argument one sets neither.
     */
    int KOT_ITEM_STATUS=0;
    int IS_KOT=0;
    /**
     * empId through dueDate, and the channelId, endDate and pickup_data fields below, have no
     * initializer, so their Strings start as null and status starts at 0.
     */
    String empId;
    String note;
    /**
     * Among the constructors only the 13-argument one takes status, comment and finishTime; the
     * 34- and 36-argument constructors leave them at their defaults.
     */
    int status;
    String comment;
    String finishTime;
    String dueDate;
    /**
     * Unlike the invoice fields above, these three start as empty strings, so an unset value reads
     * as "" rather than null.
     */
    String bill_type = "";
    String terminal_id = "";
    String unique_id = "";

    String channelId;
    /**
     * Starts as null, but getEndDate reports it as an empty string, so code inside the package
     * that reads the field directly sees a different value than callers of the getter.
     */
    String endDate;

    //order
    String order_kot_no = "";
    /**
     * The order fields from order_kot_no to is_combo start as empty strings or 0 and are set only
     * through setters or the copy constructor, except createdBy, which the 36-argument constructor
     * also takes.
     */
    String device_ip = "";
    String order_unique_id = "";
    String addons = "";
    String createdBy = "";
    int fromTemp = 0;
    String item_remark = "";
    int is_combo = 0;

    //Data
    String pickup_data;

    //Appointment Details
    public String appoimentDuration = "";
    /**
     * The appointment fields here are public, as are licenseKey, selectedCustomerOrderType,
     * locationID and originalLineNo, so code in any package can assign them directly without the
     * setters; the copy constructor still carries them over.
     */
    public String apoinmentEndDateTime = "";
    public String bookingHours = "";

    /**
     * Int defaulting to 0, with no range check on its setter.
     */
    int ignore_stock = 0;

    int isFinish = 0;
    String start_time = "";
    String end_time = "";

    //LicenseKey
    public String licenseKey = "";

    /**
     * No initializer, so it starts at 0; the three package-private ints below it likewise start at
     * 0.
     */
    public int selectedCustomerOrderType;
    int isCompleteInvoice;
    int holdInvoiceDeleteFlag;
    int isNewHoldReceipt;

    //Backup Data
    private int isBackUp = 0;

    //Merge
    private String mergePosKey = "";
    private String mergeInvoiceNumber = "";
    private String receiptName = "";

    //OriginalReceiptNumber
    private String originalReceiptNumber = "";
    /**
     * Uses the boolean accessor pair isSelected() and setSelected(boolean) instead of get and set;
     * the copy constructor copies it, so a copy of a selected line starts out selected too.
     */
    private boolean isSelected = false;
    private String splitPOSKey = "";
    private String splitInvoiceNumber = "";
    public String locationID = "";
    public String originalLineNo = "";
    //Last Edit Bill Details
    private String lastEditPOSKey = "";
    //edit bill
    private int isEditBill;
    //restructuring
    private int isRestructuring;

    /**
     * Starts at 0 and changes only through setVersionCode or the copy constructor, since the field
     * is private.
     */
    private int versionCode;

    //Data Strcuring
    private String isChannelWiseOrder = "";
    /**
     * isChannelWiseOrder on the line above is held as a String, not a boolean, and starts empty;
     * its accessors pass the text through unchanged.
     */
    private String orderChannel = "";
    private String systemUniqueID = "";
    private String channelOrderReferenceNumber = "";
    private String channelOrderReferenceID = "";

    // Order deletion request
    private String deleteRequestApprovedUser = "";
    private String deletedDateTime = "";
    private String kotGroup = "";

    // Deleting KOT Item Reason
    private String deletedReason = "";

    /**
     * Of this field and those below it, only dataSavedFrom is not carried over by the copy
     * constructor.
     */
    private int itemOrder = 0;

    /**
     * No constructor writes this field, so it moves away from 0 only through setDataSavedFrom.
     */
    private int dataSavedFrom = 0;

    //get login user deletion permission
    private int loginUserDeletePermission = 0;

    /**
     * The copy constructor copies this one along with the fields around it.
     */
    private double subTotal = 0;

    // kot set id
    private String kotSetId = "";

    // item measurement
    private String measurement = "";

    /**
     * Leaves every field at its declared default, the null, empty-string and zero values written
     * in the field declarations, which Java applies before any constructor body runs.
     */
    public KotDataAdapter() {
    }

    /**
     * Sets thirteen fields positionally; INVOICE_NUMBER, INVOICE_ID and INVOICE_TOTAL stay null,
     * and the argument order differs from the field order above, with the main number coming
     * before the item code. Swapping two adjacent String arguments compiles without error and
     * stores the values in the wrong fields.
     */
    public KotDataAdapter(int id, String KOT_NUMBER, String INVOICE_MAIN_NUMBER, String INVOICE_ITEMCODE, double INVOICE_QTY, String INVOICE_PRICE, String INVOICE_DATE, String INVOICE_TIME, String INVOICE_CASHIER, String note, String comment, String finishTime, int status) {
        this.id = id;
        this.KOT_NUMBER = KOT_NUMBER;
        this.INVOICE_MAIN_NUMBER = INVOICE_MAIN_NUMBER;
        this.INVOICE_ITEMCODE = INVOICE_ITEMCODE;
        this.INVOICE_QTY = INVOICE_QTY;
        this.INVOICE_PRICE = INVOICE_PRICE;
        this.INVOICE_DATE = INVOICE_DATE;
        this.INVOICE_TIME = INVOICE_TIME;
        this.INVOICE_CASHIER = INVOICE_CASHIER;
        this.note = note;
        this.comment = comment;
        this.finishTime = finishTime;
        this.status = status;

    }

    /**
     * Assigns every field of copy to the new object except dataSavedFrom. All fields are Strings,
     * a Double or primitives, and String and Double are immutable, so sharing their references
     * means a later setter call on either object does not affect the other.
     */
    public KotDataAdapter(KotDataAdapter copy) {
        // A null source returns early without throwing, giving the same state the no-argument
        // constructor would; clone(null) therefore yields a default instance.
        if (null == copy) {
            return;
        }
        // A field added to the class keeps its default in copies until a matching assignment is
        // added to this list, and clone inherits the same gap.
        this.id = copy.id;
        this.INVOICE_ID = copy.INVOICE_ID;
        this.INVOICE_NUMBER = copy.INVOICE_NUMBER;
        this.KOT_NUMBER = copy.KOT_NUMBER;
        this.INVOICE_ITEMCODE = copy.INVOICE_ITEMCODE;
        this.INVOICE_QTY = copy.INVOICE_QTY;
        this.INVOICE_PRICE = copy.INVOICE_PRICE;
        this.INVOICE_ITEM_COST = copy.INVOICE_ITEM_COST;
        this.INVOICE_TOTAL = copy.INVOICE_TOTAL;
        this.INVOICE_DISCOUNT = copy.INVOICE_DISCOUNT;
        this.INVOICE_DATE = copy.INVOICE_DATE;
        this.INVOICE_TIME = copy.INVOICE_TIME;
        this.INVOICE_CUSTOMER_ID = copy.INVOICE_CUSTOMER_ID;
        this.INVOICE_PAYMENT_METHOD = copy.INVOICE_PAYMENT_METHOD;
        this.INVOICE_TOTAL_DISCOUNT = copy.INVOICE_TOTAL_DISCOUNT;
        this.INVOICE_PAYMENT_CHEQUE_NO = copy.INVOICE_PAYMENT_CHEQUE_NO;
        this.INVOICE_PAYMENT_CARD_NO = copy.INVOICE_PAYMENT_CARD_NO;
        this.INVOICE_PAYMENT_CREDIT_DAYS = copy.INVOICE_PAYMENT_CREDIT_DAYS;
        this.INVOICE_DATETIME = copy.INVOICE_DATETIME;
        this.INVOICE_PRODUCT_NAME = copy.INVOICE_PRODUCT_NAME;
        this.INVOICE_MAIN_NUMBER = copy.INVOICE_MAIN_NUMBER;
        this.INVOICE_DELETE_FLAG = copy.INVOICE_DELETE_FLAG;
        this.INVOICE_TAX_VALUE = copy.INVOICE_TAX_VALUE;
        this.INVOICE_SUPPLIER_ID = copy.INVOICE_SUPPLIER_ID;
        this.INVOICE_STOCK_ID = copy.INVOICE_STOCK_ID;
        this.INVOICE_ITEMTYPE_NUMBER = copy.INVOICE_ITEMTYPE_NUMBER;
        this.INVOICE_VALUE_TYPE = copy.INVOICE_VALUE_TYPE;
        this.INVOICE_CHARGE_TOTAL_TAX = copy.INVOICE_CHARGE_TOTAL_TAX;
        this.INVOICE_CHARGE_TOTAL_CHARGE = copy.INVOICE_CHARGE_TOTAL_CHARGE;
        this.INVOICE_FULL_INVOICE_DISCOUNT = copy.INVOICE_FULL_INVOICE_DISCOUNT;
        this.INVOICE_REF_VALUE = copy.INVOICE_REF_VALUE;
        this.INVOICE_CUSTOMER_CASH = copy.INVOICE_CUSTOMER_CASH;
        this.INVOICE_CUSTOMER_BALANCE = copy.INVOICE_CUSTOMER_BALANCE;
        this.INVOICE_CASHIER = copy.INVOICE_CASHIER;
        this.INVOICE_CRITEM = copy.INVOICE_CRITEM;
        this.INVOICE_ST_CONTROL = copy.INVOICE_ST_CONTROL;
        this.INVOICE_CREDIT_NOTE = copy.INVOICE_CREDIT_NOTE;
        // Copies the boxed reference, so a null credit-note quantity stays null in the copy.
        this.INVOICE_CREDIT_NOTE_QTY = copy.INVOICE_CREDIT_NOTE_QTY;
        this.INVOICE_TAX_MODE = copy.INVOICE_TAX_MODE;
        this.INVOICE_CREDIT_NOTE_VALUE = copy.INVOICE_CREDIT_NOTE_VALUE;
        this.INVOICE_CREDIT_NOTE_ID = copy.INVOICE_CREDIT_NOTE_ID;
        this.INVOICE_CREDIT_NOTE_ITEM = copy.INVOICE_CREDIT_NOTE_ITEM;
        this.INVOICE_TABLE_CODE = copy.INVOICE_TABLE_CODE;
        this.INVOICE_ORDER_TYPE = copy.INVOICE_ORDER_TYPE;
        this.KOT_COMMENT = copy.KOT_COMMENT;
        this.KOT_ITEM_STATUS = copy.KOT_ITEM_STATUS;
        this.IS_KOT = copy.IS_KOT;
        this.empId = copy.empId;
        this.note = copy.note;
        this.status = copy.status;
        this.comment = copy.comment;
        this.finishTime = copy.finishTime;
        this.order_kot_no = copy.order_kot_no;
        this.device_ip = copy.device_ip;
        this.order_unique_id = copy.order_unique_id;
        this.addons = copy.addons;
        this.createdBy = copy.createdBy;
        this.fromTemp = copy.fromTemp;
        this.item_remark = copy.item_remark;
        this.is_combo = copy.is_combo;
        this.dueDate = copy.dueDate;
        this.endDate = copy.endDate;

        this.appoimentDuration = copy.appoimentDuration;
        this.apoinmentEndDateTime = copy.apoinmentEndDateTime;
        this.bookingHours = copy.bookingHours;

        this.channelId = copy.channelId;
        this.pickup_data = copy.pickup_data;

        this.ignore_stock = copy.ignore_stock;

        this.isFinish = copy.isFinish;
        this.start_time = copy.start_time;
        this.end_time = copy.end_time;
        this.bill_type = copy.bill_type;
        this.terminal_id = copy.terminal_id;
        this.unique_id = copy.unique_id;

        //LicenseKey
        this.licenseKey = copy.licenseKey;

        this.selectedCustomerOrderType = copy.selectedCustomerOrderType;
        this.isCompleteInvoice = copy.isCompleteInvoice;
        this.holdInvoiceDeleteFlag = copy.holdInvoiceDeleteFlag;
        this.isNewHoldReceipt = copy.isNewHoldReceipt;

        // isBackUp and the merge, split and edit fields below are private, so this constructor and
        // their setters are the only code that changes them.
        this.isBackUp = copy.isBackUp;

        this.mergePosKey = copy.mergePosKey;
        this.mergeInvoiceNumber = copy.mergeInvoiceNumber;
        this.receiptName = copy.receiptName;
        //OriginalReceiptNumber
        this.originalReceiptNumber = copy.originalReceiptNumber;
        this.isSelected = copy.isSelected;
        this.splitPOSKey = copy.splitPOSKey;
        this.splitInvoiceNumber = copy.splitInvoiceNumber;
        this.locationID = copy.locationID;
        this.originalLineNo = copy.originalLineNo;
        //Last Edit Bill Details
        this.lastEditPOSKey = copy.lastEditPOSKey;
        //Edit Bill
        this.isEditBill = copy.isEditBill;
        //Restructuring
        this.isRestructuring = copy.isRestructuring;

        this.versionCode = copy.versionCode;

        //Data Strcuring
        this.isChannelWiseOrder = copy.isChannelWiseOrder;
        this.orderChannel = copy.orderChannel;
        this.systemUniqueID = copy.systemUniqueID;
        this.channelOrderReferenceNumber = copy.channelOrderReferenceNumber;
        this.channelOrderReferenceID = copy.channelOrderReferenceID;

        this.deleteRequestApprovedUser = copy.deleteRequestApprovedUser;
        this.deletedDateTime = copy.deletedDateTime;
        this.kotGroup = copy.kotGroup;
        this.deletedReason = copy.deletedReason;
        // itemOrder is copied even though it is declared right next to the skipped dataSavedFrom
        // field.
        this.itemOrder = copy.itemOrder;
        this.loginUserDeletePermission = copy.loginUserDeletePermission;
        this.kotSetId = copy.kotSetId;

        // dataSavedFrom is not copied, so a copy gets 0 for it whatever the source held.
        this.subTotal = copy.subTotal;
        this.measurement = copy.measurement;
    }

    /**
     * Sets only the invoice number, main number and total, in that argument order, while the body
     * assigns the total before the main number; id, the item fields and everything else keep their
     * defaults.
     */
    public KotDataAdapter(String INVOICE_NUMBER, String INVOICE_MAIN_NUMBER, String INVOICE_TOTAL) {
        this.INVOICE_NUMBER = INVOICE_NUMBER;
        this.INVOICE_TOTAL = INVOICE_TOTAL;
        this.INVOICE_MAIN_NUMBER = INVOICE_MAIN_NUMBER;
    }

    /**
     * Fills thirty-four fields positionally for an item line; id, status, comment, finishTime and
     * the cheque, card, credit-days, credit-note and customer cash fields stay at their defaults.
     * Because most parameters are Strings, an argument placed one slot off still compiles, so
     * callers must match this order exactly.
     */
    public KotDataAdapter(String INVOICE_ID, String KOT_NUMBER, String INVOICE_NUMBER, String INVOICE_ITEMCODE, double INVOICE_QTY, String INVOICE_PRICE, String INVOICE_ITEM_COST, String INVOICE_TOTAL, String INVOICE_DISCOUNT, String INVOICE_DATE, String INVOICE_TIME, String INVOICE_CUSTOMER_ID, String INVOICE_PAYMENT_METHOD, String INVOICE_TOTAL_DISCOUNT, String INVOICE_MAIN_NUMBER, double INVOICE_TAX_VALUE, String INVOICE_SUPPLIER_ID, String INVOICE_STOCK_ID, int INVOICE_ITEMTYPE_NUMBER, String INVOICE_VALUE_TYPE, String INVOICE_CHARGE_TOTAL_TAX, String INVOICE_CHARGE_TOTAL_CHARGE, String INVOICE_FULL_INVOICE_DISCOUNT, String INVOICE_REF_VALUE, String INVOICE_CASHIER, String INVOICE_ST_CONTROL, String INVOICE_TAX_MODE, String INVOICE_TABLE_CODE, String INVOICE_ORDER_TYPE, String KOT_COMMENT, int KOT_ITEM_STATUS, int IS_KOT, String empId, String note) {
        this.INVOICE_ID = INVOICE_ID;
        this.KOT_NUMBER = KOT_NUMBER;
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
        this.KOT_COMMENT = KOT_COMMENT;
        this.KOT_ITEM_STATUS = KOT_ITEM_STATUS;
        this.IS_KOT = IS_KOT;
        this.empId = empId;
        this.note = note;
    }

    /**
     * Repeats the 34-argument constructor's assignments and adds createdBy and dueDate; it does
     * not delegate, so a change to one constructor's assignments must be made again in the other.
     */
    public KotDataAdapter(String INVOICE_ID, String KOT_NUMBER, String INVOICE_NUMBER, String INVOICE_ITEMCODE, double INVOICE_QTY, String INVOICE_PRICE, String INVOICE_ITEM_COST, String INVOICE_TOTAL, String INVOICE_DISCOUNT, String INVOICE_DATE, String INVOICE_TIME, String INVOICE_CUSTOMER_ID, String INVOICE_PAYMENT_METHOD, String INVOICE_TOTAL_DISCOUNT, String INVOICE_MAIN_NUMBER, double INVOICE_TAX_VALUE, String INVOICE_SUPPLIER_ID, String INVOICE_STOCK_ID, int INVOICE_ITEMTYPE_NUMBER, String INVOICE_VALUE_TYPE, String INVOICE_CHARGE_TOTAL_TAX, String INVOICE_CHARGE_TOTAL_CHARGE, String INVOICE_FULL_INVOICE_DISCOUNT, String INVOICE_REF_VALUE, String INVOICE_CASHIER, String INVOICE_ST_CONTROL, String INVOICE_TAX_MODE, String INVOICE_TABLE_CODE, String INVOICE_ORDER_TYPE, String KOT_COMMENT, int KOT_ITEM_STATUS, int IS_KOT, String empId, String note, String createdBy, String dueDate) {
        this.INVOICE_ID = INVOICE_ID;
        this.KOT_NUMBER = KOT_NUMBER;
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
        this.KOT_COMMENT = KOT_COMMENT;
        this.KOT_ITEM_STATUS = KOT_ITEM_STATUS;
        this.IS_KOT = IS_KOT;
        this.empId = empId;
        this.note = note;
        // Passing null replaces the empty-string default of createdBy with null; dueDate has no
        // default, so null leaves it as it was.
        this.createdBy = createdBy;
        this.dueDate = dueDate;
    }

    /**
     * Returns 0 for objects built by the 3-, 34- or 36-argument constructors unless setId was
     * called.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Set by the 13-, 34- and 36-argument constructors; null for the 3-argument and no-argument
     * ones until the setter is used.
     */
    public String getINVOICE_CASHIER() {
        return INVOICE_CASHIER;
    }

    public void setINVOICE_CASHIER(String INVOICE_CASHIER) {
        this.INVOICE_CASHIER = INVOICE_CASHIER;
    }

    public String getINVOICE_FULL_INVOICE_DISCOUNT() {
        return INVOICE_FULL_INVOICE_DISCOUNT;
    }

    /**
     * Returns null unless setINVOICE_CUSTOMER_CASH was called on this object or on the source of a
     * copy.
     */
    public String getINVOICE_CUSTOMER_CASH() {
        return INVOICE_CUSTOMER_CASH;
    }

    public void setINVOICE_CUSTOMER_CASH(String INVOICE_CUSTOMER_CASH) {
        this.INVOICE_CUSTOMER_CASH = INVOICE_CUSTOMER_CASH;
    }

    public String getINVOICE_CUSTOMER_BALANCE() {
        return INVOICE_CUSTOMER_BALANCE;
    }

    public void setINVOICE_CUSTOMER_BALANCE(String INVOICE_CUSTOMER_BALANCE) {
        this.INVOICE_CUSTOMER_BALANCE = INVOICE_CUSTOMER_BALANCE;
    }

    public void setINVOICE_FULL_INVOICE_DISCOUNT(String INVOICE_FULL_INVOICE_DISCOUNT) {
        this.INVOICE_FULL_INVOICE_DISCOUNT = INVOICE_FULL_INVOICE_DISCOUNT;
    }

    public String getINVOICE_CHARGE_TOTAL_CHARGE() {
        return INVOICE_CHARGE_TOTAL_CHARGE;
    }

    public void setINVOICE_CHARGE_TOTAL_CHARGE(String INVOICE_CHARGE_TOTAL_CHARGE) {
        this.INVOICE_CHARGE_TOTAL_CHARGE = INVOICE_CHARGE_TOTAL_CHARGE;
    }

    public String getINVOICE_CHARGE_TOTAL_TAX() {
        return INVOICE_CHARGE_TOTAL_TAX;
    }

    public void setINVOICE_CHARGE_TOTAL_TAX(String INVOICE_CHARGE_TOTAL_TAX) {
        this.INVOICE_CHARGE_TOTAL_TAX = INVOICE_CHARGE_TOTAL_TAX;
    }

    public String getINVOICE_VALUE_TYPE() {
        return INVOICE_VALUE_TYPE;
    }

    public void setINVOICE_VALUE_TYPE(String INVOICE_VALUE_TYPE) {
        this.INVOICE_VALUE_TYPE = INVOICE_VALUE_TYPE;
    }

    public int getINVOICE_ITEMTYPE_NUMBER() {
        return INVOICE_ITEMTYPE_NUMBER;
    }

    public void setINVOICE_ITEMTYPE_NUMBER(int INVOICE_ITEMTYPE_NUMBER) {
        this.INVOICE_ITEMTYPE_NUMBER = INVOICE_ITEMTYPE_NUMBER;
    }

    public String getINVOICE_ID() {
        return INVOICE_ID;
    }

    public void setINVOICE_ID(String INVOICE_ID) {
        this.INVOICE_ID = INVOICE_ID;
    }

    public String getINVOICE_NUMBER() {
        return INVOICE_NUMBER;
    }

    public void setINVOICE_NUMBER(String INVOICE_NUMBER) {
        this.INVOICE_NUMBER = INVOICE_NUMBER;
    }

    public String getINVOICE_ITEMCODE() {
        return INVOICE_ITEMCODE;
    }

    public void setINVOICE_ITEMCODE(String INVOICE_ITEMCODE) {
        this.INVOICE_ITEMCODE = INVOICE_ITEMCODE;
    }

    /**
     * Returns 0.0 when no quantity was given; the 3-argument constructor never sets it.
     */
    public double getINVOICE_QTY() {
        return INVOICE_QTY;
    }

    public void setINVOICE_QTY(double INVOICE_QTY) {
        this.INVOICE_QTY = INVOICE_QTY;
    }

    /**
     * Returns the price exactly as stored, as text; callers doing arithmetic must parse it and
     * handle null.
     */
    public String getINVOICE_PRICE() {
        return INVOICE_PRICE;
    }

    public void setINVOICE_PRICE(String INVOICE_PRICE) {
        this.INVOICE_PRICE = INVOICE_PRICE;
    }


    public String getINVOICE_TOTAL() {
        return INVOICE_TOTAL;
    }

    public void setINVOICE_TOTAL(String INVOICE_TOTAL) {
        this.INVOICE_TOTAL = INVOICE_TOTAL;
    }

    public String getINVOICE_DISCOUNT() {
        return INVOICE_DISCOUNT;
    }

    public void setINVOICE_DISCOUNT(String INVOICE_DISCOUNT) {
        this.INVOICE_DISCOUNT = INVOICE_DISCOUNT;
    }

    public String getINVOICE_DATE() {
        return INVOICE_DATE;
    }

    public void setINVOICE_DATE(String INVOICE_DATE) {
        this.INVOICE_DATE = INVOICE_DATE;
    }

    public String getINVOICE_TIME() {
        return INVOICE_TIME;
    }

    public void setINVOICE_TIME(String INVOICE_TIME) {
        this.INVOICE_TIME = INVOICE_TIME;
    }

    public String getINVOICE_CUSTOMER_ID() {
        return INVOICE_CUSTOMER_ID;
    }

    public void setINVOICE_CUSTOMER_ID(String INVOICE_CUSTOMER_ID) {
        this.INVOICE_CUSTOMER_ID = INVOICE_CUSTOMER_ID;
    }

    public String getINVOICE_PAYMENT_METHOD() {
        return INVOICE_PAYMENT_METHOD;
    }

    public void setINVOICE_PAYMENT_METHOD(String INVOICE_PAYMENT_METHOD) {
        this.INVOICE_PAYMENT_METHOD = INVOICE_PAYMENT_METHOD;
    }

    public String getINVOICE_TOTAL_DISCOUNT() {
        return INVOICE_TOTAL_DISCOUNT;
    }

    public void setINVOICE_TOTAL_DISCOUNT(String INVOICE_TOTAL_DISCOUNT) {
        this.INVOICE_TOTAL_DISCOUNT = INVOICE_TOTAL_DISCOUNT;
    }

    /**
     * The cheque, card and credit-days fields are set only through their setters or the copy
     * constructor.
     */
    public String getINVOICE_PAYMENT_CHEQUE_NO() {
        return INVOICE_PAYMENT_CHEQUE_NO;
    }

    public void setINVOICE_PAYMENT_CHEQUE_NO(String INVOICE_PAYMENT_CHEQUE_NO) {
        this.INVOICE_PAYMENT_CHEQUE_NO = INVOICE_PAYMENT_CHEQUE_NO;
    }

    public String getINVOICE_PAYMENT_CARD_NO() {
        return INVOICE_PAYMENT_CARD_NO;
    }

    public void setINVOICE_PAYMENT_CARD_NO(String INVOICE_PAYMENT_CARD_NO) {
        this.INVOICE_PAYMENT_CARD_NO = INVOICE_PAYMENT_CARD_NO;
    }

    public String getINVOICE_PAYMENT_CREDIT_DAYS() {
        return INVOICE_PAYMENT_CREDIT_DAYS;
    }

    public void setINVOICE_PAYMENT_CREDIT_DAYS(String INVOICE_PAYMENT_CREDIT_DAYS) {
        this.INVOICE_PAYMENT_CREDIT_DAYS = INVOICE_PAYMENT_CREDIT_DAYS;
    }

    public String getINVOICE_DATETIME() {
        return INVOICE_DATETIME;
    }

    public void setINVOICE_DATETIME(String INVOICE_DATETIME) {
        this.INVOICE_DATETIME = INVOICE_DATETIME;
    }

    public String getINVOICE_PRODUCT_NAME() {
        return INVOICE_PRODUCT_NAME;
    }

    public void setINVOICE_PRODUCT_NAME(String INVOICE_PRODUCT_NAME) {
        this.INVOICE_PRODUCT_NAME = INVOICE_PRODUCT_NAME;
    }

    public String getINVOICE_ITEM_COST() {
        return INVOICE_ITEM_COST;
    }

    public void setINVOICE_ITEM_COST(String INVOICE_ITEM_COST) {
        this.INVOICE_ITEM_COST = INVOICE_ITEM_COST;
    }


    public String getINVOICE_MAIN_NUMBER() {
        return INVOICE_MAIN_NUMBER;
    }

    public void setINVOICE_MAIN_NUMBER(String INVOICE_MAIN_NUMBER) {
        this.INVOICE_MAIN_NUMBER = INVOICE_MAIN_NUMBER;
    }

    /**
     * 0 by default; the setter stores any int without checking.
     */
    public int getINVOICE_DELETE_FLAG() {
        return INVOICE_DELETE_FLAG;
    }

    public void setINVOICE_DELETE_FLAG(int INVOICE_DELETE_FLAG) {
        this.INVOICE_DELETE_FLAG = INVOICE_DELETE_FLAG;
    }

    public double getINVOICE_TAX_VALUE() {
        return INVOICE_TAX_VALUE;
    }

    public void setINVOICE_TAX_VALUE(double INVOICE_TAX_VALUE) {
        this.INVOICE_TAX_VALUE = INVOICE_TAX_VALUE;
    }

    public String getINVOICE_SUPPLIER_ID() {
        return INVOICE_SUPPLIER_ID;
    }

    public void setINVOICE_SUPPLIER_ID(String INVOICE_SUPPLIER_ID) {
        this.INVOICE_SUPPLIER_ID = INVOICE_SUPPLIER_ID;
    }

    public String getINVOICE_STOCK_ID() {
        return INVOICE_STOCK_ID;
    }

    public void setINVOICE_STOCK_ID(String INVOICE_STOCK_ID) {
        this.INVOICE_STOCK_ID = INVOICE_STOCK_ID;
    }

    public String getINVOICE_REF_VALUE() {
        return INVOICE_REF_VALUE;
    }

    public void setINVOICE_REF_VALUE(String INVOICE_REF_VALUE) {
        this.INVOICE_REF_VALUE = INVOICE_REF_VALUE;
    }

    /**
     * Its setter, setINVOICE_CRITEM, sits further down among the credit-note accessors.
     */
    public String getINVOICE_CRITEM() {
        return INVOICE_CRITEM;
    }


    public String getINVOICE_ST_CONTROL() {
        return INVOICE_ST_CONTROL;
    }

    public void setINVOICE_ST_CONTROL(String INVOICE_ST_CONTROL) {
        this.INVOICE_ST_CONTROL = INVOICE_ST_CONTROL;
    }

    public String getINVOICE_CREDIT_NOTE() {
        return INVOICE_CREDIT_NOTE;
    }

    public void setINVOICE_CREDIT_NOTE(String INVOICE_CREDIT_NOTE) {
        this.INVOICE_CREDIT_NOTE = INVOICE_CREDIT_NOTE;
    }

    public Double getINVOICE_CREDIT_NOTE_QTY() {
        return INVOICE_CREDIT_NOTE_QTY;
    }

    /**
     * Accepts null, which puts the quantity back into its unset state.
     */
    public void setINVOICE_CREDIT_NOTE_QTY(Double INVOICE_CREDIT_NOTE_QTY) {
        this.INVOICE_CREDIT_NOTE_QTY = INVOICE_CREDIT_NOTE_QTY;
    }

    public String getINVOICE_TAX_MODE() {
        return INVOICE_TAX_MODE;
    }

    public void setINVOICE_TAX_MODE(String INVOICE_TAX_MODE) {
        this.INVOICE_TAX_MODE = INVOICE_TAX_MODE;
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

    public void setINVOICE_CREDIT_NOTE_ID(String INVOICE_CREDIT_NOTE_ID) {
        this.INVOICE_CREDIT_NOTE_ID = INVOICE_CREDIT_NOTE_ID;
    }

    public String getINVOICE_CREDIT_NOTE_ITEM() {
        return INVOICE_CREDIT_NOTE_ITEM;
    }

    public void setINVOICE_CREDIT_NOTE_ITEM(String INVOICE_CREDIT_NOTE_ITEM) {
        this.INVOICE_CREDIT_NOTE_ITEM = INVOICE_CREDIT_NOTE_ITEM;
    }

    /**
     * The parameter name CRITEM differs from the field name; the assignment still targets
     * INVOICE_CRITEM.
     */
    public void setINVOICE_CRITEM(String CRITEM) {
        this.INVOICE_CRITEM = CRITEM;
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

    public String getKOT_NUMBER() {
        return KOT_NUMBER;
    }

    public void setKOT_NUMBER(String KOT_NUMBER) {
        this.KOT_NUMBER = KOT_NUMBER;
    }

    public String getKOT_COMMENT() {
        return KOT_COMMENT;
    }

    public void setKOT_COMMENT(String KOT_COMMENT) {
        this.KOT_COMMENT = KOT_COMMENT;
    }

    public int getKOT_ITEM_STATUS() {
        return KOT_ITEM_STATUS;
    }

    public void setKOT_ITEM_STATUS(int KOT_ITEM_STATUS) {
        this.KOT_ITEM_STATUS = KOT_ITEM_STATUS;
    }

    /**
     * Returns the raw int given to a constructor or setter; this class attaches no meaning to
     * particular values.
     */
    public int getIS_KOT() {
        return IS_KOT;
    }

    public void setIS_KOT(int IS_KOT) {
        this.IS_KOT = IS_KOT;
    }

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Defaults to 0 unless the 13-argument constructor or setStatus supplied a value.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Null unless the 13-argument constructor or setFinishTime supplied it; unlike getEndDate it
     * does not map null to an empty string.
     */
    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getOrder_kot_no() {
        return order_kot_no;
    }

    public void setOrder_kot_no(String order_kot_no) {
        this.order_kot_no = order_kot_no;
    }

    public String getDevice_ip() {
        return device_ip;
    }

    public void setDevice_ip(String device_ip) {
        this.device_ip = device_ip;
    }

    public String getOrder_unique_id() {
        return order_unique_id;
    }

    public void setOrder_unique_id(String order_unique_id) {
        this.order_unique_id = order_unique_id;
    }

    public String getAddons() {
        return addons;
    }

    public void setAddons(String addons) {
        this.addons = addons;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }


    public int getFromTemp() {
        return fromTemp;
    }

    public void setFromTemp(int fromTemp) {
        this.fromTemp = fromTemp;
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

    /**
     * Returns null when the object was not built by the 36-argument constructor and setDueDate was
     * never called; no empty-string substitution is applied here.
     */
    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * Null until set, since pickup_data has no initializer and no constructor other than the copy
     * constructor writes it.
     */
    public String getPickup_data() {
        return pickup_data;
    }

    public void setPickup_data(String pickup_data) {
        this.pickup_data = pickup_data;
    }

    public int getIgnore_stock() {
        return ignore_stock;
    }

    public void setIgnore_stock(int ignore_stock) {
        this.ignore_stock = ignore_stock;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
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

    /**
     * Returns "" rather than null when unset, because bill_type starts as an empty string; after
     * setBill_type(null) it returns null.
     */
    public String getBill_type() {
        return bill_type;
    }

    public void setBill_type(String bill_type) {
        this.bill_type = bill_type;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getAppoimentDuration() {
        return appoimentDuration;
    }

    public void setAppoimentDuration(String appoimentDuration) {
        this.appoimentDuration = appoimentDuration;
    }

    public String getApoinmentEndDateTime() {
        return apoinmentEndDateTime;
    }

    public void setApoinmentEndDateTime(String apoinmentEndDateTime) {
        this.apoinmentEndDateTime = apoinmentEndDateTime;
    }

    public String getBookingHours() {
        return bookingHours;
    }

    public void setBookingHours(String bookingHours) {
        this.bookingHours = bookingHours;
    }

    /**
     * licenseKey is public, so its value may have been assigned directly rather than through
     * setLicenseKey.
     */
    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public int getSelectedCustomerOrderType() {
        return selectedCustomerOrderType;
    }

    public void setSelectedCustomerOrderType(int selectedCustomerOrderType) {
        this.selectedCustomerOrderType = selectedCustomerOrderType;
    }

    public int getIsCompleteInvoice() {
        return isCompleteInvoice;
    }

    public void setIsCompleteInvoice(int isCompleteInvoice) {
        this.isCompleteInvoice = isCompleteInvoice;
    }

    public int getHoldInvoiceDeleteFlag() {
        return holdInvoiceDeleteFlag;
    }

    public void setHoldInvoiceDeleteFlag(int holdInvoiceDeleteFlag) {
        this.holdInvoiceDeleteFlag = holdInvoiceDeleteFlag;
    }

    public int getIsNewHoldReceipt() {
        return isNewHoldReceipt;
    }

    public void setIsNewHoldReceipt(int isNewHoldReceipt) {
        this.isNewHoldReceipt = isNewHoldReceipt;
    }

    /**
     * 0 by default; changed only by setIsBackUp or the copy constructor.
     */
    public int getIsBackUp() {
        return isBackUp;
    }

    public void setIsBackUp(int isBackUp) {
        this.isBackUp = isBackUp;
    }

    public String getMergePosKey() {
        return mergePosKey;
    }

    public void setMergePosKey(String mergePosKey) {
        this.mergePosKey = mergePosKey;
    }

    public String getMergeInvoiceNumber() {
        return mergeInvoiceNumber;
    }

    public void setMergeInvoiceNumber(String mergeInvoiceNumber) {
        this.mergeInvoiceNumber = mergeInvoiceNumber;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getOriginalReceiptNumber() {
        return originalReceiptNumber;
    }

    public void setOriginalReceiptNumber(String originalReceiptNumber) {
        this.originalReceiptNumber = originalReceiptNumber;
    }

    /**
     * Reads the boolean field of the same name; false for new objects.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Takes selected as its parameter name and assigns without this., which works because no local
     * name shadows the field.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getSplitPOSKey() {
        return splitPOSKey;
    }

    public void setSplitPOSKey(String splitPOSKey) {
        this.splitPOSKey = splitPOSKey;
    }

    public String getSplitInvoiceNumber() {
        return splitInvoiceNumber;
    }

    public void setSplitInvoiceNumber(String splitInvoiceNumber) {
        this.splitInvoiceNumber = splitInvoiceNumber;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getLastEditPOSKey() {
        return lastEditPOSKey;
    }

    public void setLastEditPOSKey(String lastEditPOSKey) {
        this.lastEditPOSKey = lastEditPOSKey;
    }

    public int getIsEditBill() {
        return isEditBill;
    }

    public void setIsEditBill(int isEditBill) {
        this.isEditBill = isEditBill;
    }

    /**
     * Maps a null endDate to an empty string so callers need no null check; a stored empty string
     * and null both come back as "". For example, new KotDataAdapter().getEndDate() returns ""
     * because endDate starts as null.
     */
    public String getEndDate() {
        return endDate == null ? "" : endDate;
    }

    /**
     * Stores the value unchanged, null included; the null-to-empty conversion happens only on
     * read.
     */
    public void setEndDate(String endDate) {
        this.endDate = endDate;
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

    /**
     * Returns the stored text, which starts as an empty string.
     */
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

    /**
     * subTotal is a double, unlike INVOICE_TOTAL, which is text; the two are independent and
     * neither is computed from the other here.
     */
    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * Empty string by default and carried over by the copy constructor.
     */
    public String getKotSetId() {
        return kotSetId;
    }

    public void setKotSetId(String kotSetId) {
        this.kotSetId = kotSetId;
    }

    /**
     * Implements the Cloner contract by copying the argument, not the receiver: x.clone(y) returns
     * a new object holding y's fields, and x's own state is never read. A null argument yields a
     * default instance through the copy constructor's null check.
     */
    @Override
    public KotDataAdapter clone(KotDataAdapter obj) {
        return new KotDataAdapter(obj);
    }

    /**
     * 0 by default; copied by the copy constructor and changed only through
     * setLoginUserDeletePermission.
     */
    public int getLoginUserDeletePermission() {
        return loginUserDeletePermission;
    }

    public void setLoginUserDeletePermission(int loginUserDeletePermission) {
        this.loginUserDeletePermission = loginUserDeletePermission;
    }

    public String getDeleteRequestApprovedUser() {
        return deleteRequestApprovedUser;
    }

    public void setDeleteRequestApprovedUser(String deleteRequestApprovedUser) {
        this.deleteRequestApprovedUser = deleteRequestApprovedUser;
    }

    /**
     * The deletion fields start as empty strings and are set only through setters or the copy
     * constructor.
     */
    public String getDeletedDateTime() {
        return deletedDateTime;
    }

    public void setDeletedDateTime(String deletedDateTime) {
        this.deletedDateTime = deletedDateTime;
    }

    public String getKotGroup() {
        return kotGroup;
    }

    public void setKotGroup(String kotGroup) {
        this.kotGroup = kotGroup;
    }

    public String getDeletedReason() {
        return deletedReason;
    }

    public void setDeletedReason(String deletedReason) {
        this.deletedReason = deletedReason;
    }

    /**
     * Defaults to 0, is copied by the copy constructor, and has no constructor parameter.
     */
    public int getItemOrder() {
        return itemOrder;
    }

    public void setItemOrder(int itemOrder) {
        this.itemOrder = itemOrder;
    }

    /**
     * Callers that need this value on a copy must call setDataSavedFrom on the copy themselves.
     */
    public int getDataSavedFrom() {
        return dataSavedFrom;
    }

    public void setDataSavedFrom(int dataSavedFrom) {
        this.dataSavedFrom = dataSavedFrom;
    }

    /**
     * Starts as an empty string and is carried over by the copy constructor; the setter stores
     * null as given.
     */
    public String getMeasurement() {
        return measurement;
    }

    public void setMeasurement(String measurement) {
        this.measurement = measurement;
    }
}
