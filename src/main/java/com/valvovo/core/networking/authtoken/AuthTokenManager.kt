package com.valvovo.core.networking.authtoken

import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.onboarding.data.model.remote.response.GetTokenResponse
import com.valvovo.feature.onboarding.data.model.remote.response.PreSigningTokenResponseData

/**
 * Keeps the API tokens of the v2 server (pre-signing, user, access and refresh) and of the legacy
 * server, and renews them through the token endpoints.
 */
interface AuthTokenManager {

    fun clearTokens()

    suspend fun refreshToken(): ApiResult<ApiResponseObject<RefreshTokenResponse>>

    fun getAccessToken(): String?

    fun getRefreshToken(): String?

    fun getLegacyToken(): String?

    fun saveAccessToken(token: String)

    fun saveRefreshToken(token: String)

    fun saveLegacyToken(token: String)

    suspend fun getNewPreSigningToken(): ApiResult<ApiResponseObject<PreSigningTokenResponseData>>

    fun getSavedPreSigningToken(): String?

    fun savePreSigningToken(token: String)

    fun getSavedUserToken(): String?

    fun saveUserToken(token: String)

    suspend fun getNewRefreshAndAccessTokens(): ApiResult<ApiResponseObject<GetTokenResponse>>
}
