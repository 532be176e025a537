/*
 * A value object for one day-end run identified by id and shift number, holding dates and the
 * users who ran or cancelled it. The first constructor fills the cancel fields and leaves the cash
 * amount and difference at 0. The second fills the cash amount and difference and leaves the
 * cancel fields null. Neither constructor sets isShiftOpen or shiftOpenTime, so callers assign
 * those public fields directly.
 */
package com.norvenex.adapter;

public class DayEndAdapter {
    int id;
    String transaction_date;
    String run_by;
    String run_date;
    String cancel_by;
    String cancel_date;
    public double actualCashAmount = 0.0;
    public double difference = 0;
    private String shiftNumber;
    /**
     * Defaults to 1, so a record counts as open unless a caller sets it otherwise.
     */
    public int isShiftOpen = 1;
    public String shiftOpenTime = "";

    /**
     * The parameters come in the order run_date then run_by, and cancel_date then cancel_by.
     * Passing them in field order would swap each date with its user.
     */
    public DayEndAdapter(int id, String transaction_date, String run_date, String run_by, String cancel_date, String cancel_by,String shiftNumber) {
        this.id = id;
        this.transaction_date = transaction_date;
        this.run_by = run_by;
        this.cancel_by = cancel_by;
        this.cancel_date = cancel_date;
        this.run_date = run_date;
        this.shiftNumber= shiftNumber;
    }

    /**
     * Takes run_date before run_by, as the other constructor does. cancel_date and cancel_by stay
     * null.
     */
    public DayEndAdapter(int id, String transaction_date, String run_date, String run_by, double actualCashAmount, double diff,String shiftNumber) {
        this.id = id;
        this.transaction_date = transaction_date;
        this.run_by = run_by;
        this.run_date = run_date;
        this.actualCashAmount = actualCashAmount;
        this.difference = diff;
        this.shiftNumber= shiftNumber;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTransaction_date() {
        return transaction_date;
    }

    public void setTransaction_date(String transaction_date) {
        this.transaction_date = transaction_date;
    }

    public String getRun_date() {
        return run_date;
    }

    public void setRun_date(String run_date) {
        this.run_date = run_date;
    }

    public String getRun_by() {
        return run_by;
    }

    public void setRun_by(String run_by) {
        this.run_by = run_by;
    }

    public String getCancel_date() {
        return cancel_date;
    }

    public void setCancel_date(String cancel_date) {
        this.cancel_date = cancel_date;
    }

    public String getCancel_by() {
        return cancel_by;
    }

    public void setCancel_by(String cancel_by) {
        this.cancel_by = cancel_by;
    }

    public String getShiftNumber() {
        return shiftNumber;
    }

    public void setShiftNumber(String shiftNumber) {
        this.shiftNumber = shiftNumber;
    }
}
