/*
 * Answers whether a feature ID, which may be null, is enabled.
 */
package com.norvenex.paymentGateway.domain.repository

interface FeaureEnableRepository {
    suspend fun getEanbleFeature(featureID: String?): Boolean
}
