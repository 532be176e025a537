package com.norvenex.adapter;

/**
 * One product sub category (sub_Category table) and the category it belongs to.
 */
public class SubCategory {
    private String id;
    private String sub_category;
    private String category;
    private String createDate;

    public SubCategory(String id, String sub_category, String category) {
        this.id = id;
        this.sub_category = sub_category;
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public String getSub_category() {
        return sub_category;
    }

    public String getCategory() {
        return category;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
