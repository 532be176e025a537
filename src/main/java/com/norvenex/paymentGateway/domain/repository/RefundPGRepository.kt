/*
 * Refund-side lookups: gateway configuration by device ID, an invoice's transaction logs, and
 * whether the invoice has multiple payments.
 */
package com.norvenex.paymentGateway.domain.repository

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog

interface RefundPGRepository {
    suspend fun getPaymentGatewayDetails(paymentDeviceID: String): ConfiguredPaymentGateway?
    suspend fun getTransactionLogs(invoiceNumber: String): List<PaymentGatewayLog>
    suspend fun hasMultiplePayments(invoiceNumber: String?): Boolean
}
