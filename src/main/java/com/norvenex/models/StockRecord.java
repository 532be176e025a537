package com.norvenex.models;

/**
 * One ShopStock row. The quantities that addStock quotes as text are kept as strings.
 */
public class StockRecord {
    public String tableId = "";
    public String stockId = "";
    public String locationId = "";
    public String itemCode = "";
    public double purchasedQty;
    public double inHandQty;
    public String holdQty = "0";
    public double soldQty;
    public double returnQty;
    public String adjustQty = "0";
    public String transferQty = "0";
    public String averageCost = "0";
    public int stockFinish;

    public StockRecord() {
    }
}
