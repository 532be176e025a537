/*
 * Emits a gateway selection dialog event: choosing a gateway forwards to the selector result's own
 * callback, while the other callback resumes the waiting caller with a generic failure.
 */
package com.norvenex.payment.viewModel

import com.norvenex.models.Feature
import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import kotlinx.coroutines.CancellableContinuation

// Shows the gateway selection dialog; tips are offered only when the tips feature is enabled.
internal suspend fun PaymentViewModel.emitPGSelectDialog(
    paymentResult: PaymentGatewayManager.PaymentResult,
    continuation: CancellableContinuation<PaymentGatewayManager.PaymentResult>
) {
    val tipsEnabled = featureEnableUseCase(Feature.featureTips)
    // The selection callback casts paymentResult to ShowGatewaySelector and asserts pgCode is
    // non-null, so this needs a selector result and a chosen code.
    _paymentEvents.emit(
        PaymentEvent.ShowPGSelectDialog(
            { pgCode, amount, tip ->
                (paymentResult as PaymentGatewayManager.PaymentResult.ShowGatewaySelector)
                    .onPGSelected(pgCode!!, amount, tip)
            },
            paymentFailedResume(continuation),
            tipsEnabled
        )
    )
}
