/*
 * Gson request entry pairing an order id with its new status code and table id.
 */
package com.valvovo.feature.pickme.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class OrderStatusUpdate(
    @SerializedName("order_id")
    val orderId: Long,

    @SerializedName("order_status")
    val orderStatus: Int,

    @SerializedName("table_id")
    val tableId: Long
)
