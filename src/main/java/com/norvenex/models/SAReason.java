package com.norvenex.models;

public class SAReason {
    public String reasonId = "";
    public String name = "";
    public String description = "";
    public int isEnable;
    public String typeId = "";
    public String createDate = "";
    public String lastUpdate = "";

    public SAReason() {
    }
}
