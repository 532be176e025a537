/*
 * Serializable request that carries one order's content together with its account, table, customer
 * and sending device details.
 */
package com.valvovo.core.util.kdsConnectionHandler

import kotlinx.serialization.Serializable

/**
 * requestType and sourceDeviceName may be left out of decoded input, in which case they take ORDER
 * and an empty string.
 */
@Serializable
data class OrderDispatchRequest(
    val accountEmail: String,
    val dbBackupUrl: String,
    val orderId: String,
    val orderContent: OrderContent,
    val orderType: String,
    val customerName: String,
    val tableName: String,
    val sourceDeviceId: String,
    val sourceIp: String,
    val sourceCashierName: String,
    val kotDescription: String,
    val requestType: String = "ORDER",
    val sourceDeviceName: String = ""
)
