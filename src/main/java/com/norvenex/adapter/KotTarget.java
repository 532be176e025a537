package com.norvenex.adapter;

/**
 * One kitchen order target (Kot_target table): a printer or display the kitchen tickets go to.
 */
public class KotTarget {
    public int id;
    public String name;
    public int type;
    public int printer_type;
    public String deviceId;
    public String ip;
    public int isBackup;
    public int paperSize;
    public int status;
    public int textOrGraphic;
    public int printingMethod;
    public int stringArrayPrint;
}
