/*
 * Reports whether a feature is enabled by asking PaymentGatewayDBHanlder. A null featureID is sent
 * as an empty string.
 */
package com.norvenex.paymentGateway.data.repository

import com.norvenex.paymentGateway.data.source.PaymentGatewayDBHanlder
import com.norvenex.paymentGateway.domain.repository.FeaureEnableRepository

class FeaureEnableRepositoryImpl : FeaureEnableRepository {
    override suspend fun getEanbleFeature(featureID: String?): Boolean {
        return PaymentGatewayDBHanlder.getFeature(featureID ?: "")
    }
}
