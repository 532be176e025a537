package com.norvenex.adapter;

/**
 * One product-to-tax link (ProductTax table), read for backup.
 */
public class ProductTaxesAdapter {
    private int id;
    private String product;
    private String tax_code;

    public ProductTaxesAdapter(int id, String product, String tax_code) {
        this.id = id;
        this.product = product;
        this.tax_code = tax_code;
    }

    public int getId() {
        return id;
    }

    public String getProduct() {
        return product;
    }

    public String getTax_code() {
        return tax_code;
    }
}
