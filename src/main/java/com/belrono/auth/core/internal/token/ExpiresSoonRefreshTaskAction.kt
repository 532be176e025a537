/*
 * Ignores the incoming state and returns RefreshTaskQueued, pairing the token given at
 * construction with a job launched in the owner scope.
 */
package com.belrono.auth.core.internal.token

import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.RefreshTaskQueued

import kotlinx.coroutines.launch

internal class ExpiresSoonRefreshTaskAction(
    private val loadedToken: AuthTokens,
    private val owner: AuthTokenManagerImpl
) {
    operator fun invoke(
        state: State
    ): State {
        return RefreshTaskQueued(
            loadedToken,
            owner.scope.launch { }
        )
    }
}
