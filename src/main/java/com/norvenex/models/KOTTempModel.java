/*
 * Carries a flat record of order and invoice identifiers, item details, amounts, times, table,
 * merge, split and channel details, and many integer flags. Each field has a plain getter and
 * setter with no validation or conversion. Amounts other than qty and subTotal are kept as
 * Strings, so callers parse and format them. The constructor resets only a set of merge, split,
 * location, channel and similar fields to empty strings; every other String starts null and every
 * int starts 0 until a setter runs. originalLineNo is public, so it can be read or written
 * directly as well as through its accessors.
 */
package com.norvenex.models;

public class KOTTempModel {
    private int id;
    /**
     * The String fields in this block have no initializer and the constructor does not touch them,
     * so each reads back as null until its setter is called.
     */
    private String KotNumber;
    private String InvoiceNumber;
    private String itemCode;
    /**
     * qty is numeric, unlike the price, cost, total and discount fields beside it. Those are
     * Strings that this class never parses.
     */
    private double qty;
    private String ItemPrice;
    private String ItemCost;
    private String InvoiceTotal;
    private String Discount;
    private String InvoiceDate;
    private String InvoiceTime;
    private String CustomerID;
    private String SupplierID;
    private String PayMethod;
    /**
     * TotalDiscount and FinalTotalDiscount are separate fields with separate setters; setting one
     * leaves the other unchanged.
     */
    private String TotalDiscount;
    private String taxValue;
    private String stockID;
    private String MainInvoiceNumber;
    /**
     * ChargeTotalTax and ChargeTotalCharge are likewise independent Strings.
     */
    private String ChargeTotalTax;
    private String ChargeTotalCharge;
    private String FinalTotalDiscount;
    private String Reference;

    /**
     * TypeNumber is an int defaulting to 0, while the ValueType beside it is a String defaulting
     * to null.
     */
    private int TypeNumber;
    private String ValueType;
    private String cashierName;
    private int stControlMode;
    /**
     * taxMode is a String here, whereas ItemTax stores its taxMode as an int. Moving a value
     * between the two needs a conversion that neither class performs.
     */
    private String taxMode;
    private String endTime;
    private String startTime;
    /**
     * tableCode, orderType, empID, itemAddons, itemRemark and comment are nullable Strings stored
     * as given. itemAddons is kept as one String, with no parsing here.
     */
    private String tableCode ;
    private String orderType ;
    /**
     * status and itemStatus are separate ints, both 0 by default, and their setters accept any
     * int.
     */
    private int status ;
    private int itemStatus ;
    private String empID ;
    private String itemAddons ;
    private String itemRemark ;
    /**
     * These int flags default to 0, and their setters do not limit them to 0 or 1.
     */
    private int isCombo ;
    private String comment ;
    private int isKot ;
    private int isCompleteInvoice;
    private int holdInvoiceDeleteFlag;
    private int isNewHoldReceipt;
    private int isFinish;
    /**
     * billType is a String here, while ItemTax holds billType as an int starting at 1.
     */
    private String billType;
    private String licenseKey;
    private String uniqueID;
    /**
     * The explicit 0 matches what Java would assign anyway.
     */
    private int isBackup = 0;
    /**
     * These fields get empty strings twice: first from the initializer, then again in the
     * constructor body, which runs after the initializers. Either assignment alone gives the same
     * result.
     */
    private String mergePosKey ="" ;
    private String mergeInvoiceNumber ="" ;
    private String receiptName ="" ;
    private String originalReceiptNumber ="" ;
    private String splitPOSKey ="" ;
    private String splitInvoiceNumber ="" ;
    private String locationID ="" ;
    /**
     * This field is public, so code elsewhere may set it without setOriginalLineNo. The getter and
     * setter read and write this same field.
     */
    public String originalLineNo ="" ;
    private String lastEditPOSKey="";
    /**
     * kotNote has no initializer and is not reset in the constructor, so it is null by default,
     * unlike dateTime.
     */
    private String kotNote;
    private int isEditBill;
    private String dateTime="";
    private int isRestructuring;
    private int versionCode;
    private int isChannelWiseOrder;
    private String orderChannel="";
    private String systemUniqueID ="";
    private String channelOrderReferenceNumber = "";
    private String channelOrderReferenceID="";
    private double subTotal=0;
    /**
     * Held as a String and named setKotId, so its accessors are getSetKotId and setSetKotId. KOTId
     * stores its kotId as an int, and nothing here converts between them.
     */
    private String setKotId ="";

