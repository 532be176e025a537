/*
 * Resets the token manager by cancelling any job the current state holds and every child of the
 * owner scope, then deleting the stored token; it always returns NoTokenToManage.
 */
package com.belrono.auth.core.internal.token

import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.ManagingToken
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.NoTokenToManage

import kotlinx.coroutines.cancelChildren

internal class CleanUpStateAction(
    private val owner: AuthTokenManagerImpl
) {
    suspend operator fun invoke(
        state: State
    ): State {
        when (state) {
            is ManagingToken -> state.job?.cancel()
            NoTokenToManage -> Unit
        }

        // This runs even for NoTokenToManage, so jobs launched in the scope but not held by the
        // state are stopped too.
        owner.scope.coroutineContext.cancelChildren()
        owner.authTokenStore.deleteToken()

        return NoTokenToManage
    }
}
