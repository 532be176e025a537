package com.norvenex.adapter;

/**
 * One pool (choice group) of a combo product: up to maxSelectableQty items may be chosen from it
 * (0 means no limit); allReadySelected is the quantity chosen so far.
 */
public class Pool {
    public String poolId;
    public String comboCode;
    public String poolName;
    public int isEnable;
    public String dateTime;
    public double maxSelectableQty;
    public double allReadySelected;
}