    /**
     * Reassigns the empty-string defaults the field initializers already gave, and sets subTotal
     * to 0. Fields not listed here stay null or 0.
     */
    public KOTTempModel() {
        mergePosKey = "";
        mergeInvoiceNumber="";
        receiptName ="";
        originalReceiptNumber ="";
        splitPOSKey ="";
        splitInvoiceNumber ="";
        locationID ="";
        originalLineNo ="";
        lastEditPOSKey="";
        dateTime = "";

        orderChannel="";
        systemUniqueID ="";
        channelOrderReferenceNumber = "";
        channelOrderReferenceID="";
        subTotal=0;
        setKotId ="";
    }

    /**
     * Get Id.
     *
     * @return Id as Int
     */
    public int getId() {
        return id;
    }

    /**
     * Set Id.
     *
     * @param id Id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Get KotNumber.
     *
     * @return KotNumber as String
     */
    public String getKotNumber() {
        // KotNumber is separate from the setKotId field; setting one leaves the other unchanged.
        return KotNumber;
    }

    /**
     * Set KotNumber.
     *
     * @param kotNumber KotNumber
     */
    public void setKotNumber(String kotNumber) {
        this.KotNumber = kotNumber;
    }

    /**
     * Get InvoiceNumber.
     *
     * @return InvoiceNumber as String
     */
    public String getInvoiceNumber() {
        return InvoiceNumber;
    }

    /**
     * Set InvoiceNumber.
     *
     * @param invoiceNumber InvoiceNumber
     */
    public void setInvoiceNumber(String invoiceNumber) {
        this.InvoiceNumber = invoiceNumber;
    }

    /**
     * Get ItemCode.
     *
     * @return ItemCode as String
     */
    public String getItemCode() {
        return itemCode;
    }

    /**
     * Set ItemCode.
     *
     * @param itemCode ItemCode
     */
    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    /**
     * Get Qty.
     *
     * @return Qty as double
     */
    public double getQty() {
        return qty;
    }

    /**
     * Set Qty.
     *
     * @param qty Qty
     */
    public void setQty(double qty) {
        this.qty = qty;
    }

    /**
     * Get ItemPrice.
     *
     * @return ItemPrice as String
     */
    public String getItemPrice() {
        // Returns null if setItemPrice was never called; no default price is supplied.
        return ItemPrice;
    }

    /**
     * Set ItemPrice.
     *
     * @param itemPrice ItemPrice
     */
    public void setItemPrice(String itemPrice) {
        this.ItemPrice = itemPrice;
    }

    /**
     * Get ItemCost.
     *
     * @return ItemCost as String
     */
    public String getItemCost() {
        return ItemCost;
    }

    /**
     * Set ItemCost.
     *
     * @param itemCost ItemCost
     */
    public void setItemCost(String itemCost) {
        this.ItemCost = itemCost;
    }

    /**
     * Get InvoiceTotal.
     *
     * @return InvoiceTotal as String
     */
    public String getInvoiceTotal() {
        return InvoiceTotal;
    }

    /**
     * Set InvoiceTotal.
     *
     * @param invoiceTotal InvoiceTotal
     */
    public void setInvoiceTotal(String invoiceTotal) {
        this.InvoiceTotal = invoiceTotal;
    }

    /**
     * Get Discount.
     *
     * @return Discount as String
     */
    public String getDiscount() {
        return Discount;
    }

    /**
     * Set Discount.
     *
     * @param discount Discount
     */
    public void setDiscount(String discount) {
        this.Discount = discount;
    }

    /**
     * Get InvoiceDate.
     *
     * @return InvoiceDate as String
     */
    public String getInvoiceDate() {
        return InvoiceDate;
    }

    /**
     * Set InvoiceDate.
     *
     * @param invoiceDate InvoiceDate
     */
    public void setInvoiceDate(String invoiceDate) {
        this.InvoiceDate = invoiceDate;
    }

