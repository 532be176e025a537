/*
 * Holds one category's id, name, optional code and status as public strings, each also readable
 * through an accessor.
 */
package com.norvenex.adapter;

public class GetCategoryData {

    public String categoryID;
    public String categoryName;
    public String categoryCode = null;
    public String CategoryStatus;

    /**
     * Leaves categoryCode null, so getCategoryCode returns null for categories built this way.
     */
    public GetCategoryData(String categoryID, String categoryName, String categoryStatus) {
        this.categoryID = categoryID;
        this.categoryName = categoryName;
        this.CategoryStatus = categoryStatus;
    }

    public GetCategoryData(String categoryID, String categoryName,String categoryCode, String categoryStatus) {
        this.categoryID = categoryID;
        this.categoryName = categoryName;
        this.categoryCode = categoryCode;
        this.CategoryStatus = categoryStatus;
    }

    public String getcategoryID() {
        return categoryID;
    }

    public void setcategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public String getcategoryName() {
        return categoryName;
    }

    public void setcategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * No setter exists for the code; it changes only through the public field or the four-argument
     * constructor.
     */
    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryStatus() {
        return CategoryStatus;
    }

    public void setCategoryStatus(String categoryStatus) {
        this.CategoryStatus = categoryStatus;
    }
}
