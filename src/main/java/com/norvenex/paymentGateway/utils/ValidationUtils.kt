package com.norvenex.paymentGateway.utils

import com.norvenex.paymentGateway.PayableConfig
import com.norvenex.paymentGateway.decodeGatewayConfig

object ValidationUtils {
    /**
     * Anchored full match of four dotted octets 0–255; leading zeros such as "01" or "001" are
     * accepted.
     */
    val IPV4_REGEX = Regex(
        "^((25[0-5]|2[0-4]\\d|[0-1]?\\d\\d?)\\.){3}" +
        "(25[0-5]|2[0-4]\\d|[0-1]?\\d\\d?)$"
    )

    fun isValidIP(ip: String): Boolean {
        val trimmedIp = ip.trim()
        return IPV4_REGEX.matches(trimmedIp)
    }

    /**
     * PAX always needs an address; codes other than PAYABLE and PAX never do.
     */
    fun isIpAddressRequired(pgCode: String, pgAPISettings: String): Boolean {
        return when (pgCode) {
            "PAYABLE" -> {
                val config = decodeGatewayConfig(
                    pgAPISettings, 
                    "payable_semit_integrated_mode"
                ) as? PayableConfig
                // Only a LAN connection needs an address, as only it shows the IP field; a config
                // that fails to decode or is not PayableConfig gives null and needs none.
                config?.connectionType == "LAN"
            }
            "PAX" -> true
            else -> false
        }
    }
}
