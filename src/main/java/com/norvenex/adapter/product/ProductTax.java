package com.norvenex.adapter.product;

/**
 * One product-to-tax link (ProductTax table).
 */
public class ProductTax {
    private int id;
    private String productCode;
    private String taxCode;
    private int isBackup;

    public void setId(int id) {
        this.id = id;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }
}
