/*
 * Holds one add-on record, used either as a catalog entry (id, code, name, price, cost, image,
 * status) or as a line tied to an invoice (invoice number, original line number, add-on quantity,
 * group id). Each constructor fills only the fields its use needs and leaves the rest at the
 * defaults set on the field declarations, so code reading an instance should not assume a field
 * was set. Besides plain getters and setters, the class only builds an AddonsWrapper lazily around
 * this same instance and caches it.
 */
package com.norvenex.adapter;

import com.norvenex.wrappers.AddonsWrapper;

public class Addons {


    /**
     * Most string fields start as empty strings rather than null. terminal_id,
     * centralized_unique_id and originalLineNo have no initializer, so they stay null until
     * something sets them.
     */
    String code = "";
    String name = "";
    /**
     * Stored as a primitive, while every constructor and one setter take a Double, so passing a
     * null Double there throws NullPointerException on unboxing. getPrice boxes the value again on
     * the way out.
     */
    double price = 0;
    /**
     * The cost is kept as text, unlike price, and is returned exactly as given.
     */
    String cost = "";
    String img_path = "";
    int id;
    int status;
    String dateTime = "";
    /**
     * Defaults to "admin". Only the first catalog constructor and the ten-argument invoice
     * constructor overwrite it.
     */
    String user = "admin";
    String invoiceNumber = "";
    /**
     * Boxed, so it holds null if a constructor or setAddon_qty receives null; otherwise it starts
     * at 1.0. qty and itemQty also start at 1, and no constructor changes them.
     */
    Double addon_qty = 1.0;
    String group_id = "";
    public int billType;
    String terminal_id;
    String centralized_unique_id;
    public double qty = 1.0;
    public String originalLineNo;
    private double itemQty = 1;
    String licenseKey = "";
    String invoiceCashierName = "";
    int isBackup = 0;
    int invoiceDeleteFlag = 0;
    private int isRestructuring;
    public String locationID = "";
    private int versionCode;
    public String originalLicenseKey = "";

    private AddonsWrapper addonsWrapper;

    public Addons() {
    }

    /**
     * Catalog form with status, image path, timestamp and user; the invoice-related fields keep
     * their defaults.
     */
    public Addons(int id, String code, String name, Double price, String cost, int status, String img_path, String dateTime, String user) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.price = price;
        this.cost = cost;
        this.status = status;
        this.img_path = img_path;
        this.dateTime = dateTime;
        this.user = user;
    }


    /**
     * Shorter catalog form with no status, timestamp or user, so status stays 0 and user stays
     * "admin".
     */
    public Addons(int id, String code, String name, Double price, String cost, String img_path) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.price = price;
        this.img_path = img_path;
        this.cost = cost;
    }

    /**
     * Minimal form with only a name and a price; code and cost stay empty strings and id stays 0.
     */
    public Addons(String name, Double price) {
        this.name = name;
        this.price = price;
    }

    /**
     * Invoice-line form with no ids. It sets the name, price, quantity and cost.
     */
    public Addons(String name, Double price, Double addon_qty, String cost) {
        this.name = name;
        this.price = price;
        this.addon_qty = addon_qty;
        this.cost = cost;
    }


    /**
     * Invoice-line form that links the add-on to an invoice and its original line number; status
     * and user keep their defaults.
     */
    public Addons(int id, String code, String name, Double price, String cost, String invoiceNumber, String originalLineNo, String dateTime, Double addon_qty) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.invoiceNumber = invoiceNumber;
        this.price = price;
        this.cost = cost;
        this.originalLineNo = originalLineNo;
        this.dateTime = dateTime;
        this.addon_qty = addon_qty;
    }

    /**
     * Like the previous invoice form, but name is left as an empty string and status and user are
     * set.
     */
    public Addons(int id, String code, Double price, String cost, String invoiceNumber, String originalLineNo, String dateTime, int status, String user, Double addon_qty) {
        this.id = id;
        this.code = code;
        this.invoiceNumber = invoiceNumber;
        this.price = price;
        this.cost = cost;
        this.originalLineNo = originalLineNo;
        this.dateTime = dateTime;
        this.user = user;
        this.status = status;
        this.addon_qty = addon_qty;
    }

    /**
     * Invoice form that also records group_id; name stays empty and user stays "admin".
     */
    public Addons(int id, String code, Double price, String cost, String invoiceNumber, String originalLineNo, String dateTime, Double addon_qty, String group_id) {
        this.id = id;
        this.code = code;
        this.invoiceNumber = invoiceNumber;
        this.price = price;
        this.cost = cost;
        this.originalLineNo = originalLineNo;
        this.dateTime = dateTime;
        this.addon_qty = addon_qty;
        this.group_id = group_id;
    }


    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getImg_path() {
        return img_path;
    }

    public void setImg_path(String img_path) {
        this.img_path = img_path;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Double getAddon_qty() {
        return addon_qty;
    }

    public void setAddon_qty(Double addon_qty) {
        this.addon_qty = addon_qty;
    }

    public String getGroup_id() {
        return group_id;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getCentralized_unique_id() {
        return centralized_unique_id;
    }

    public void setCentralized_unique_id(String centralized_unique_id) {
        this.centralized_unique_id = centralized_unique_id;
    }

    /**
     * Primitive overload. A double literal or primitive argument picks this one, while a Double
     * variable picks setPrice(Double), which throws on null.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public int getIsBackup() {
        return isBackup;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
    }

    public String getOriginalLicenseKey() {
        return originalLicenseKey;
    }

    public void setOriginalLicenseKey(String originalLicenseKey) {
        this.originalLicenseKey = originalLicenseKey;
    }

    /**
     * Builds the wrapper around this instance on the first call and returns the same wrapper after
     * that. Setting null through setAddonsWrapper makes the next call build a new one.
     */
    public AddonsWrapper getAddonsWrapper() {
        if (addonsWrapper == null) {
            addonsWrapper = new AddonsWrapper(this);
        }

        return addonsWrapper;
    }

    public void setAddonsWrapper(AddonsWrapper addonsWrapper) {
        this.addonsWrapper = addonsWrapper;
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

    public double getItemQty() {
        return itemQty;
    }

    public void setItemQty(double itemQty) {
        this.itemQty = itemQty;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public int getBillType() {
        return billType;
    }

    public void setBillType(int billType) {
        this.billType = billType;
    }

    public String getInvoiceCashierName() {
        return invoiceCashierName;
    }

    public void setInvoiceCashierName(String invoiceCashierName) {
        this.invoiceCashierName = invoiceCashierName;
    }

    public int getInvoiceDeleteFlag() {
        return invoiceDeleteFlag;
    }

    public void setInvoiceDeleteFlag(int invoiceDeleteFlag) {
        this.invoiceDeleteFlag = invoiceDeleteFlag;
    }
}
