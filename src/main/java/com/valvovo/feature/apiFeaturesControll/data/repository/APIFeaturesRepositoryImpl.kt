/*
 * Provides feature flags by combining one remote call with local database storage. getAPIFeatures
 * fetches the features from the API, sending headers built from the stored client id and secret.
 * The other methods pass straight through to DataBase to read, save and update per-key enabled
 * values, raw feature JSON and the stored hash. This class keeps no state of its own beyond its
 * three injected collaborators.
 */
package com.valvovo.feature.apiFeaturesControll.data.repository

import com.norvenex.util.DataBase
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource
import com.valvovo.core.networking.APIInterface
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.apiFeaturesControll.data.model.remote.response.APIFeatureResponse
import com.valvovo.feature.apiFeaturesControll.domain.model.APIFeatureDTO
import com.valvovo.feature.apiFeaturesControll.domain.repository.APIFeaturesRepository
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import javax.inject.Inject

class APIFeaturesRepositoryImpl @Inject constructor(
    val dataBase: DataBase,
    val apiInterface: APIInterface,
    val authDataSource: AuthDataSource
): APIFeaturesRepository{

    /**
     * The headers are built when this method is called, from the current client id and secret, and
     * passed into the lambda. The lambda ignores its first parameter and forwards the hash code
     * unchanged.
     */
    override suspend fun getAPIFeatures(hashCode: String): ApiResult<ApiResponseObject<APIFeatureResponse>> {
        return APIRequestManager.performApiCallV2AsyncCoroutine(
            null, HeaderProvider.createNewHeaderWithDeviceId(
                authDataSource.clientId, authDataSource.clientSecret
            ), 4) { _, headers ->
            apiInterface.getAPIFeatures(hashCode, headers)
        }
    }

    override suspend fun isFeatureEnable(featureKey: String): Int {
        return dataBase.isAPIFeatureEnable(featureKey)
    }

    override suspend fun setFeatureEnable(featureKey: String, isEnabled: Int) {
        dataBase.setFeatureEnable(featureKey, isEnabled)
    }

    override suspend fun saveFeature(apiFeature: APIFeatureDTO) {
        dataBase.saveAPIFeature(apiFeature)
    }

    override suspend fun updateFeatureEnable(featureKey: String, isEnabled: Int) {
        dataBase.updateFeatureEnabled(featureKey, isEnabled)
    }

    override suspend fun getAPIFeature(featureKey: String): APIFeatureDTO? {
        return dataBase.getAPIFeature(featureKey)
    }

    /**
     * Stores the raw JSON together with a hash that may be null and a date-time string supplied by
     * the caller.
     */
    override suspend fun saveFeatureQData(json: String, featureHash: String?, dateTime: String) {
        dataBase.saveFeatureQData(json, featureHash, dateTime)
    }

    override suspend fun getHashCode(): String {
        return dataBase.getAPIFeatureHash()
    }


}
