package com.norvenex.models;

/**
 * One stock change. Fields are public and also have getters and setters.
 */
public class StockTransaction {
    public String tableId = "";
    public String locationId = "";
    public String itemCode = "";
    public double quantity;
    public String type = "";
    public String reference = "";
    public String date = "";
    public String user = "";
    public String averageCost = "0";

    public StockTransaction() {
    }

    public String getTableId() {
        return tableId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getAverageCost() {
        return averageCost;
    }
}
