/*
 * Returns true when any transaction log stored for the invoice has pgCode PAX, DEJAVOO or TYRO;
 * matching is case-sensitive, and no logs yields false.
 */
package com.norvenex.paymentGateway.domain.usecase.reversal

import com.norvenex.paymentGateway.domain.repository.RefundPGRepository

class GetPGReversalAvailability(
    private val repository: RefundPGRepository,
) {
    suspend operator fun invoke(invoiceNumber: String): Boolean {
        return repository.getTransactionLogs(invoiceNumber).any {
            it.pgCode == "PAX" || it.pgCode == "DEJAVOO"
                    || it.pgCode == "TYRO"
        }
    }
}
