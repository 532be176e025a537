/*
 * Gson request body that batches OrderStatusUpdate entries under order_status_updates.
 */
package com.valvovo.feature.pickme.data.model.remote.request

import com.google.gson.annotations.SerializedName

data class PickMeOrderStatusRequest(
    @SerializedName("order_status_updates")
    val orderStatusUpdates: List<OrderStatusUpdate>
)
