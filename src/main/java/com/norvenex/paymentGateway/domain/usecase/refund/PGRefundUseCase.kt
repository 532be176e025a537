package com.norvenex.paymentGateway.domain.usecase.refund

/**
 * Main use case that provides access to all sub-use cases
 */
data class PGRefundUseCase(
    val checkMultiplePayments: CheckMultiplePayments,
    val pgTransByInvoiceNumber: PGTransactionsByInvoiceNumber,
    val refundPGExecutor: RefundPGExecutor,
    val paymentGatewayByDeviceID: PaymentGatewayByDeviceID
)
