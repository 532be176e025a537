package com.norvenex.pages.models;

import com.norvenex.models.ProductNew;

import java.util.ArrayList;
import java.util.List;

/**
 * A favourites page: its id, name, the product slots shown on it and the product codes stored for
 * it.
 */
public class Page {
    private int pageID;
    private String pageName = "";
    private List<ProductNew> products = new ArrayList<>();
    private List<PagesProduct> pagesProductList = new ArrayList<>();

    public Page() {
    }

    /**
     * Copies the id and name and takes new lists holding the same product objects.
     */
    public Page(Page page) {
        this.pageID = page.pageID;
        this.pageName = page.pageName;
        this.products = new ArrayList<>(page.products);
        this.pagesProductList = new ArrayList<>(page.pagesProductList);
    }

    public int getPageID() {
        return pageID;
    }

    public void setPageID(int pageID) {
        this.pageID = pageID;
    }

    public String getPageName() {
        return pageName;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public List<ProductNew> getProducts() {
        return products;
    }

    public void setProducts(List<ProductNew> products) {
        this.products = products;
    }

    public List<PagesProduct> getPagesProductList() {
        return pagesProductList;
    }

    public void setPagesProductList(List<PagesProduct> pagesProductList) {
        this.pagesProductList = pagesProductList;
    }
}
