/*
 * Payment variant of GatewayTransactionId; equal id strings make equal instances.
 */
package com.belrono.unifiedepossdk

data class GatewayPaymentId(override val id: String) : GatewayTransactionId
