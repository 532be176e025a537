/*
 * Contract for suspending persistence of AuthTokens, where loading may return null.
 */
package com.belrono.auth.core.internal.token

import com.belrono.auth.core.internal.commons.AuthTokens

internal interface AuthTokenStore {
    suspend fun loadToken(): AuthTokens?

    suspend fun saveToken(token: AuthTokens)

    suspend fun deleteToken()
}
