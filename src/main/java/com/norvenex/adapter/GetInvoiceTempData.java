package com.norvenex.adapter;

/**
 * One kitchen order item of an open bill (from InvoiceTemp / KotTemp), as sent to the kitchen
 * display. newItem and cancelItem are 1 for items added or cancelled since the last KOT.
 */
public class GetInvoiceTempData {
    private String Temp_ItemCode;
    private Double Temp_ItemQTY;
    private String Temp_ProductName;
    private int isKot;
    private String kotNote;
    private String kotTarget;
    private String addons;
    private String originalLineNo;
    public int newItem;
    public int cancelItem;
    public String itemRemark;

    public GetInvoiceTempData(String Temp_ItemCode, Double Temp_ItemQTY, String Temp_ProductName, int isKot) {
        this.Temp_ItemCode = Temp_ItemCode;
        this.Temp_ItemQTY = Temp_ItemQTY;
        this.Temp_ProductName = Temp_ProductName;
        this.isKot = isKot;
    }

    public GetInvoiceTempData(String Temp_ItemCode, Double Temp_ItemQTY, String Temp_ProductName, int isKot, String kotNote, String kotTarget) {
        this(Temp_ItemCode, Temp_ItemQTY, Temp_ProductName, isKot);
        this.kotNote = kotNote;
        this.kotTarget = kotTarget;
    }

    public String getTemp_ItemCode() {
        return Temp_ItemCode;
    }

    public Double getTemp_ItemQTY() {
        return Temp_ItemQTY;
    }

    public String getTemp_ProductName() {
        return Temp_ProductName;
    }

    public int getIsKot() {
        return isKot;
    }

    public String getKotNote() {
        return kotNote;
    }

    public void setKotNote(String kotNote) {
        this.kotNote = kotNote;
    }

    public String getAddons() {
        return addons;
    }

    public void setAddons(String addons) {
        this.addons = addons;
    }

    public String getOriginalLineNo() {
        return originalLineNo;
    }

    public void setOriginalLineNo(String originalLineNo) {
        this.originalLineNo = originalLineNo;
    }
}
