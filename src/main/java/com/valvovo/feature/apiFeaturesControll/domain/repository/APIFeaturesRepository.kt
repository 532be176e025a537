/*
 * Declares suspending operations for reading and updating feature flags by key, storing whole
 * features, fetching the feature list from a remote API for a given hash code, and saving a raw
 * JSON payload with its hash and a time string.
 */
package com.valvovo.feature.apiFeaturesControll.domain.repository

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.apiFeaturesControll.data.model.remote.response.APIFeatureResponse
import com.valvovo.feature.apiFeaturesControll.domain.model.APIFeatureDTO
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject

interface APIFeaturesRepository {
    suspend fun isFeatureEnable(featureKey: String): Int
    suspend fun updateFeatureEnable(featureKey: String, isEnabled: Int)
    suspend fun setFeatureEnable(featureKey: String, isEnabled: Int)
    suspend fun getAPIFeature(featureKey: String): APIFeatureDTO?
    suspend fun saveFeature(apiFeature: APIFeatureDTO)
    suspend fun getAPIFeatures(hashCode: String): ApiResult<ApiResponseObject<APIFeatureResponse>>
    suspend fun getHashCode(): String
    /**
     * featureHash may be null, but json and dateTime are required.
     */
    suspend fun saveFeatureQData(json: String, featureHash: String?, dateTime: String)
}
