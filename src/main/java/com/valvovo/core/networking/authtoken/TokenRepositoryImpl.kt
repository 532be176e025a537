/*
 * Stores and fetches the app's authentication tokens: access, refresh, pre-signing and user tokens
 * go through AuthDataSource, and a legacy token goes through TokenManager. Three suspend methods
 * call the token endpoints through APIRequestManager with headers built from the client id and
 * secret, then save whatever tokens a successful response carries. refreshToken and
 * getNewRefreshAndAccessTokens run under one shared Mutex, and the second first fetches a
 * pre-signing token if none is stored. The companion's getInstance builds one instance on its
 * first call and returns that same instance afterwards.
 */
package com.valvovo.core.networking.authtoken

import android.util.Log

import com.norvenex.util.DataBase
import com.norvenex.util.ProfileData
import com.valvovo.core.datasource.local.sharedpreference.AuthDataSource
import com.valvovo.core.networking.APIInterface
import com.valvovo.core.networking.APIRequestManager
import com.valvovo.core.networking.utils.ApiResult
import com.valvovo.feature.onboarding.data.model.remote.request.GetTokenRequest
import com.valvovo.feature.onboarding.data.model.remote.request.HeaderProvider
import com.valvovo.feature.onboarding.data.model.remote.response.ApiResponseObject
import com.valvovo.feature.onboarding.data.model.remote.response.GetTokenResponse
import com.valvovo.feature.onboarding.data.model.remote.response.PreSigningTokenResponseData

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import dranetia.shreyans.token.TokenManager

