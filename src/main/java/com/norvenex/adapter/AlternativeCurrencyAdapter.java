package com.norvenex.adapter;

import java.util.List;

/**
 * One row of the AlternativeCurrency table: a currency the shop accepts besides its own, with its
 * exchange value against the base currency and the bank notes offered for it.
 */
public class AlternativeCurrencyAdapter {
    private int id;
    private String code;
    private double value;
    private int isEnable;
    private String date_time;
    private int currencyType;
    private String baseCurrencyCode;
    private String currencyNoteJson;
    private List<Integer> currencyNoteList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public int getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public String getBaseCurrencyCode() {
        return baseCurrencyCode;
    }

    public void setBaseCurrencyCode(String baseCurrencyCode) {
        this.baseCurrencyCode = baseCurrencyCode;
    }

    public String getCurrencyNoteJson() {
        return currencyNoteJson;
    }

    public void setCurrencyNoteJson(String currencyNoteJson) {
        this.currencyNoteJson = currencyNoteJson;
    }

    public List<Integer> getCurrencyNoteList() {
        return currencyNoteList;
    }

    public void setCurrencyNoteList(List<Integer> currencyNoteList) {
        this.currencyNoteList = currencyNoteList;
    }
}
