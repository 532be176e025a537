package com.norvenex.api.model.request.eCommerce;

import com.google.gson.annotations.SerializedName;

/**
 * Uploads channel order status changes; customerOrdersStatusHistory is URL-encoded JSON.
 */
public class ECommerceChannelOrderStatusRequest {

    @SerializedName("action")
    private String action;

    @SerializedName("key_id")
    private String keyId;

    @SerializedName("location_id")
    private String locationId;

    @SerializedName("customer_orders_status_history")
    private String customerOrdersStatusHistory;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public String getCustomerOrdersStatusHistory() {
        return customerOrdersStatusHistory;
    }

    public void setCustomerOrdersStatusHistory(String customerOrdersStatusHistory) {
        this.customerOrdersStatusHistory = customerOrdersStatusHistory;
    }
}
