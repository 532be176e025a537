package com.norvenex.models;

public class ProductVariantRecyclerviewItemModel {
    private String productCode = "";
    private String productName = "";
    private String productPrice = "";
    private double inHandQty;
    private int stockControl;
    private boolean select;
    private boolean alreadySelect;

    public ProductVariantRecyclerviewItemModel() {
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public double getInHandQty() {
        return inHandQty;
    }

    public void setInHandQty(double inHandQty) {
        this.inHandQty = inHandQty;
    }

    public int getStockControl() {
        return stockControl;
    }

    public void setStockControl(int stockControl) {
        this.stockControl = stockControl;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isAlreadySelect() {
        return alreadySelect;
    }

    public void setAlreadySelect(boolean alreadySelect) {
        this.alreadySelect = alreadySelect;
    }
}
