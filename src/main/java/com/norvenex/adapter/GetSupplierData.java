package com.norvenex.adapter;

/**
 * One supplier (Supplier table), read for backup.
 */
public class GetSupplierData {
    private String id;
    private String supplierID;
    private String supplierName;
    private String supplierPhone;
    private String supplierAddress;
    private String supplierEmail;
    private String supplierNote;
    private String supplier_type;

    public GetSupplierData(String id, String supplierID, String supplierName, String supplierPhone, String supplierAddress, String supplierEmail, String supplierNote, String supplier_type) {
        this.id = id;
        this.supplierID = supplierID;
        this.supplierName = supplierName;
        this.supplierPhone = supplierPhone;
        this.supplierAddress = supplierAddress;
        this.supplierEmail = supplierEmail;
        this.supplierNote = supplierNote;
        this.supplier_type = supplier_type;
    }

    public String getId() {
        return id;
    }

    public String getsupplierID() {
        return supplierID;
    }

    public String getsupplierName() {
        return supplierName;
    }

    public String getsupplierPhone() {
        return supplierPhone;
    }

    public String getsupplierAddress() {
        return supplierAddress;
    }

    public String getsupplierEmail() {
        return supplierEmail;
    }

    public String getsupplierNote() {
        return supplierNote;
    }

    public String getSupplier_type() {
        return supplier_type;
    }
}
