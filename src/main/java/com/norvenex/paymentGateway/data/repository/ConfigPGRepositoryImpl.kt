/*
 * Implements ConfigPGRepository by passing each call straight to PaymentGatewayDBHanlder. It adds
 * no caching, mapping or error handling, so results and exceptions come back exactly as the
 * handler produces them.
 */
package com.norvenex.paymentGateway.data.repository

import com.norvenex.paymentGateway.data.source.PaymentGatewayDBHanlder
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentTerminal
import com.norvenex.paymentGateway.domain.repository.ConfigPGRepository

class ConfigPGRepositoryImpl : ConfigPGRepository {
    override suspend fun getData(): List<ConfiguredPaymentGateway> {
        return PaymentGatewayDBHanlder.getAvailablePaymentGatewayList()
    }

    override suspend fun save(terminal: PaymentTerminal): Boolean {
        return PaymentGatewayDBHanlder.addOrUpdatePaymentTerminal(terminal)
    }

    /**
     * The invoice number may be null and is passed through unchanged.
     */
    override suspend fun hasPendingsForBatchClose(invoiceNumber: String?): Boolean {
        return PaymentGatewayDBHanlder.hasPendingsForBatchClose(invoiceNumber)
    }

    /**
     * The nullable return lets the handler report that no gateway matches the device ID.
     */
    override suspend fun getPaymentGatewayDetails(paymentDeviceID: String): ConfiguredPaymentGateway? {
        return PaymentGatewayDBHanlder.getPaymentGatewayDetail(paymentDeviceID)
    }
}
