package com.norvenex.adapter;

/**
 * One stock row (Stock table) as sent in the stock backup. Quantities are real quantities (the
 * table stores thousandths).
 */
public class GetStockForBackup {
    private String ST_ID;
    private String ST_Code;
    private Double ST_InHand_QTY;
    private Double ST_Sold_QTY;
    private Double ST_Cost;
    private String ST_STATE;
    private String ST_SUPPLIER_ID;
    private String ST_TimeDate;
    private Double ST_Return_QTY;
    private String ST_GRN_NO;
    private Double ST_PURCHASED_QTY;
    private String ST_ADD_TYPE;
    private String ST_ADD_USER;
    private int ST_IS_RETURN;
    private String ST_Ex_Date;
    private String ST_Transfer_id;
    private String ST_Transfer_location;
    private String unit_price;
    private Double ST_Variance;
    private Double stockAdjustQty;
    private Double bundleQTY;
    private Double adjustment_confirm;

    public GetStockForBackup(String ST_ID, String ST_Code, Double ST_InHand_QTY, Double ST_Sold_QTY, Double ST_Cost, String ST_STATE, String ST_SUPPLIER_ID, String ST_TimeDate, Double ST_Return_QTY, String ST_GRN_NO, Double ST_PURCHASED_QTY, String ST_ADD_TYPE, String ST_ADD_USER, int ST_IS_RETURN, String ST_Ex_Date, String ST_Transfer_id, String ST_Transfer_location, String unit_price, Double ST_Variance, Double stockAdjustQty) {
        this.ST_ID = ST_ID;
        this.ST_Code = ST_Code;
        this.ST_InHand_QTY = ST_InHand_QTY;
        this.ST_Sold_QTY = ST_Sold_QTY;
        this.ST_Cost = ST_Cost;
        this.ST_STATE = ST_STATE;
        this.ST_SUPPLIER_ID = ST_SUPPLIER_ID;
        this.ST_TimeDate = ST_TimeDate;
        this.ST_Return_QTY = ST_Return_QTY;
        this.ST_GRN_NO = ST_GRN_NO;
        this.ST_PURCHASED_QTY = ST_PURCHASED_QTY;
        this.ST_ADD_TYPE = ST_ADD_TYPE;
        this.ST_ADD_USER = ST_ADD_USER;
        this.ST_IS_RETURN = ST_IS_RETURN;
        this.ST_Ex_Date = ST_Ex_Date;
        this.ST_Transfer_id = ST_Transfer_id;
        this.ST_Transfer_location = ST_Transfer_location;
        this.unit_price = unit_price;
        this.ST_Variance = ST_Variance;
        this.stockAdjustQty = stockAdjustQty;
    }

    public String getST_ID() {
        return ST_ID;
    }

    public String getST_Code() {
        return ST_Code;
    }

    public Double getST_InHand_QTY() {
        return ST_InHand_QTY;
    }

    public Double getST_Sold_QTY() {
        return ST_Sold_QTY;
    }

    public Double getST_Cost() {
        return ST_Cost;
    }

    public String getST_STATE() {
        return ST_STATE;
    }

    public String getST_SUPPLIER_ID() {
        return ST_SUPPLIER_ID;
    }

    public String getST_TimeDate() {
        return ST_TimeDate;
    }

    public Double getST_Return_QTY() {
        return ST_Return_QTY;
    }

    public String getST_GRN_NO() {
        return ST_GRN_NO;
    }

    public Double getST_PURCHASED_QTY() {
        return ST_PURCHASED_QTY;
    }

    public String getST_ADD_TYPE() {
        return ST_ADD_TYPE;
    }

    public String getST_ADD_USER() {
        return ST_ADD_USER;
    }

    public int getST_IS_RETURN() {
        return ST_IS_RETURN;
    }

    public String getST_Ex_Date() {
        return ST_Ex_Date;
    }

    public String getST_Transfer_id() {
        return ST_Transfer_id;
    }

    public String getST_Transfer_location() {
        return ST_Transfer_location;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public Double getST_Variance() {
        return ST_Variance;
    }

    public Double getStockAdjustQty() {
        return stockAdjustQty;
    }

    public Double getBundleQTY() {
        return bundleQTY;
    }

    public void setBundleQTY(Double bundleQTY) {
        this.bundleQTY = bundleQTY;
    }

    public Double getAdjustment_confirm() {
        return adjustment_confirm;
    }

    public void setAdjustment_confirm(Double adjustment_confirm) {
        this.adjustment_confirm = adjustment_confirm;
    }
}
