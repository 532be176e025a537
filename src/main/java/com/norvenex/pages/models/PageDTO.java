/*
 * Plain data holder for a page, carrying its id, its name and a table id, with getters and setters
 * that do no validation.
 */
package com.norvenex.pages.models;

public class PageDTO {
    private int pagesID;
    private String pagesName;
    private int tableID;

    public int getTableID() {
        return tableID;
    }

    public void setTableID(int tableID) {
        this.tableID = tableID;
    }

    public String getPagesName() {
        return pagesName;
    }

    public void setPagesName(String pagesName) {
        this.pagesName = pagesName;
    }

    public int getPagesID() {
        return pagesID;
    }

    public void setPagesID(int pagesID) {
        this.pagesID = pagesID;
    }
}
