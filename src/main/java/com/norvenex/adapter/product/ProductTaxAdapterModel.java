package com.norvenex.adapter.product;

import com.norvenex.models.ItemTax;

import java.util.ArrayList;
import java.util.List;

/**
 * One tax shown in the product taxes list, with the products it is linked to.
 */
public class ProductTaxAdapterModel {
    private ItemTax itemTax;
    private List<ProductTax> productTax = new ArrayList<>();
    private List<String> productTaxCodeList = new ArrayList<>();

    public ItemTax getItemTax() {
        return itemTax;
    }

    public void setItemTax(ItemTax itemTax) {
        this.itemTax = itemTax;
    }

    public List<ProductTax> getProductTax() {
        return productTax;
    }

    public void setProductTax(List<ProductTax> productTax) {
        this.productTax = productTax;
    }

    public List<String> getProductTaxCodeList() {
        return productTaxCodeList;
    }

    public void setProductTaxCodeList(List<String> productTaxCodeList) {
        this.productTaxCodeList = productTaxCodeList;
    }
}
