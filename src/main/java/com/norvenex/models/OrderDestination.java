/*
 * Describes one order destination: its id, code and description, selection and pax counts, linked
 * invoice and bill type, start and end times, location, floor and table, and the open bill
 * receipts attached to it. Most fields are public, so they can be changed directly as well as
 * through the accessors. Apart from the receipt list, the getters return the fields unchanged.
 */
package com.norvenex.models;

import java.util.ArrayList;
import java.util.List;

public class OrderDestination {

    public int id;
    /**
     * Starts as null, unlike the other string fields, which start empty. Callers reading code must
     * allow for null.
     */
    public String code = null;
    public String description = "";
    public int tableSelect = 0;
    /**
     * Private, unlike most fields here, so it is reached only through isChecked and setChecked.
     */
    private boolean checked;
    /**
     * Has no accessor and is reached only as a public field. It is kept separate from pax, which
     * does have accessors.
     */
    public int selectedPax;
    public int pax;
    public String invNo = "";
    public String billType = "";
    public String type = "";
    public String start_time = "";
    public String end_time = "";
    public String locationID = "";
    public String originalLicenseKey = "";
    public String floorID = "";
    public String tableName = "";
    /**
     * Starts at 0 and is reached only through its accessors.
     */
    private int ecommercePendingOrdersCount = 0;

    /**
     * May stay null; getOpenBillReceiptList hides that from readers.
     */
    private List<OpenBillReceipt> openBillReceiptList;

    public OrderDestination() {
    }

    /**
     * Sets only the id, code and description; every other field keeps its default.
     */
    public OrderDestination(int id, String code, String description) {
        this.id = id;
        this.code = code;
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOriginalLicenseKey() {
        return originalLicenseKey;
    }

    public void setOriginalLicenseKey(String originalLicenseKey) {
        this.originalLicenseKey = originalLicenseKey;
    }

    public int getTableSelect() {
        return tableSelect;
    }

    public void setTableSelect(int tableSelect) {
        this.tableSelect = tableSelect;
    }

    public String getInvNo() {
        return invNo;
    }

    public void setInvNo(String invNo) {
        this.invNo = invNo;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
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

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public List<OpenBillReceipt> getOpenBillReceiptList() {
        // When no list has been set, returns a new empty list that is not stored. Items added to
        // that list are lost, so a list must be attached with setOpenBillReceiptList first.
        return openBillReceiptList == null ? new ArrayList<>() : openBillReceiptList;
    }

    public void setOpenBillReceiptList(List<OpenBillReceipt> openBillReceiptList) {
        this.openBillReceiptList = openBillReceiptList;
    }

    public String getFloorID() {
        return floorID;
    }

    public void setFloorID(String floorID) {
        this.floorID = floorID;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getEcommercePendingOrdersCount() {
        return ecommercePendingOrdersCount;
    }

    public void setEcommercePendingOrdersCount(int ecommercePendingOrdersCount) {
        this.ecommercePendingOrdersCount = ecommercePendingOrdersCount;
    }

    public int getPax() {
        return pax;
    }

    public void setPax(int pax) {
        this.pax = pax;
    }
}
