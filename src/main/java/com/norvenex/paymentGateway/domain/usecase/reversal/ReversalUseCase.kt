/*
 * Bundles both reversal use cases so they travel as one value.
 */
package com.norvenex.paymentGateway.domain.usecase.reversal

data class ReversalUseCase (
    val reversalPGExecutor: ReversalPGExecutor,
    val getPGReversalAvailability: GetPGReversalAvailability
)
