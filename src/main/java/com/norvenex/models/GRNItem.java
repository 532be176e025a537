/*
 * One received product line as public fields with no methods. Note that totalUnitCost is stored,
 * not computed from quantity and unitCost. Two boolean flags default to false, and saveTime starts
 * at 0.
 */
package com.norvenex.models;

public class GRNItem {
    public String productCode = "";
    public String productName = "";
    public String expireDate = "";
    public double quantity = 0.00;
    public double unitCost = 0.00;
    public double totalUnitCost = 0.00;
    public String locationId = "";
    public String grnId = "";
    public double averageCost = 0.00;
    public String expireMode = "";
    public String createDate = "";
    public String lastUpdate = "";
    public boolean checkBoxVisible = false;
    public boolean isSelect = false;
    public long    saveTime = 0;
}
