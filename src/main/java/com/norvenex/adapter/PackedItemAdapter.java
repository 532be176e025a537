package com.norvenex.adapter;

/**
 * One component of a packed (composite / bundle) product (Packed_item table): qty units of item
 * item_id go into one product_id.
 */
public class PackedItemAdapter {
    private int id;
    public String item_id;
    private String product_id;
    private Double qty;
    private String dateTime;

    public PackedItemAdapter(int id, String item_id, String product_id, Double qty, String dateTime) {
        this.id = id;
        this.item_id = item_id;
        this.product_id = product_id;
        this.qty = qty;
        this.dateTime = dateTime;
    }

    public int getId() {
        return id;
    }

    public String getItem_id() {
        return item_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public Double getQty() {
        return qty;
    }

    public String getDateTime() {
        return dateTime;
    }
}
