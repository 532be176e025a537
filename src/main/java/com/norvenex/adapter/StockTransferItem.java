package com.norvenex.adapter;

/**
 * One item of a stock transfer (StockTransferItem table), read for upload.
 */
public class StockTransferItem {
    private String id;
    private String st_id;
    private Double qty;
    private String transferId;

    public StockTransferItem(String id, String st_id, Double qty, String transferId) {
        this.id = id;
        this.st_id = st_id;
        this.qty = qty;
        this.transferId = transferId;
    }

    public String getId() {
        return id;
    }

    public String getSt_id() {
        return st_id;
    }

    public Double getQty() {
        return qty;
    }

    public String getTransferId() {
        return transferId;
    }
}
