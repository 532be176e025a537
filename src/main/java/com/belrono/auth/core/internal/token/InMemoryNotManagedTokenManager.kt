/*
 * Holds an access token in memory only and never refreshes it. A token is handed out while isValid
 * holds for it. Once isValid fails or cleanUp clears it, requests report AuthRequired until
 * manageToken supplies a new one.
 */
package com.belrono.auth.core.internal.token

import com.github.michaelbull.result.Err
import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.commons.ExpiringToken
import com.belrono.auth.core.isValid

internal class InMemoryNotManagedTokenManager : AuthTokenManager {
    private var expiringToken: ExpiringToken? = null

    override fun getCurrentTokenIfValid(): String? {
        return expiringToken?.takeIf { it.isValid() }?.token
    }

    override suspend fun needsUserAuth(): Boolean {
        return getCurrentTokenIfValid() == null
    }

    /**
     * forceRefresh is ignored, so a still-valid token is returned even when a refresh is
     * requested.
     */
    override suspend fun getValidToken(
        forceRefresh: Boolean
    ): Result<String, TokenRefreshFailure> {
        val currentToken = getCurrentTokenIfValid()
        return if (currentToken != null) {
            Ok(currentToken)
        } else {
            Err(TokenRefreshFailure.AuthRequired)
        }
    }

    /**
     * Only the access token of the supplied tokens is kept.
     */
    override fun manageToken(token: AuthTokens) {
        expiringToken = token.accessToken
    }

    override fun cleanUp() {
        expiringToken = null
    }
}
