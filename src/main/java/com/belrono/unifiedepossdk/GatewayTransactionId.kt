/*
 * Sealed, so subtypes such as the payment and refund IDs must share this module.
 */
package com.belrono.unifiedepossdk

sealed interface GatewayTransactionId {
    val id: String
}
