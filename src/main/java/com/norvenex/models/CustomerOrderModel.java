package com.norvenex.models;

/**
 * One downloaded hold-receipt or customer-order line, kept with the column values it is saved
 * under.
 */
public class CustomerOrderModel {
    private int id;
    private String orderNumber = "";
    private String invoiceNumber = "";
    private String itemCode = "";
    private int qty;
    private String itemPrice = "";
    private String itemCost = "";
    private String invoiceTotal = "";
    private String discount = "";
    private String invoiceDate = "";
    private String invoiceTime = "";
    private String customerID = "";
    private String supplierID = "";
    private String payMethod = "";
    private String totalDiscount = "";
    private String taxValue = "";
    private String stockID = "";
    private String mainInvoiceNumber = "";
    private int typeNumber;
    private String valueType = "";
    private String chargeTotalTax = "";
    private String chargeTotalCharge = "";
    private String finalTotalDiscount = "";
    private String reference = "";
    private String cashierName = "";
    private int stControlMode;
    private String taxMode = "";
    private String tableCode = "";
    private String orderType = "";
    private int status;
    private String comment = "";
    private int isKot;
    private int itemStatus;
    private String empID = "";
    private String kotNo = "";
    private String uniqueID = "";
    private String kotNote = "";
    private String deviceIP = "";
    private String kotTarget = "";
    private String itemAddons = "";
    private String createBy = "";
    private String itemRemark = "";
    private int isCombo;
    private String dueDateTime = "";
    private String appointmentDuration = "";
    private String endDateTime = "";
    private String hourList = "";
    private String channel = "";
    private String pickupDetails = "";
    private int isFinish;
    private int orderDeleteFlag;
    private int customerOrderType;
    private int isNewCustomerOrder;
    private String licenseKey = "";
    private String tableUniqueID = "";
    private int isCustomerOrderComplete;
    private String locationID = "";
    private String dateTime = "";
    private String originalLineNo = "";
    private String lastEditPOSKey = "";
    private int isEditBill;
    private int isRestructuring;
    private int versionCode;
    private double subTotal;

    public CustomerOrderModel() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public int getQty() {
        return qty;
    }

    public void setQty(int qty) {
        this.qty = qty;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemCost() {
        return itemCost;
    }

    public void setItemCost(String itemCost) {
        this.itemCost = itemCost;
    }

    public String getInvoiceTotal() {
        return invoiceTotal;
    }

    public void setInvoiceTotal(String invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getInvoiceDate() {
        return invoiceDate;
    }

    public void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getCustomerID() {
        return customerID;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public String getSupplierID() {
        return supplierID;
    }

    public void setSupplierID(String supplierID) {
        this.supplierID = supplierID;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public String getStockID() {
        return stockID;
    }

    public void setStockID(String stockID) {
        this.stockID = stockID;
    }

    public String getMainInvoiceNumber() {
        return mainInvoiceNumber;
    }

    public void setMainInvoiceNumber(String mainInvoiceNumber) {
        this.mainInvoiceNumber = mainInvoiceNumber;
    }

    public int getTypeNumber() {
        return typeNumber;
    }

    public void setTypeNumber(int typeNumber) {
        this.typeNumber = typeNumber;
    }

    public String getValueType() {
        return valueType;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    public String getChargeTotalTax() {
        return chargeTotalTax;
    }

    public void setChargeTotalTax(String chargeTotalTax) {
        this.chargeTotalTax = chargeTotalTax;
    }

    public String getChargeTotalCharge() {
        return chargeTotalCharge;
    }

    public void setChargeTotalCharge(String chargeTotalCharge) {
        this.chargeTotalCharge = chargeTotalCharge;
    }

    public String getFinalTotalDiscount() {
        return finalTotalDiscount;
    }

    public void setFinalTotalDiscount(String finalTotalDiscount) {
        this.finalTotalDiscount = finalTotalDiscount;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public int getStControlMode() {
        return stControlMode;
    }

    public void setStControlMode(int stControlMode) {
        this.stControlMode = stControlMode;
    }

    public String getTaxMode() {
        return taxMode;
    }

    public void setTaxMode(String taxMode) {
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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getIsKot() {
        return isKot;
    }

    public void setIsKot(int isKot) {
        this.isKot = isKot;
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

    public String getKotNo() {
        return kotNo;
    }

    public void setKotNo(String kotNo) {
        this.kotNo = kotNo;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public String getKotNote() {
        return kotNote;
    }

    public void setKotNote(String kotNote) {
        this.kotNote = kotNote;
    }

    public String getDeviceIP() {
        return deviceIP;
    }

    public void setDeviceIP(String deviceIP) {
        this.deviceIP = deviceIP;
    }

    public String getKotTarget() {
        return kotTarget;
    }

    public void setKotTarget(String kotTarget) {
        this.kotTarget = kotTarget;
    }

    public String getItemAddons() {
        return itemAddons;
    }

    public void setItemAddons(String itemAddons) {
        this.itemAddons = itemAddons;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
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

    public String getDueDateTime() {
        return dueDateTime;
    }

    public void setDueDateTime(String dueDateTime) {
        this.dueDateTime = dueDateTime;
    }

    public String getAppointmentDuration() {
        return appointmentDuration;
    }

    public void setAppointmentDuration(String appointmentDuration) {
        this.appointmentDuration = appointmentDuration;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getHourList() {
        return hourList;
    }

    public void setHourList(String hourList) {
        this.hourList = hourList;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPickupDetails() {
        return pickupDetails;
    }

    public void setPickupDetails(String pickupDetails) {
        this.pickupDetails = pickupDetails;
    }

    public int getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public int getOrderDeleteFlag() {
        return orderDeleteFlag;
    }

    public void setOrderDeleteFlag(int orderDeleteFlag) {
        this.orderDeleteFlag = orderDeleteFlag;
    }

    public int getCustomerOrderType() {
        return customerOrderType;
    }

    public void setCustomerOrderType(int customerOrderType) {
        this.customerOrderType = customerOrderType;
    }

    public int getIsNewCustomerOrder() {
        return isNewCustomerOrder;
    }

    public void setIsNewCustomerOrder(int isNewCustomerOrder) {
        this.isNewCustomerOrder = isNewCustomerOrder;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public void setTableUniqueID(String tableUniqueID) {
        this.tableUniqueID = tableUniqueID;
    }

    public int getIsCustomerOrderComplete() {
        return isCustomerOrderComplete;
    }

    public void setIsCustomerOrderComplete(int isCustomerOrderComplete) {
        this.isCustomerOrderComplete = isCustomerOrderComplete;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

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

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }
}
