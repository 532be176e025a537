package com.norvenex.adapter;

/**
 * One extra device (Extra_devices table), read for upload.
 */
public class ExternalDevice {
    public int id;
    public String deviceId;
    public String deviceType;
    public String connectionType;
    public int isEnable;
}
