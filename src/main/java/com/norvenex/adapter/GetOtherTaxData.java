package com.norvenex.adapter;

/**
 * One other tax / charge (OtherTax or TempOtherTax table), or one order-type-to-charge link
 * (order type name in CH_Type, charge name in CH_Name).
 */
public class GetOtherTaxData {
    private int CH_id;
    private String CH_Name;
    private String CH_Type;
    private String CH_Value;
    private String CH_Category;
    private int CH_Status;
    private int CH_Flag;
    private int CH_IsDelete;
    private int isEnable;
    private int isReguar;
    private int vat_receipt;
    private String vat_registration_no;
    private String company_registration_no;
    private int taxMode;
    public int taxMethod;
    private String date_time;
    private String user;

    public GetOtherTaxData(int CH_id, String CH_Name, String CH_Type, String CH_Value, String CH_Category, int CH_Status, int CH_Flag, int CH_IsDelete, int isReguar, int vat_receipt, String vat_registration_no, String company_registration_no, int taxMode) {
        this.CH_id = CH_id;
        this.CH_Name = CH_Name;
        this.CH_Type = CH_Type;
        this.CH_Value = CH_Value;
        this.CH_Category = CH_Category;
        this.CH_Status = CH_Status;
        this.CH_Flag = CH_Flag;
        this.CH_IsDelete = CH_IsDelete;
        this.isReguar = isReguar;
        this.vat_receipt = vat_receipt;
        this.vat_registration_no = vat_registration_no;
        this.company_registration_no = company_registration_no;
        this.taxMode = taxMode;
    }

    /**
     * An order type charge: the order type name and the charge name it applies.
     */
    public GetOtherTaxData(int CH_id, String orderTypeName, String chargeName, String date_time, String user) {
        this.CH_id = CH_id;
        this.CH_Type = orderTypeName;
        this.CH_Name = chargeName;
        this.date_time = date_time;
        this.user = user;
    }

    public int getCH_id() {
        return CH_id;
    }

    public String getCH_Name() {
        return CH_Name;
    }

    public String getCH_Type() {
        return CH_Type;
    }

    public String getCH_Value() {
        return CH_Value;
    }

    public String getCH_Category() {
        return CH_Category;
    }

    public int getCH_Status() {
        return CH_Status;
    }

    public int getCH_Flag() {
        return CH_Flag;
    }

    public int getCH_IsDelete() {
        return CH_IsDelete;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public int getIsReguar() {
        return isReguar;
    }

    public int getVat_receipt() {
        return vat_receipt;
    }

    public String getVat_registration_no() {
        return vat_registration_no;
    }

    public String getCompany_registration_no() {
        return company_registration_no;
    }

    public String getDate_time() {
        return date_time;
    }

    public String getUser() {
        return user;
    }
}
