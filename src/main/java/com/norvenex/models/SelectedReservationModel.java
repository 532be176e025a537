/*
 * Holds the state of one selected table reservation as a mutable bean: identifiers, table and
 * floor, invoice, KOT, timing, customer, pax counts, flags and a KotDataAdapter. Callers fill it
 * through the setters and copy it through the copy constructor, which clone delegates to, so both
 * ways give the same partial copy described at that constructor.
 */
package com.norvenex.models;

import com.norvenex.adapter.KotDataAdapter;
import com.norvenex.util.Utility;

public class SelectedReservationModel implements Cloner<SelectedReservationModel> {

    private int id;
    /**
     * Starts as null, unlike the other string fields, which start empty, so code that reads
     * getCode on a fresh or default instance has to handle null.
     */
    private String code = null;
    private String description = "";
    /**
     * Starts at Utility.TABLE_NOT_USE, so a new object, or a copy made from a null source, reads
     * as an unused table until setIsUse changes it.
     */
    private int isUse = Utility.TABLE_NOT_USE;
    private int tableSelect = 0;
    private String invNo = "";
    private String billType = "";
    private String start_time = "";
    private String end_time = "";
    private String customerName = "";
    private String invoiceTotal = "";
    private int kot;
    private String kotNumber = "";
    private String note = "";
    private String locationID = "";
    private String licenseKey = "";
    private String floorID = "";
    private String tableName = "";
    /**
     * totalPax is read and written by getTotalPax and setTotalPax, while selectedPax below is read
     * and written by getPax and setPax, so the two pax counts never share an accessor.
     */
    private int totalPax = 0;
    private int selectedPax = 0;
    private KotDataAdapter kotDataAdapter;
    private String dateTime = "";
    /**
     * Reached only through getFlagDelete and setFlagDelete, whose names differ from the field
     * name.
     */
    private int deleteFlag = 0;
    private int versionCode = 0;

    public SelectedReservationModel() {

    }

    /**
     * Copies the fields from id through floorID. tableName, totalPax, selectedPax, dateTime,
     * deleteFlag and versionCode are not assigned here and keep their declared defaults, so a
     * source with totalPax 4 gives a copy with totalPax 0. A null source leaves every field at its
     * default.
     */
    public SelectedReservationModel(SelectedReservationModel selectedReservationModel) {

        if (selectedReservationModel != null) {

            this.id = selectedReservationModel.id;
            this.code = selectedReservationModel.code;
            this.description = selectedReservationModel.description;
            this.isUse = selectedReservationModel.isUse;
            this.tableSelect = selectedReservationModel.tableSelect;
            this.invNo = selectedReservationModel.invNo;
            this.billType = selectedReservationModel.billType;
            this.start_time = selectedReservationModel.start_time;
            this.end_time = selectedReservationModel.end_time;
            this.customerName = selectedReservationModel.customerName;
            this.invoiceTotal = selectedReservationModel.invoiceTotal;
            this.kot = selectedReservationModel.kot;
            this.kotNumber = selectedReservationModel.kotNumber;
            this.note = selectedReservationModel.note;
            this.locationID = selectedReservationModel.locationID;
            this.licenseKey = selectedReservationModel.licenseKey;
            this.floorID = selectedReservationModel.floorID;
            // Copies the adapter through its own clone method, while the other fields are assigned
            // by reference or by value. A null adapter stays null, so clone is never called on
            // null.
            this.kotDataAdapter = selectedReservationModel.kotDataAdapter != null ? selectedReservationModel.kotDataAdapter.clone(selectedReservationModel.kotDataAdapter) : null;
        }
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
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

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getInvoiceTotal() {
        return invoiceTotal;
    }

    public void setInvoiceTotal(String invoiceTotal) {
        this.invoiceTotal = invoiceTotal;
    }

    public int getKot() {
        return kot;
    }

    public void setKot(int kot) {
        this.kot = kot;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public KotDataAdapter getKotDataAdapter() {
        return kotDataAdapter;
    }

    public void setKotDataAdapter(KotDataAdapter kotDataAdapter) {
        this.kotDataAdapter = kotDataAdapter;
    }

    public String getKotNumber() {
        return kotNumber;
    }

    public void setKotNumber(String kotNumber) {
        this.kotNumber = kotNumber;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getLicenseKey() {
        return licenseKey;
    }

    public void setLicenseKey(String licenseKey) {
        this.licenseKey = licenseKey;
    }

    public String getFloorID() {
        return floorID;
    }

    public void setFloorID(String floorID) {
        this.floorID = floorID;
    }

    @Override
    public SelectedReservationModel clone(SelectedReservationModel obj) {
        return new SelectedReservationModel(obj);
    }

    /**
     * Returns selectedPax, not totalPax, which is read through getTotalPax.
     */
    public int getPax() {
        return selectedPax;
    }

    public void setPax(int selectedPax) {
        this.selectedPax = selectedPax;
    }

    public int getTotalPax() {
        return totalPax;
    }

    public void setTotalPax(int pax) {
        this.totalPax = pax;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public int getFlagDelete() {
        return deleteFlag;
    }

    public void setFlagDelete(int deleteFlag) {
        this.deleteFlag = deleteFlag;
    }
}
