package com.norvenex.adapter;

/**
 * One product with its stock figures, as read for the cart. Quantities are real quantities (the
 * tables store thousandths).
 */
public class GetStockData {
    private String ST_ID;
    private String ST_Category;
    private String ST_Code;
    private Double ST_InQty;
    private Double ST_SoldQty;
    private String ST_Cost;
    private String ST_Price;
    private String ST_DateTime;
    private String ST_Name;
    private String ST_Supplier;
    private Double ST_Discount;
    private Double ST_TaxValue;
    private String ST_SupplierID;
    private String ST_ImagePath;
    private String ST_Barcode;
    private String ST_IsKot;
    private int ST_StockControl;
    private int isComposite;
    private int qty_change;
    private int price_change;
    public String ST_Measurement;
    public int isVariant;
    public String variantProductCode;

    public GetStockData(String ST_ID, String ST_Category, String ST_Code, Double ST_InQty, Double ST_SoldQty, String ST_Cost, String ST_Price, String ST_DateTime, String ST_Name, String ST_Supplier, Double ST_Discount, Double ST_TaxValue, String ST_SupplierID, String ST_ImagePath, String ST_Barcode, String ST_IsKot, int ST_StockControl) {
        this.ST_ID = ST_ID;
        this.ST_Category = ST_Category;
        this.ST_Code = ST_Code;
        this.ST_InQty = ST_InQty;
        this.ST_SoldQty = ST_SoldQty;
        this.ST_Cost = ST_Cost;
        this.ST_Price = ST_Price;
        this.ST_DateTime = ST_DateTime;
        this.ST_Name = ST_Name;
        this.ST_Supplier = ST_Supplier;
        this.ST_Discount = ST_Discount;
        this.ST_TaxValue = ST_TaxValue;
        this.ST_SupplierID = ST_SupplierID;
        this.ST_ImagePath = ST_ImagePath;
        this.ST_Barcode = ST_Barcode;
        this.ST_IsKot = ST_IsKot;
        this.ST_StockControl = ST_StockControl;
    }

    public void setIsComposite(int isComposite) {
        this.isComposite = isComposite;
    }

    public void setQty_change(int qty_change) {
        this.qty_change = qty_change;
    }

    public void setPrice_change(int price_change) {
        this.price_change = price_change;
    }
}
