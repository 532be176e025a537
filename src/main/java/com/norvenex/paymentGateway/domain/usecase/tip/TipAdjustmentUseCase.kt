/*
 * Bundles the invoice-number transaction lookup with the tip executor, so callers get both tip
 * steps together.
 */
package com.norvenex.paymentGateway.domain.usecase.tip

import com.norvenex.paymentGateway.domain.usecase.refund.PGTransactionsByInvoiceNumber

data class TipAdjustmentUseCase(
    val pgTransByInvoiceNumber: PGTransactionsByInvoiceNumber,
    val tipAdjustPGExecutor: TipAdjustPGExecutor
)
