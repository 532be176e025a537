package com.norvenex.adapter;

/**
 * A customer display as sent in the product/settings backup.
 */
public class CustomerDisplayAdapter {
    public int id;
    public String name;
    public String ip;
    public int is_enable;
}
