package com.norvenex.job;

/**
 * A stock adjustment request waiting for confirmation, as read from the Stock_adjustment table:
 * its request id, unique id, confirm status and the comma-separated product ids it covers.
 */
public class StockAdjustmentConfirm {
    public int id;
    public int uniqueId;
    public int status;
    public String productsIds;

    public StockAdjustmentConfirm(int id, int uniqueId, int status, String productsIds) {
        this.id = id;
        this.uniqueId = uniqueId;
        this.status = status;
        this.productsIds = productsIds;
    }
}
