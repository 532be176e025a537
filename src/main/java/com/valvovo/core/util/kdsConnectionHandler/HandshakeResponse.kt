/*
 * Serializable handshake reply, by default tagged HANDSHAKE_ACK, status OK, stamped with creation
 * time in milliseconds.
 */
package com.valvovo.core.util.kdsConnectionHandler

import kotlinx.serialization.Serializable

@Serializable
data class HandshakeResponse(
    val deviceId:String,
    val deviceName:String="",
    val status:String="OK",
    val requestType:String= REQUEST_TYPE_HANDSHAKE_ACK,
    val receivedAt:Long=System.currentTimeMillis()
)
