/*
 * Defines the authentication operations the POS link SDK needs: checking whether sign-in is
 * required, running sign-in, getting a token and clearing auth state.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.Result
import com.belrono.auth.commons.AuthError
import com.belrono.auth.commons.TokenRefreshFailure

internal interface PosLinkAuthenticationWrapper {

    suspend fun isUserAuthenticationNeeded(): Boolean

    suspend fun startAuthenticationFlow(): Result<Unit, AuthError>

    suspend fun getToken(forceRefresh: Boolean): Result<String, TokenRefreshFailure>

    fun cleanUp(): Boolean

    val isAuthenticationHandledExternally: Boolean
}
