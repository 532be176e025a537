package com.norvenex.DTOs.favourite;

public class FavouriteProductsDTO {
    private int tableID;
    private String productCode = "";
    private String pages = "";

    public FavouriteProductsDTO() {
    }

    public int getTableID() {
        return tableID;
    }

    public void setTableID(int tableID) {
        this.tableID = tableID;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
