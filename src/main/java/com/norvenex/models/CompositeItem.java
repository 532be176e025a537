package com.norvenex.models;

/**
 * A component of a composite or production item, with the quantity used.
 */
public class CompositeItem {
    private int id;
    private String itemId = "";
    private String productId = "";
    private String stockId = "";
    private double qty;
    private double separateItemQty;
    private int isProduction;
    private int isStockControlled;
    private String invoiceNumber = "";
    private String systemProductLineNumber = "";

    public CompositeItem() {
    }

    /**
     * Field-by-field copy. A null argument leaves every field at its default.
     */
    public CompositeItem(CompositeItem compositeItem) {
        if (compositeItem != null) {
            this.id = compositeItem.id;
            this.itemId = compositeItem.itemId;
            this.productId = compositeItem.productId;
            this.stockId = compositeItem.stockId;
            this.qty = compositeItem.qty;
            this.separateItemQty = compositeItem.separateItemQty;
            this.isProduction = compositeItem.isProduction;
            this.isStockControlled = compositeItem.isStockControlled;
            this.invoiceNumber = compositeItem.invoiceNumber;
            this.systemProductLineNumber = compositeItem.systemProductLineNumber;
        }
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

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getStockId() {
        return stockId;
    }

    public void setStockId(String stockId) {
        this.stockId = stockId;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public void setSeparateItemQty(double separateItemQty) {
        this.separateItemQty = separateItemQty;
    }

    public int getIsProduction() {
        return isProduction;
    }

    public void setIsProduction(int isProduction) {
        this.isProduction = isProduction;
    }

    public void setIsStockControlled(int isStockControlled) {
        this.isStockControlled = isStockControlled;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public void setSystemProductLineNumber(String systemProductLineNumber) {
        this.systemProductLineNumber = systemProductLineNumber;
    }
}
