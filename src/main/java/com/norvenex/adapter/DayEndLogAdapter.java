package com.norvenex.adapter;

/**
 * One day end run (DayEndLogs table) or one cancelled day end (DayEndCancelLogs table), read for
 * upload.
 */
public class DayEndLogAdapter {
    private String table_id;
    private String transaction_date;
    private String run_date;
    private String run_by;
    private String cancel_date;
    private String cancel_by;
    private String cash_difference;
    private String actual_cash_amount;
    private String is_shift_open;
    private String shift_open_time;

    public DayEndLogAdapter(String table_id, String transaction_date, String run_date, String run_by) {
        this.table_id = table_id;
        this.transaction_date = transaction_date;
        this.run_date = run_date;
        this.run_by = run_by;
    }

    public DayEndLogAdapter(String table_id, String transaction_date, String run_date, String run_by, String cancel_date, String cancel_by) {
        this(table_id, transaction_date, run_date, run_by);
        this.cancel_date = cancel_date;
        this.cancel_by = cancel_by;
    }

    public String getTable_id() {
        return table_id;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public String getRun_date() {
        return run_date;
    }

    public String getRun_by() {
        return run_by;
    }

    public String getCancel_date() {
        return cancel_date;
    }

    public String getCancel_by() {
        return cancel_by;
    }

    public String getCash_difference() {
        return cash_difference;
    }

    public void setCash_difference(String cash_difference) {
        this.cash_difference = cash_difference;
    }

    public String getActual_cash_amount() {
        return actual_cash_amount;
    }

    public void setActual_cash_amount(String actual_cash_amount) {
        this.actual_cash_amount = actual_cash_amount;
    }

    public String getIs_shift_open() {
        return is_shift_open;
    }

    public void setIs_shift_open(String is_shift_open) {
        this.is_shift_open = is_shift_open;
    }

    public String getShift_open_time() {
        return shift_open_time;
    }

    public void setShift_open_time(String shift_open_time) {
        this.shift_open_time = shift_open_time;
    }
}
