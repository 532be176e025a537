/*
 * Adapts a host-supplied PosLinkTokenProvider to PosLinkAuthenticationWrapper. Authentication is
 * marked as handled externally, user authentication is never reported as needed, and each token
 * comes straight from the provider's callback.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.github.michaelbull.result.Ok
import com.github.michaelbull.result.Result
import com.belrono.auth.commons.AuthError
import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.unifiedepossdk.poslink.PosLinkTokenProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class DelegatedPosLinkAuthenticationWrapper(
    private val tokenProvider: PosLinkTokenProvider,
) : PosLinkAuthenticationWrapper {
    override val isAuthenticationHandledExternally: Boolean = true

    override suspend fun isUserAuthenticationNeeded(): Boolean = false

    /**
     * Always throws IllegalStateException through error(), so this wrapper cannot start an
     * authentication flow.
     */
    override suspend fun startAuthenticationFlow(): Result<Unit, AuthError> =
        error("Delegated authentication does not support starting authentication flow")

    /**
     * Always returns Ok with the provided token and never a TokenRefreshFailure. If the provider
     * never calls back, the coroutine stays suspended; a second callback makes resume throw.
     */
    override suspend fun getToken(forceRefresh: Boolean): Result<String, TokenRefreshFailure> =
        tokenProvider
            .provideKtx(forceRefresh)
            .let(::Ok)

    // Bridges the callback-based token provider into a suspending call.
    private suspend fun PosLinkTokenProvider.provideKtx(forceRefresh: Boolean): String =
        suspendCoroutine { cont ->
            provide(forceRefresh) { token -> cont.resume(token) }
        }

    /**
     * Always returns false.
     */
    override fun cleanUp(): Boolean = false
}
