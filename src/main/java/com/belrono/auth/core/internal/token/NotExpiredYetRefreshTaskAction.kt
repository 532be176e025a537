/*
 * Ignores the incoming state and returns RefreshTaskQueued for the loaded token, with a refresh
 * job scheduled through the owner after a delay supplied by the caller.
 */
package com.belrono.auth.core.internal.token

import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.RefreshTaskQueued

import kotlin.time.Duration

internal class NotExpiredYetRefreshTaskAction(
    private val loadedToken: AuthTokens,
    private val owner: AuthTokenManagerImpl,
    private val refreshIn: Duration
) {
    operator fun invoke(
        state: State
    ): State {
        return RefreshTaskQueued(
            loadedToken,
            owner.scheduleTokenRefreshJob(refreshIn)
        )
    }
}
