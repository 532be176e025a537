/*
 * Holds one line of a stock adjustment as public fields: the product, current and new quantities
 * and costs, the adjusted quantity and list selection flags. stockAdjustment starts null.
 */
package com.norvenex.models;

public class StockAdjustmentItem {
    public String id = "";
    public String productName = "";
    public String productCode = "";
    public double currentInHandQty = 0;
    public double newUnitCost = 0;
    public double newInHandQty = 0;
    public double averageUnitCost = 0;
    public double adjustQty = 0;
    public boolean checkBoxVisible = false;
    public boolean isSelect = false;
    public StockAdjustment stockAdjustment;

    public long saveTime = 0;
    public String locationId = "";
    public String saId = "";
    public String createDate = "";
    public String lastUpdate = "";

    public StockAdjustmentItem() {

    }


}
