/*
 * Plain data holder that places one product, identified by its product code, at a numbered
 * position for a page id and table id. The accessors only store and return values, with no range
 * or null checks.
 */
package com.norvenex.pages.models;

public class PagesProductsOrderDTO {
    private int pagesID;
    private String productCode;
    private int position;
    private int tableID;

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

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPagesID() {
        return pagesID;
    }

    public void setPagesID(int pagesID) {
        this.pagesID = pagesID;
    }
}
