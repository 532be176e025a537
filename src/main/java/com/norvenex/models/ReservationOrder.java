package com.norvenex.models;

public class ReservationOrder {
    private String tableType = "";
    private String tableOrder = "";

    public ReservationOrder() {
    }

    public String getTableType() {
        return tableType;
    }

    public void setTableType(String tableType) {
        this.tableType = tableType;
    }

    public String getTableOrder() {
        return tableOrder;
    }

    public void setTableOrder(String tableOrder) {
        this.tableOrder = tableOrder;
    }
}
