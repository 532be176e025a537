/*
 * Serializable handshake message; requestType defaults to HANDSHAKE and sentAt to its creation
 * time in epoch milliseconds.
 */
package com.valvovo.core.util.kdsConnectionHandler

import kotlinx.serialization.Serializable

@Serializable
data class HandshakeRequest(
    val deviceId: String?,
    val deviceName: String = "",
    val requestType: String = REQUEST_TYPE_HANDSHAKE,
    val sentAt: Long = System.currentTimeMillis()
)
