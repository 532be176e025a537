/*
 * Holds one composite item sale alongside the Wrapper base. The constructor sets the sale, and a
 * getter and setter expose it afterwards.
 */
package com.norvenex.wrappers;

import com.norvenex.models.CompositeItemSale;

public class CompositeItemSaleWrapper extends Wrapper {

    private CompositeItemSale compositeItemSale;

    public CompositeItemSaleWrapper(CompositeItemSale compositeItemSale) {
        this.compositeItemSale = compositeItemSale;
    }

    public CompositeItemSale getCompositeItemSale() {
        return compositeItemSale;
    }

    public void setCompositeItemSale(CompositeItemSale compositeItemSale) {
        this.compositeItemSale = compositeItemSale;
    }
}
