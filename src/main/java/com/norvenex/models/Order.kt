/*
 * Holds one kitchen order's header fields; OrderData fills it and Gson serializes it inside
 * KotWifiData.
 */
package com.norvenex.models

data class Order(
    val cashier: String,
    val customer: String,
    val description: String,
    val invoiceNumber: String,
    val kotNumber: String,
    val kotTableName: String,
    val masterKey: String,
    val orderType: String,
    val posIp: String,
    val posName: String,
    val targetId: String,
    val kotOrderStatus: Int
) {
}
