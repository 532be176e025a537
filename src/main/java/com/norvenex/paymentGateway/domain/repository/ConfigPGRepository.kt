/*
 * Data contract for gateway configuration: fetch one gateway by device ID (null when absent), list
 * all configured gateways, save a terminal, and check for pending batch-close items.
 */
package com.norvenex.paymentGateway.domain.repository

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentTerminal

interface ConfigPGRepository {
    suspend fun getPaymentGatewayDetails(paymentDeviceID: String): ConfiguredPaymentGateway?
    suspend fun hasPendingsForBatchClose(invoiceNumber: String?): Boolean
    suspend fun getData(): List<ConfiguredPaymentGateway>
    suspend fun save(terminal: PaymentTerminal): Boolean
}
