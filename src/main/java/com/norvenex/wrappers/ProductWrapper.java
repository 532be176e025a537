/*
 * Declares a product, a selected count and a selected flag as private fields, with no constructor
 * or accessors.
 */
package com.norvenex.wrappers;

import com.norvenex.models.ProductNew;

public class ProductWrapper {

    private ProductNew productNew;
    private int selectedCount;
    private boolean isSelected;

}
