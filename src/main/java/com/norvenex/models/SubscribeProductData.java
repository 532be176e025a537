package com.norvenex.models;

public class SubscribeProductData {
    public int dataType;
    public String titleName = "";
    public String titleDesc = "";
    public String productType = "";
    public int orderNo;
    public int isEnable;

    public SubscribeProductData() {
    }
}
