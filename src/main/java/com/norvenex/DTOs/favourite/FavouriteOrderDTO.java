package com.norvenex.DTOs.favourite;

public class FavouriteOrderDTO {
    private int tableID;
    private String favouriteOrder = "";
    private String pages = "";

    public FavouriteOrderDTO() {
    }

    public int getTableID() {
        return tableID;
    }

    public void setTableID(int tableID) {
        this.tableID = tableID;
    }

    public String getFavouriteOrder() {
        return favouriteOrder;
    }

    public void setFavouriteOrder(String favouriteOrder) {
        this.favouriteOrder = favouriteOrder;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }
}
