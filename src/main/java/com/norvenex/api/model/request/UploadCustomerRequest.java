/*
 * Gathers one upload call's payload as a set of String fields that Gson writes under the
 * snake_case keys named in the annotations. Several keys, such as customer, supplier, employees
 * and the archive_*_id_list entries, name collections, yet each is held as a single String. The
 * caller therefore encodes any list or record set into text first, and Gson emits it as one
 * escaped JSON string value, not as a nested array or object. Fields start null and are filled
 * through the setters before the object is serialized.
 */
package com.norvenex.api.model.request;

import com.google.gson.annotations.SerializedName;

public class UploadCustomerRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key")
    private String key;

    /**
     * The Java names here use the ID suffix (backupID, locationID), while UploadInvoiceRequest
     * spells them backupId and locationId. Both map to the same JSON keys, backup_id and
     * location_id, so only the Java accessor names differ.
     */
    @SerializedName("backup_id")
    private String backupID;

    @SerializedName("customer")
    private String customer;

    @SerializedName("location_id")
    private String locationID;

    @SerializedName("supplier")
    private String supplier;

    @SerializedName("employee_types")
    private String employeeTypes;

    @SerializedName("employees")
    private String employees;

    @SerializedName("user_login")
    private String userLogin;

    @SerializedName("user_log")
    private String userLog;

    /**
     * The three archive_*_id_list fields are plain text. No separator or format for the ids is
     * defined in this class, so the layout is whatever the caller builds.
     */
    @SerializedName("archive_system_user_id_list")
    private String archiveSystemUserIDList;

    @SerializedName("archive_emp_type_id_list")
    private String archiveEmpTypeIDList;

    @SerializedName("archive_employee_id_list")
    private String archiveEmployeeIDList;

    @SerializedName("user_modules")
    private String userModules;

    /**
     * This is likewise a String. An empty string is sent as "", whereas null drops out of default
     * Gson output, so the two produce different payloads.
     */
    @SerializedName("status_update_tab_orders")
    private String statusUpdateTabOrders;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBackupID() {
        return backupID;
    }

    public void setBackupID(String backupID) {
        this.backupID = backupID;
    }

    public String getCustomer() {
        return customer;
    }

    public void setCustomer(String customer) {
        this.customer = customer;
    }

    public String getLocationID() {
        return locationID;
    }

    public void setLocationID(String locationID) {
        this.locationID = locationID;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getEmployeeTypes() {
        return employeeTypes;
    }

    public void setEmployeeTypes(String employeeTypes) {
        this.employeeTypes = employeeTypes;
    }

    public String getEmployees() {
        return employees;
    }

    public void setEmployees(String employees) {
        this.employees = employees;
    }

    public String getUserLogin() {
        return userLogin;
    }

    public void setUserLogin(String userLogin) {
        this.userLogin = userLogin;
    }

    public String getUserLog() {
        return userLog;
    }

    public void setUserLog(String userLog) {
        this.userLog = userLog;
    }

    public String getArchiveSystemUserIDList() {
        return archiveSystemUserIDList;
    }

    public void setArchiveSystemUserIDList(String archiveSystemUserIDList) {
        this.archiveSystemUserIDList = archiveSystemUserIDList;
    }

    public String getArchiveEmpTypeIDList() {
        return archiveEmpTypeIDList;
    }

    public void setArchiveEmpTypeIDList(String archiveEmpTypeIDList) {
        this.archiveEmpTypeIDList = archiveEmpTypeIDList;
    }

    public String getArchiveEmployeeIDList() {
        return archiveEmployeeIDList;
    }

    public void setArchiveEmployeeIDList(String archiveEmployeeIDList) {
        this.archiveEmployeeIDList = archiveEmployeeIDList;
    }

    public String getUserModules() {
        return userModules;
    }

    public void setUserModules(String userModules) {
        this.userModules = userModules;
    }

    public String getStatusUpdateTabOrders() {
        return statusUpdateTabOrders;
    }

    public void setStatusUpdateTabOrders(String statusUpdateTabOrders) {
        this.statusUpdateTabOrders = statusUpdateTabOrders;
    }

}
