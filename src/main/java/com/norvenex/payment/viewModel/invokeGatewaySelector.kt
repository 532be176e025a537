package com.norvenex.payment.viewModel

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager

/**
 * Forwards the selected gateway to the gateway selector callback of the payment result.
 */
internal suspend fun PaymentViewModel.invokeGatewaySelector(
    paymentResult: PaymentGatewayManager.PaymentResult,
    gateway: ConfiguredPaymentGateway,
    amount: Double,
    data: String
) {
    (paymentResult as PaymentGatewayManager.PaymentResult.ShowGatewaySelector)
        .onPGSelected(gateway, amount, data)
}
