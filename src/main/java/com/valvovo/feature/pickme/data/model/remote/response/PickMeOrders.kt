/*
 * Describes one order read from a JSON response. Gson matches each key named in @SerializedName to
 * the property below it, so property names need not match the JSON keys, and nested order_items
 * entries become a list of PickMeOrderItem objects.
 */
package com.valvovo.feature.pickme.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Gson fills properties by reflection, so a missing key can leave a non-null property holding null
 * at runtime. deliveryNote is the only property declared nullable. The total, date and time stay
 * as strings and are not parsed here.
 */
data class PickMeOrders(
    @SerializedName("system_unique_id")
    val systemUniqueId: Int,

    @SerializedName("order_id")
    val orderId: String,

    @SerializedName("pickme_order_id")
    val pickmeOrderId: Int,

    @SerializedName("order_date")
    val orderDate: String,

    @SerializedName("order_time")
    val orderTime: String,

    @SerializedName("order_total")
    val orderTotal: String,

    @SerializedName("payment_method")
    val paymentMethod: String,

    @SerializedName("pickeme_order_status")
    val pickemeOrderStatus: String,

    @SerializedName("order_status")
    val orderStatus: String,

    @SerializedName("delivery_mode")
    val deliveryMode: String,

    @SerializedName("delivery_note")
    val deliveryNote: String?,

    @SerializedName("customer_contact_number")
    val customerContactNumber: String,

    @SerializedName("customer_address")
    val customerAddress: String,

    @SerializedName("outlet_name")
    val outletName: String,

    @SerializedName("outlet_contact_number")
    val outletContactNumber: String,

    @SerializedName("outlet_address")
    val outletAddress: String,

    @SerializedName("order_items")
    val orderItems: List<PickMeOrderItem>
)