    /**
     * Get InvoiceTime.
     *
     * @return InvoiceTime as String
     */
    public String getInvoiceTime() {
        return InvoiceTime;
    }

    /**
     * Set InvoiceTime.
     *
     * @param time InvoiceTime
     */
    public void setInvoiceTime(String time) {
        this.InvoiceTime = time;
    }

    /**
     * Get CustomerID.
     *
     * @return CustomerID as String
     */
    public String getCustomerID() {
        return CustomerID;
    }

    /**
     * Set CustomerID.
     *
     * @param customerID CustomerID
     */
    public void setCustomerID(String customerID) {
        this.CustomerID = customerID;
    }

    /**
     * Get SupplierID.
     *
     * @return SupplierID as String
     */
    public String getSupplierID() {
        return SupplierID;
    }

    /**
     * Set SupplierID.
     *
     * @param supplierID SupplierID
     */
    public void setSupplierID(String supplierID) {
        this.SupplierID = supplierID;
    }

    /**
     * Get PayMethod.
     *
     * @return PayMethod as String
     */
    public String getPayMethod() {
        return PayMethod;
    }

    /**
     * Set PayMethod.
     *
     * @param payMethod PayMethod
     */
    public void setPayMethod(String payMethod) {
        this.PayMethod = payMethod;
    }

    /**
     * Get TotalDiscount.
     *
     * @return TotalDiscount as String
     */
    public String getTotalDiscount() {
        return TotalDiscount;
    }

    /**
     * Set TotalDiscount.
     *
     * @param totalDiscount TotalDiscount
     */
    public void setTotalDiscount(String totalDiscount) {
        this.TotalDiscount = totalDiscount;
    }

    /**
     * Get TaxValue.
     *
     * @return TaxValue as String
     */
    public String getTaxValue() {
        return taxValue;
    }

    /**
     * Set TaxValue.
     *
     * @param taxValue TaxValue
     */
    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    /**
     * Get StockID.
     *
     * @return StockID as String
     */
    public String getStockID() {
        return stockID;
    }

    /**
     * Set StockID.
     *
     * @param stockID StockID
     */
    public void setStockID(String stockID) {
        this.stockID = stockID;
    }

    /**
     * Get MainInvoiceNumber.
     *
     * @return MainInvoiceNumber as String
     */
    public String getMainInvoiceNumber() {
        // InvoiceNumber and MainInvoiceNumber are separate fields, and setting one never updates
        // the other.
        return MainInvoiceNumber;
    }

