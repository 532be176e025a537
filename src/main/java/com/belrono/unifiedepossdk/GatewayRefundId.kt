/*
 * Refund variant of GatewayTransactionId; equal id strings make equal instances.
 */
package com.belrono.unifiedepossdk

data class GatewayRefundId(override val id: String) : GatewayTransactionId
