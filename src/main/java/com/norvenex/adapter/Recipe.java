package com.norvenex.adapter;

/**
 * One recipe line (recipe table: qty of ingredient item itemId per product productId) or one
 * recipe ingredient item (recipe_item table).
 */
public class Recipe {
    private int id;
    private String itemId;
    private String productId;
    private double qty;
    private String itemName;
    private String measurement;
    private String createTime;

    public Recipe() {
    }

    public Recipe(int id, String itemId, String itemName, String measurement, String createTime) {
        this.id = id;
        this.itemId = itemId;
        this.itemName = itemName;
        this.measurement = measurement;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public String getItemName() {
        return itemName;
    }

    public String getMeasurement() {
        return measurement;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
