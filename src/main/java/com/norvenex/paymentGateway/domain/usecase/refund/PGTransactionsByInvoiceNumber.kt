package com.norvenex.paymentGateway.domain.usecase.refund

import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.repository.RefundPGRepository

/**
 * Use case to get payment gateway transactions by invoice number
 */
class PGTransactionsByInvoiceNumber(
    private val repository: RefundPGRepository
) {
    /**
     * Returns the repository's logs for the invoice unchanged, with no filtering or sorting
     * applied here.
     */
    suspend operator fun invoke(invoiceNumber: String): List<PaymentGatewayLog> {
        return repository.getTransactionLogs(invoiceNumber)
    }
}
