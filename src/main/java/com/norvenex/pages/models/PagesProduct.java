package com.norvenex.pages.models;

public class PagesProduct {
    private String productCode = "";

    public PagesProduct() {
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
