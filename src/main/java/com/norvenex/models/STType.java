package com.norvenex.models;

public class STType {
    public String id = "";
    public String name = "";
    public String description = "";
    public int isEnable;
    public String createDate = "";
    public String lastUpdate = "";

    public STType() {
    }
}
