/*
 * Invokable use case that returns configured gateways for a payment method by delegating straight
 * to PaymentPGRepository.getData, passing a null method through.
 */
package com.norvenex.paymentGateway.domain.usecase.payment

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.repository.PaymentPGRepository

class GetPGsByPaymentMethod(
    private val repository: PaymentPGRepository
) {
    suspend operator fun invoke(paymentMethod: String?): List<ConfiguredPaymentGateway> {
        return repository.getData(paymentMethod)
    }
}