@Singleton
class TokenRepositoryImpl @Inject constructor(
	val dataBase: DataBase,
    private val profileData: ProfileData,
	val apiInterface: APIInterface,
	val authDataSource: AuthDataSource,
	val headerProvider: HeaderProvider
) : AuthTokenManager {
    /**
     * Tag for every log line below, taken from the runtime class name.
     */
    private val TAG = this::class.java.simpleName

    // Single mutex shared by both token-refresh paths, so that saving and
    // reading the access/refresh token pair never interleaves.
    private val refreshMutex = Mutex()

	override fun clearTokens() {
	}

	override suspend fun refreshToken(): ApiResult<ApiResponseObject<RefreshTokenResponse>> {
        // All token save+read sequences are serialised through refreshMutex.
        return refreshMutex.withLock {
            // Headers are built inside the lock, so they use the client id and secret stored at
            // the moment the lock is acquired.
            val advancedHeaders =
                HeaderProvider.createAuthHeaders(authDataSource.clientId, authDataSource.clientSecret)
            // A missing refresh token ends the call with UnknownError and no network request. Only
            // null stops it here, so an empty string is still sent.
            val localRefreshToken = getRefreshToken()
                ?: return@withLock ApiResult.UnknownError(Exception("No refresh token found"))

            val apiResult = APIRequestManager.performApiCallV2AsyncCoroutine(
                requestData         = RefreshTokenRequest(localRefreshToken),
                headers             = advancedHeaders,
                serviceProvider     = { body, headers -> apiInterface.getNewToken(body, headers) }
            )

            // Tokens are saved only on Success, and each one only if it is non-null. A response
            // with a new access token but a null refresh token keeps the old stored refresh token.
            if (apiResult is ApiResult.Success)  {
                apiResult.data.data?.let { data ->
                    data.accessToken?.let { saveAccessToken(it) }
                    data.refreshToken?.let { saveRefreshToken(it) }
                }
            }
            // The API result is returned unchanged whether or not it succeeded.
            apiResult
        }
    }

	override fun getAccessToken(): String? {
		val accessToken = authDataSource.accessToken
        // The log records only whether a token exists, never its value.
        Log.d(TAG, "getAccessToken: returned ${if (!accessToken.isNullOrEmpty()) "a token" else "null or empty"}")
		return accessToken
	}

	override fun getRefreshToken(): String? {
		val refreshToken = authDataSource.refreshToken
        Log.d(TAG, "getRefreshToken: returned ${if (!refreshToken.isNullOrEmpty()) "a token" else "null or empty"}")
		return refreshToken
	}

	override fun getLegacyToken(): String? {
		// The legacy token comes from TokenManager rather than AuthDataSource, so it is stored
		// apart from the other tokens.
		val token = TokenManager.getInstance().token
		Log.d(TAG, "getSavedUserToken: returned ${if (!token.isNullOrEmpty()) "a token" else "null or empty"}")
		return token
	}

	override fun saveAccessToken(token: String) {
		authDataSource.saveAccessToken(token)
	}

	override fun saveRefreshToken(token: String) {
		authDataSource.saveRefreshToken(token)
	}



	override fun saveLegacyToken(token: String) {
		val tokenManager: TokenManager = TokenManager.getInstance()
		tokenManager.saveToken(token)
	}

	/**
	 * This method takes no lock. getNewRefreshAndAccessTokens calls it while already holding
	 * refreshMutex, and because Mutex is not reentrant, locking here would suspend forever.
	 */
	override suspend fun getNewPreSigningToken(): ApiResult<ApiResponseObject<PreSigningTokenResponseData>> {
		val advancedHeaders = HeaderProvider.createAuthHeaders(
            clientId = authDataSource.clientId,
            clientSecret = authDataSource.clientSecret
        )
		// The endpoint takes no body, so requestData is null and the lambda ignores its body
		// argument.
		val apiResult = APIRequestManager.performApiCallV2AsyncCoroutine(
			requestData = null,
			headers = advancedHeaders,
			serviceProvider = { _, headers -> apiInterface.getNewPreSigningToken(headers) }
		)

		return when (apiResult) {
			is ApiResult.Success -> {
                Log.d(TAG, "getNewPreSigningToken: Success")
				val responseBody = apiResult.data
				// A Success whose data is null is still returned as Success, but no pre-signing
				// token is saved.
				responseBody.data?.let {
					savePreSigningToken(it.token)
				}
				apiResult
			}

			else -> {
                Log.d(TAG, "getNewPreSigningToken: Error")
				apiResult
			}
		}
	}

    override fun getSavedPreSigningToken(): String? {
        val preSigningToken = authDataSource.preSigningToken
        Log.d(TAG, "getSavedPreSigningToken: returned ${if (!preSigningToken.isNullOrEmpty()) "a token" else "null or empty"}")
        return preSigningToken
    }

    override fun savePreSigningToken(token: String) {
        authDataSource.savePreSigningToken(token)
        Log.d(TAG, "savePreSigningToken: saved")
    }

	override fun getSavedUserToken(): String? {
		val userToken = authDataSource.userToken
        Log.d(TAG, "getSavedUserToken: returned ${if (!userToken.isNullOrEmpty()) "a token" else "null or empty"}")
		return userToken
	}

	override fun saveUserToken(token: String) {
		authDataSource.saveUserToken(token)
	}

	override suspend fun getNewRefreshAndAccessTokens(): ApiResult<ApiResponseObject<GetTokenResponse>> {
        // These headers are read before the lock is acquired, so a caller that waits on the lock
        // sends the values that were current when it arrived.
        val advancedHeaders =
            HeaderProvider.createAuthHeaders(authDataSource.clientId, authDataSource.clientSecret)

        // Serialise with refreshToken().
        return refreshMutex.withLock {
            // A stored value of null or "" both lead to a fetch. Only a non-failing fetch lets the
            // token request go ahead.
            if (getSavedPreSigningToken().isNullOrEmpty()) {
                Log.d(TAG, "getNewRefreshAndAccessTokens: Pre-signing token is missing. Fetching a new one before getting access token.")
                // The fetched token is saved inside getNewPreSigningToken, so this block only
                // checks whether the result was Success.
                when (getNewPreSigningToken()) {
                    is ApiResult.Success -> Log.d(TAG, "getNewRefreshAndAccessTokens: Successfully obtained a new pre-signing token.")
                    else -> {
                        Log.e(TAG, "Error: getNewRefreshAndAccessTokens: Could not obtain a mandatory pre-signing token.")
                        return@withLock ApiResult.UnknownError(
                            Exception("Failed to get pre-signing token, cannot proceed.")
                        )
                    }
                }
            }

            // The request body carries only the app key taken from ProfileData.
            val requestBody = GetTokenRequest(appKey = profileData.appKey)
            // maxRetries is set to 2 here, while refreshToken relies on the call's default.
            val apiResult = APIRequestManager.performApiCallV2AsyncCoroutine(
                requestData         = requestBody,
                headers             = advancedHeaders,
                serviceProvider     = { body, headers -> apiInterface.getNewRefreshAndAccessTokens(body, headers) },
                maxRetries          = 2
            )

            if (apiResult is ApiResult.Success)  {
                Log.e(TAG, "getNewRefreshAndAccessTokens: new token received")
                // If saving the refresh token throws, the access token saved just before it stays
                // in place. The exception is logged and an UnknownError carrying it is returned.
                apiResult.data.data?.let {
                    try {
                        // The access token is saved before the refresh token, which is why a
                        // failure in the second save leaves the pair out of step.
                        saveAccessToken(it.accessToken)
                        saveRefreshToken(it.refreshToken)
                    } catch (e: Exception) {
                        Log.e(TAG, "getNewRefreshAndAccessTokens: Token empty possible token already generated:", e)
                        return@withLock ApiResult.UnknownError(e)
                    }
                }
            } else {
                Log.d(TAG, "getNewRefreshAndAccessTokens: Error")
            }
            // On Success with null data, nothing is saved and the Success is returned as it is.
            apiResult
        }
    }
	companion object {

		@Volatile
		private var INSTANCE: TokenRepositoryImpl? = null

		fun getInstance(
            dataBase: DataBase,
            profileData: ProfileData,
            apiInterface: APIInterface,
            authDataSource: AuthDataSource,
            headerProvider: HeaderProvider
        ): TokenRepositoryImpl {
			// Double-checked locking: @Volatile makes a finished INSTANCE visible to other
			// threads, and the second null check inside synchronized stops two threads from both
			// constructing one. Once the instance exists, the arguments of later calls are
			// ignored.
			return INSTANCE ?: synchronized(this) {
				INSTANCE ?: TokenRepositoryImpl(
                    dataBase,
                    profileData,
                    apiInterface,
                    authDataSource,
                    headerProvider
                ).also { INSTANCE = it }
			}
		}
	}
}
