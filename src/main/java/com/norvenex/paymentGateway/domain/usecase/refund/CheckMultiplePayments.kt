package com.norvenex.paymentGateway.domain.usecase.refund

import com.norvenex.paymentGateway.domain.repository.RefundPGRepository

/**
 * Use case to check if an invoice has multiple payments
 */
class CheckMultiplePayments(
    private val repository: RefundPGRepository
) {
    /**
     * Delegates straight to the repository; the invoice number is not validated here.
     */
    suspend operator fun invoke(invoiceNumber: String): Boolean {
        return repository.hasMultiplePayments(invoiceNumber)
    }
}
