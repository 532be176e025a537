package com.norvenex.adapter;

/**
 * One product image (icons table): the image name, where it is downloaded from and where it is
 * stored locally.
 */
public class ProductIcon {
    public int id;
    public String productCode;
    public String iconId;
    public String path;
    public String url;
    public int type;
    public int status;
    public int isVariant;
    public int isBackup;
    public String dateTime;
}
