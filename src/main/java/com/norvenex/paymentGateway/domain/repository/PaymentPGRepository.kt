/*
 * Payment-side lookups: one gateway by device ID, or all gateways for a payment method that may be
 * null.
 */
package com.norvenex.paymentGateway.domain.repository

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway

interface PaymentPGRepository {
    suspend fun getPaymentGatewayDetails(paymentDeviceID: String): ConfiguredPaymentGateway?
    suspend fun getData(paymentMethod: String?): List<ConfiguredPaymentGateway>
}
