package com.norvenex.models;

public class CustomerOrderNumber {
    public String id = "";
    public int orderNumber;
    public String date = "";

    public CustomerOrderNumber() {
    }
}
