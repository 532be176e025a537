package com.norvenex.api.model.request.UploadStockChangesRequest;

import com.google.gson.annotations.SerializedName;

/**
 * One stock change row as uploaded.
 */
public class StockTransactionItem {

    @SerializedName("table_id")
    private String tableId;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("product_code")
    private String itemCode;

    @SerializedName("transaction_qty")
    private double quantity;

    @SerializedName("transaction_type")
    private String type;

    @SerializedName("transaction_reference")
    private String reference;

    @SerializedName("transaction_date")
    private String date;

    @SerializedName("transaction_user")
    private String user;

    @SerializedName("average_cost")
    private String averageCost;

    public void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setAverageCost(String averageCost) {
        this.averageCost = averageCost;
    }
}
