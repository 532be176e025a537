/*
 * Looks up configured gateways for a payment method, or one gateway by device ID, by passing the
 * call to PaymentGatewayDBHanlder.
 */
package com.norvenex.paymentGateway.data.repository

import com.norvenex.paymentGateway.data.source.PaymentGatewayDBHanlder
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.repository.PaymentPGRepository

class PaymentPGRepositoryImpl : PaymentPGRepository {
    override suspend fun getData(paymentMethod: String?): List<ConfiguredPaymentGateway> {
        // A null payment method is sent as an empty string, so the handler never gets null.
        return PaymentGatewayDBHanlder.fetchSelectedGatewaysByPaymentType(paymentMethod ?: "")
    }

    override suspend fun getPaymentGatewayDetails(paymentDeviceID: String): ConfiguredPaymentGateway? {
        return PaymentGatewayDBHanlder.getPaymentGatewayDetail(paymentDeviceID)
    }
}
