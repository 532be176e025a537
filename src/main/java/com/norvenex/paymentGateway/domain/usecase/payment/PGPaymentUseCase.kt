/*
 * Bundles the payment-flow use cases into one object, so callers inject it once and reach each
 * step through its own property.
 */
package com.norvenex.paymentGateway.domain.usecase.payment

data class PGPaymentUseCase(
    val featureEnable: GetFeatureEnable,
    val getPGsByPaymentType: GetPGsByPaymentMethod,
    val paymentPGExecutor: PaymentPGExecutor,
    val paymentStatusPGExecutor: PaymentStatusPGExecutor,
    val paymentCancelPGExecutor: PaymentCancelPGExecutor,
    val savePaymentTransactionLogs: SavePaymentTransactionLogs,
    val saveTipTransaction: SaveTipTransaction
)
