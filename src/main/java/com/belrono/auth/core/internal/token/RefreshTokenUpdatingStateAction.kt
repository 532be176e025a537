/*
 * Persists a refreshed token, then returns AccessTokenOnly when it has no refresh token, or
 * RefreshTaskQueued with a new refresh scheduled after token.refreshIn().
 */
package com.belrono.auth.core.internal.token

import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.AccessTokenOnly
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.RefreshTaskQueued
import com.belrono.auth.core.logger
import com.belrono.auth.core.refreshIn

internal class RefreshTokenUpdatingStateAction(
    private val owner: AuthTokenManagerImpl,
    private val token: AuthTokens
) {
    suspend operator fun invoke(
        state: State
    ): State {
        // Unlike ManageTokenAction, this cancels no job held by the incoming state; that state is
        // only logged.
        owner.authTokenStore.saveToken(token)

        val hasRefreshToken = token.refreshToken != null
        logger.d("AuthTokenManager | refreshTokenUpdatingStateJob - after refreshing state=$state, hasRefreshToken=$hasRefreshToken")

        // This is the same test as hasRefreshToken, so the logged flag matches the branch taken.
        return if (token.refreshToken == null) {
            AccessTokenOnly(token)
        } else {
            RefreshTaskQueued(
                token,
                owner.scheduleTokenRefreshJob(token.refreshIn())
            )
        }
    }
}
