package com.norvenex.models;

/**
 * A product line of a transfer of goods. checkBoxVisible and isSelect hold the list row state.
 */
public class TOGItem {
    public String transferId = "";
    public String productCode = "";
    public String productName = "";
    public double sourceQty;
    public double transferQty;
    public long saveTime;
    public boolean isSelect;
    public boolean checkBoxVisible;

    public TOGItem() {
    }
}
