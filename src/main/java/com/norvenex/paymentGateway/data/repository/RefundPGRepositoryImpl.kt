/*
 * Answers invoice and gateway queries by passing them to PaymentGatewayDBHanlder: whether an
 * invoice has multiple payments, its successful sales logs, and one gateway's details.
 */
package com.norvenex.paymentGateway.data.repository

import com.norvenex.paymentGateway.data.source.PaymentGatewayDBHanlder
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.repository.RefundPGRepository

class RefundPGRepositoryImpl : RefundPGRepository {
    /**
     * Unlike getTransactionLogs, this accepts a null invoice number and passes it through
     * unchanged.
     */
    override suspend fun hasMultiplePayments(invoiceNumber: String?): Boolean {
        return PaymentGatewayDBHanlder.hasMultiplePayments(invoiceNumber)
    }

    override suspend fun getTransactionLogs(invoiceNumber: String): List<PaymentGatewayLog> {
        // The logs come from the handler's successful-sales query for the invoice.
        return PaymentGatewayDBHanlder.getPGSuccessSalesByInvoiceNumber(invoiceNumber)
    }

    override suspend fun getPaymentGatewayDetails(paymentDeviceID: String): ConfiguredPaymentGateway? {
        return PaymentGatewayDBHanlder.getPaymentGatewayDetail(paymentDeviceID)
    }
}
