package com.norvenex.models;

public class SAType {
    public String id = "";
    public String name = "";
    public String description = "";
    public int isEnable;
    public String createDate = "";
    public String lastUpdate = "";

    public SAType() {
    }
}
