package com.norvenex.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A product category with its sub-category names. The three reserved codes mark the entries that
 * are not database categories.
 */
public class Category {
    public static final String ALL_PRODUCTS_CATEGORY = "__ALL_PRODUCTS__";
    public static final String FAVOURITE_PRODUCTS_CATEGORY = "__FAVOURITE_PRODUCTS__";
    public static final String VOUCHERS_CATEGORY = "__VOUCHERS__";

    private String categoryCode = "";
    private String categoryName = "";
    private List<String> subCategory = new ArrayList<>();

    public Category() {
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<String> getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(List<String> subCategory) {
        this.subCategory = subCategory;
    }
}
