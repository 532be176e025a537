package com.norvenex.adapter;

/**
 * One online payment gateway account (payment gateway table): its keys, currency and state.
 */
public class PaymentGateway1 {
    public int id;
    public String name;
    public String publishKey;
    public String secretKey;
    public String Currency;
    public int isEnable;
    public String createTime;
    public String createUser;
}
