package com.norvenex.models;

public class ProductPrice {
    private String productCode = "";
    private String price = "";

    public ProductPrice() {
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
