package com.norvenex.adapter;

/**
 * One stock change made on another device (updated stock table).
 */
public class UpdatedStock {
    private int id;
    private String terminalKey;
    private String actionType;
    private String reference;
    private String productCode;
    private String newQty;
    private String locationId;
    private String username;
    private String dataType;

    public UpdatedStock(int id, String terminalKey, String actionType, String reference, String productCode, String newQty, String locationId, String username, String dataType) {
        this.id = id;
        this.terminalKey = terminalKey;
        this.actionType = actionType;
        this.reference = reference;
        this.productCode = productCode;
        this.newQty = newQty;
        this.locationId = locationId;
        this.username = username;
        this.dataType = dataType;
    }
}
