/*
 * Installs a new token by logging the current state, cancelling any job that state holds, and
 * persisting the token; it then picks the next state based on whether a refresh token is present.
 */
package com.belrono.auth.core.internal.token

import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.AccessTokenOnly
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.ManagingToken
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.NoTokenToManage
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.RefreshTaskQueued
import com.belrono.auth.core.logger
import com.belrono.auth.core.refreshIn

internal class ManageTokenAction(
    private val owner: AuthTokenManagerImpl,
    private val token: AuthTokens
) {
    suspend operator fun invoke(
        state: State
    ): State {
        logger.i("AuthTokenManager | manageToken - state=$state")

        when (state) {
            is ManagingToken -> state.job?.cancel()
            NoTokenToManage -> Unit
        }

        owner.authTokenStore.saveToken(token)

        // Without a refresh token nothing can be renewed, so no job is scheduled; otherwise the
        // refresh is scheduled after the delay from token.refreshIn().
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
