/*
 * Pairs a main item string with a list of ingredient item strings. Both start null, and the list
 * reference is stored and returned as given.
 */
package com.norvenex.models;

import java.util.List;

public class NegativeStockAlertData {
    private List<String> ingredientItemList;
    private String mainItem;

    public List<String> getIngredientItemList() {
        return ingredientItemList;
    }

    public void setIngredientItemList(List<String> ingredientItemList) {
        this.ingredientItemList = ingredientItemList;
    }

    public String getMainItem() {
        return mainItem;
    }

    public void setMainItem(String mainItem) {
        this.mainItem = mainItem;
    }
}
