/*
 * Serializable reply to an order dispatch, carrying the receiver's status, message and receivedAt
 * value, with requestType defaulting to ORDER.
 */
package com.valvovo.core.util.kdsConnectionHandler

import kotlinx.serialization.Serializable

@Serializable
data class OrderDispatchResponse(
    val orderId: String,
    val orderNumber: String,
    val receiverIp: String,
    val status: String,
    val message: String,
    val receivedAt: Long,
    val requestType: String = "ORDER"
)
