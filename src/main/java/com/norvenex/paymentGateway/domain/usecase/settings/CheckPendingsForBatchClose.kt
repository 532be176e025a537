/*
 * Asks the repository whether anything is still pending for batch close, forwarding the optional
 * invoice number, which defaults to null.
 */
package com.norvenex.paymentGateway.domain.usecase.settings

import com.norvenex.paymentGateway.domain.repository.ConfigPGRepository

class CheckPendingsForBatchClose(
    private val configPGRepository: ConfigPGRepository
) {
    suspend operator fun invoke(invoiceNumber: String? = null): Boolean {
        return configPGRepository.hasPendingsForBatchClose(invoiceNumber)
    }
}
