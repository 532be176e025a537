package com.norvenex.adapter;

/**
 * One stock entry (GRN) of a recipe ingredient (Recipe_stock_grn table).
 */
public class RecipeStock {
    private int id;
    private String itemId;
    private double cost;
    private double stock;
    private String time;
    private double stockInhand;
    private double returnQty;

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

    public double getCost() {
        return cost;
    }

    public void setCost(double cost) {
        this.cost = cost;
    }

    public double getStock() {
        return stock;
    }

    public void setStock(double stock) {
        this.stock = stock;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public double getStockInhand() {
        return stockInhand;
    }

    public void setStockInhand(double stockInhand) {
        this.stockInhand = stockInhand;
    }

    public double getReturnQty() {
        return returnQty;
    }

    public void setReturnQty(double returnQty) {
        this.returnQty = returnQty;
    }
}
