/*
 * Returns every configured payment gateway exactly as the repository's getData supplies it, with
 * no filtering or mapping here.
 */
package com.norvenex.paymentGateway.domain.usecase.settings

import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.repository.ConfigPGRepository

class GetConfigPaymentGateways(
    private val repository: ConfigPGRepository
) {
    suspend operator fun invoke(): List<ConfiguredPaymentGateway> = repository.getData()
}
