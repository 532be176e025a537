package com.norvenex.adapter;

/**
 * One cash drawer transaction (Cash table) or one deleted transaction (Cash_draw_delete table).
 * type "0" is cash out, "1" cash in.
 */
public class CashTransactionAdapter {
    private int id;
    private int drawerId;
    private String type;
    private String reason;
    private String description;
    private Double amount;
    private String dateTime;
    private String cashier;
    private String day_end_id;
    private int is_delete;
    private String deleted_date;
    private String deleted_by;
    private String title;
    private Double blance;

    public CashTransactionAdapter(int id, String type, String reason, String description, Double amount, String dateTime, String cashier) {
        this(type, reason, description, amount, dateTime, cashier, id);
    }

    public CashTransactionAdapter(String type, String reason, String description, Double amount, String dateTime, String cashier, int id) {
        this(type, reason, description, amount, dateTime, cashier);
        this.id = id;
    }

    /**
     * A row of Cash_draw_delete: dateTime is the transaction's own time, deletedDate the time it
     * was deleted and drawerId the id it had in the Cash table.
     */
    public CashTransactionAdapter(String type, String reason, String description, Double amount, String dateTime, String cashier, int id, String deletedDate, String deletedBy, int drawerId) {
        this(type, reason, description, amount, dateTime, cashier, id);
        this.deleted_date = deletedDate;
        this.deleted_by = deletedBy;
        this.drawerId = drawerId;
    }

    public CashTransactionAdapter(String type, String reason, String description, Double amount, String dateTime, String cashier) {
        this.type = type;
        this.reason = reason;
        this.description = description;
        this.amount = amount;
        this.dateTime = dateTime;
        this.cashier = cashier;
    }

    public int getId() {
        return id;
    }

    public int getDrawerId() {
        return drawerId;
    }

    public String getType() {
        return type;
    }

    public String getReason() {
        return reason;
    }

    public String getDescription() {
        return description;
    }

    public Double getAmount() {
        return amount;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getCashier() {
        return cashier;
    }

    public String getDay_end_id() {
        return day_end_id;
    }

    public void setDay_end_id(String day_end_id) {
        this.day_end_id = day_end_id;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public String getDeleted_date() {
        return deleted_date;
    }

    public String getDeleted_by() {
        return deleted_by;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Running cash balance after this transaction (cash report). */
    public Double getBlance() {
        return blance;
    }

    public void setBlance(Double blance) {
        this.blance = blance;
    }
}
