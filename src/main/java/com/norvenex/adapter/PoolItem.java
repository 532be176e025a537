package com.norvenex.adapter;

/**
 * One product of a combo pool (PoolItemTable), or one combo item chosen on a receipt line.
 */
public class PoolItem {
    public int id;
    public String productCode;
    public String comboCode;
    public String poolId;
    public int isEnable;
    public String dateTiem;
    public String invoiceNumber;
    public String originalLineNo;
    public String qty;
    public String crn_qty;
    public String name;
    public String addons;
    public String locationID;
    public int billType;
    public String originalLicenseKey;
    private double itemQTY;
    private int isComposite;
    private int isProduction;
    private String stockID;
    private int stockControl;

    public String getComboCode() {
        return comboCode;
    }

    public String getPoolId() {
        return poolId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getName() {
        return name;
    }

    public double getItemQTY() {
        return itemQTY;
    }

    public int getIsComposite() {
        return isComposite;
    }

    public int getIsProduction() {
        return isProduction;
    }

    public String getStockID() {
        return stockID;
    }

    public int getStockControl() {
        return stockControl;
    }

    public void setStockControl(int stockControl) {
        this.stockControl = stockControl;
    }
}
