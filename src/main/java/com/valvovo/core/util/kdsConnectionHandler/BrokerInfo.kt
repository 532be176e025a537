/*
 * Holds where a broker is reached and, optionally, which device it is.
 */
package com.valvovo.core.util.kdsConnectionHandler

data class BrokerInfo(
    val serviceName: String,
    val host: String,
    val port: Int,
    val deviceId: String? = null,
    val deviceName: String = ""
)
