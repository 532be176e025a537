package com.norvenex.adapter;

/**
 * One menu item row (MenuItem table): its category, the resource key of its name and its status.
 */
public class MenuList {
    private String category;
    private String menuName;
    private int status;

    public MenuList(String category, String menuName, int status) {
        this.category = category;
        this.menuName = menuName;
        this.status = status;
    }

    public String getCategory() {
        return category;
    }

    public String getMenuName() {
        return menuName;
    }

    public int isStatus() {
        return status;
    }
}
