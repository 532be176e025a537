package com.norvenex.payment.viewModel

import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

// Completes the sale after the gateway payment, then hands the gateway result back to the waiting caller.
internal suspend fun PaymentViewModel.performPaymentAfterGatewayAndResume(
    state: PaymentUiState,
    reference: String,
    amountReceived: String,
    pgCode: String,
    voucherName: String,
    continuation: CancellableContinuation<PaymentGatewayManager.PaymentResult>,
    paymentResult: PaymentGatewayManager.PaymentResult
) {
    performPaymentAfterPG(
        state,
        reference,
        amountReceived,
        pgCode,
        voucherName
    )
    // Resumed only after performPaymentAfterPG returns, so the waiting caller never continues
    // before the sale is completed.
    continuation.resume(paymentResult)
}
