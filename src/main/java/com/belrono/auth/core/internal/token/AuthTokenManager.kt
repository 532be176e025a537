package com.belrono.auth.core.internal.token

import com.github.michaelbull.result.Result
import com.belrono.auth.commons.TokenManagementStrategy
import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.auth.core.internal.api.TeyaIdApi
import com.belrono.auth.core.internal.commons.AuthTokens

/**
 * Apis to manage access tokens
 */
internal interface AuthTokenManager {

    /**
     * Current valid access token that can be used for requests.
     * If no valid token exists NULL is returned, this method does not perform refreshes and only returns non-expired tokens.
     */
    fun getCurrentTokenIfValid(): String?

    /**
     * Returns ANY cached access token that has NOT expired.
     * If the token has expired, this triggers a refresh mechanism if possible.
     * If a refresh fails, the exact error is returned in the Result.
     */
    suspend fun getValidToken(forceRefresh: Boolean): Result<String, TokenRefreshFailure>

    /**
     * Manages a new set of access and refresh tokens
     */
    fun manageToken(token: AuthTokens)

    /**
     * Returns true if re-auth is a token is not available/ valid to make requests
     */
    suspend fun needsUserAuth(): Boolean

    /**
     * Resets tokens (if persisted) from cache.
     */
    fun cleanUp()

    companion object Factory {
        // tokenStore is a factory so that a store is only built when the strategy needs
        // persistence.
        fun create(
            teyaIdApi: TeyaIdApi,
            tokenStore: () -> AuthTokenStore,
            tokenManagementStrategy: TokenManagementStrategy
        ): AuthTokenManager {
            // Used as a return expression, so the when must cover every strategy.
            return when(tokenManagementStrategy) {
                TokenManagementStrategy.PersistedRefreshing -> AuthTokenManagerImpl(teyaIdApi, tokenStore())
                // This branch never calls tokenStore and does not pass teyaIdApi, so nothing is
                // persisted or refreshed.
                TokenManagementStrategy.InMemoryNonRefreshing -> InMemoryNotManagedTokenManager()
            }
        }
    }
}
