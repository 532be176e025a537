/*
 * Maps any throwable raised by a request onto a RequestFailure, so callers handle three cases
 * rather than exception types.
 */
package com.belrono.unifiedepossdk.poslink.internal.network

import com.belrono.auth.commons.TokenRefreshFailure
import java.io.IOException

internal fun toRequestFailure(throwable: Throwable): RequestFailure {
    // Anything that is neither a token refresh failure nor an IOException falls through to
    // UnexpectedServerError.
    return when (throwable) {
        is PosLinkApi.TokenRefreshException -> when (throwable.failure) {
            TokenRefreshFailure.AuthRequired -> RequestFailure.AuthRequired
            TokenRefreshFailure.NetworkError -> RequestFailure.NetworkError
            TokenRefreshFailure.ServerError -> RequestFailure.UnexpectedServerError
        }
        is IOException -> RequestFailure.NetworkError
        else -> RequestFailure.UnexpectedServerError
    }
}
