package com.norvenex.models;

public class ProductVariantOptionModel {
    private String tableID = "";
    private String variantProductCode = "";
    private String optionName = "";
    private String optionValues = "";
    private int optionOrder;
    private int isEnable;

    public ProductVariantOptionModel() {
    }

    public void setTableID(String tableID) {
        this.tableID = tableID;
    }

    public String getVariantProductCode() {
        return variantProductCode;
    }

    public void setVariantProductCode(String variantProductCode) {
        this.variantProductCode = variantProductCode;
    }

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionValues() {
        return optionValues;
    }

    public void setOptionValues(String optionValues) {
        this.optionValues = optionValues;
    }

    public int getOptionOrder() {
        return optionOrder;
    }

    public void setOptionOrder(int optionOrder) {
        this.optionOrder = optionOrder;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }
}
