package com.norvenex.fragments.modelClass;

/**
 * One entry of the order queue: a queue row (QueueManagement), a queue list row (QueueList, a
 * KOT sent to a target) or an order shown in the processing receipts list.
 */
public class ManageQueue {
    private int id;
    private int seq_id;
    private int orderId;
    private String invoiceNo;
    private int queue_id;
    private String date;
    private String type;
    private int status;
    private String kot_no;
    private String target_id;
    private int isBackup;
    private boolean isSelected;
    public String locationID;
    public int billType;

    public ManageQueue(int id, int orderId, String invoiceNo, int queue_id, String date, int status) {
        this.id = id;
        this.orderId = orderId;
        this.invoiceNo = invoiceNo;
        this.queue_id = queue_id;
        this.date = date;
        this.status = status;
    }

    public ManageQueue(int id, int orderId, String kot_no, String target_id, String date, int status) {
        this.id = id;
        this.orderId = orderId;
        this.kot_no = kot_no;
        this.target_id = target_id;
        this.date = date;
        this.status = status;
    }

    public ManageQueue(int id, int seq_id, int orderId, String invoiceNo, int queue_id, String date, String type, int status) {
        this(id, orderId, invoiceNo, queue_id, date, status);
        this.seq_id = seq_id;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public int getSeq_id() {
        return seq_id;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public int getQueue_id() {
        return queue_id;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getKot_no() {
        return kot_no;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setIsBackup(int isBackup) {
        this.isBackup = isBackup;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
