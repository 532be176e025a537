/*
 * Invokable use case that passes a possibly null feature ID to the repository and returns its flag
 * unchanged.
 */
package com.norvenex.paymentGateway.domain.usecase.payment

import com.norvenex.paymentGateway.domain.repository.FeaureEnableRepository

class GetFeatureEnable(
    private val repository: FeaureEnableRepository
) {
    suspend operator fun invoke(featureID: String?): Boolean {
        return repository.getEanbleFeature(featureID)
    }
}