    /**
     * Set MainInvoiceNumber.
     *
     * @param mainInvoiceNumber MainInvoiceNumber
     */
    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.MainInvoiceNumber = mainInvoiceNumber;
    }

    /**
     * Get TypeNumber.
     *
     * @return TypeNumber as Int
     */
    public int getTypeNumber() {
        return TypeNumber;
    }

    /**
     * Set TypeNumber.
     *
     * @param typeNumber typeNumber
     */
    public void setTypeNumber(int typeNumber) {
        this.TypeNumber = typeNumber;
    }

    /**
     * Get ValueType.
     *
     * @return ValueType as String
     */
    public String getValueType() {
        return ValueType;
    }

    /**
     * Set ValueType.
     *
     * @param valueType ValueType
     */
    public void setValueType(String valueType) {
        this.ValueType = valueType;
    }

    /**
     * Get ChargeTotalTax.
     *
     * @return ChargeTotalTax as String
     */
    public String getChargeTotalTax() {
        return ChargeTotalTax;
    }

    /**
     * Set ChargeTotalTax.
     *
     * @param chargeTotalTax chargeTotalTax
     */
    public void setChargeTotalTax(String chargeTotalTax) {
        this.ChargeTotalTax = chargeTotalTax;
    }

    /**
     * Get ChargeTotalCharge.
     *
     * @return ChargeTotalCharge as String
     */
    public String getChargeTotalCharge() {
        return ChargeTotalCharge;
    }

    /**
     * Set ChargeTotalCharge.
     *
     * @param chargeTotalCharge ChargeTotalCharge
     */
    public void setChargeTotalCharge(String chargeTotalCharge) {
        this.ChargeTotalCharge = chargeTotalCharge;
    }

    /**
     * Get FinalTotalDiscount.
     *
     * @return FinalTotalDiscount as String
     */
    public String getFinalTotalDiscount() {
        return FinalTotalDiscount;
    }

    /**
     * Set FinalTotalDiscount.
     *
     * @param totalDiscount FinalTotalDiscount
     */
    public void setFinalTotalDiscount(String totalDiscount) {
        // Writes FinalTotalDiscount despite the parameter name, so it does not change the value
        // returned by getTotalDiscount.
        this.FinalTotalDiscount = totalDiscount;
    }

    /**
     * Get Reference.
     *
     * @return Reference as String
     */
    public String getReference() {
        return Reference;
    }

    /**
     * Set Reference.
     *
     * @param reference Reference
     */
    public void setReference(String reference) {
        this.Reference = reference;
    }

    /**
     * Get cashierName.
     *
     * @return cashierName as String
     */
    public String getCashierName() {
        return cashierName;
    }

    /**
     * Set cashierName.
     *
     * @param cashierName cashierName
     */
    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    /**
     * Get stControlMode.
     *
     * @return stControlMode as int
     */
    public int getStControlMode() {
        return stControlMode;
    }

    /**
     * Set stControlMode.
     *
     * @param stControlMode stControlMode
     */
    public void setStControlMode(int stControlMode) {
        this.stControlMode = stControlMode;
    }

    /**
     * Get taxMode.
     *
     * @return taxMode as String
     */
    public String getTaxMode() {
        return taxMode;
    }

    /**
     * Set taxMode.
     *
     * @param taxMode taxMode
     */
    public void setTaxMode(String taxMode) {
        // Stores the String as given, with no check against any list of modes.
        this.taxMode = taxMode;
    }

    public String getTableCode() {
        return tableCode;
    }

    public void setTableCode(String tableCode) {
        this.tableCode = tableCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(int itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getEmpID() {
        return empID;
    }

    public void setEmpID(String empID) {
        this.empID = empID;
    }

    public String getItemAddons() {
        return itemAddons;
    }

    public void setItemAddons(String itemAddons) {
        this.itemAddons = itemAddons;
    }

    public String getItemRemark() {
        return itemRemark;
    }

    public void setItemRemark(String itemRemark) {
        this.itemRemark = itemRemark;
    }

    public int getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(int isCombo) {
        this.isCombo = isCombo;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getKotNote() {
        return kotNote;
    }

    public void setKotNote(String kotNote) {
        this.kotNote = kotNote;
    }

    public int getIsKot() {
        return isKot;
    }

    public void setIsKot(int isKot) {
        this.isKot = isKot;
    }

    /**
     * startTime and endTime are independent Strings; nothing checks their format or that one comes
     * before the other.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    /**
     * uniqueID and systemUniqueID are distinct fields. Only systemUniqueID starts as an empty
     * string, so an untouched instance returns null here.
     */
    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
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

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    /**
     * mergePosKey and mergeInvoiceNumber are set separately, so one can be non-empty while the
     * other is still empty.
     */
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
     * The split key and invoice number pair works the same way as the merge pair.
     */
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

    /**
     * Spelled locationID here but locationId in ItemTax, and each class's accessor names follow
     * its own spelling.
     */
    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    /**
     * Reads the public field directly, so the result may have been written without
     * setOriginalLineNo.
     */
    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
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
     * dateTime starts as an empty string, while InvoiceDate and InvoiceTime start null, so a blank
     * check behaves differently for them.
     */
    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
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
     * isChannelWiseOrder and the channel fields below are set independently. Turning the flag on
     * does not fill orderChannel or the channel references, which stay empty strings until set.
     */
    public int getIsChannelWiseOrder() {
        return isChannelWiseOrder;
    }

    public void setIsChannelWiseOrder(int isChannelWiseOrder) {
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
     * subTotal is stored as given and is not derived from qty, ItemPrice or Discount.
     */
    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public String getSetKotId() {
        return setKotId;
    }

    /**
     * Accepts any String, including null, which replaces the empty default.
     */
    public void setSetKotId(String setKotId) {
        this.setKotId = setKotId;
    }
}
