package com.norvenex.models;

import java.util.HashMap;

/**
 * The VALUES text of a stock transaction insert together with the quantity per product it adds up.
 */
public class StockTransactionQuery {
    private String query = "";
    private HashMap<String,Double> map = new HashMap<>();

    public StockTransactionQuery() {
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public HashMap<String,Double> getMap() {
        return map;
    }

    public void setMap(HashMap<String,Double> map) {
        this.map = map;
    }
}
