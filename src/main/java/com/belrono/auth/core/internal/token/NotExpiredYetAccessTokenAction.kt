/*
 * Ignores the incoming state and returns AccessTokenOnly for the token given at construction, with
 * no refresh scheduled and nothing stored or deleted.
 */
package com.belrono.auth.core.internal.token

import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State.AccessTokenOnly

internal class NotExpiredYetAccessTokenAction(
    private val loadedToken: AuthTokens
) {
    operator fun invoke(
        state: State
    ): State {
        return AccessTokenOnly(loadedToken)
    }
}
