package com.norvenex.adapter;

/**
 * One system user (SystemUser table) looked up by user name.
 */
public class GetCashierData {
    private String id;
    private String name;
    private String userName;
    private int status;
    private int discount;
    private String user_type;
    private String password;
    private String email;

    public GetCashierData() {
    }

    public GetCashierData(String id, String name, String userName, int status, int discount) {
        this.id = id;
        this.name = name;
        this.userName = userName;
        this.status = status;
        this.discount = discount;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
