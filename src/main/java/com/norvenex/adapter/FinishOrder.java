package com.norvenex.adapter;

/**
 * A kitchen order marked finished (FinishOrder table), read for upload.
 */
public class FinishOrder {
    public int id;
    public String kotNumber;
    public String uniqueId;
    public String targetIp;
    public int isFinished;
}
