/*
 * Three ways a token refresh can fail: AuthRequired, NetworkError, ServerError.
 */
package com.belrono.auth.commons

public enum class TokenRefreshFailure {
    AuthRequired,
    NetworkError,
    ServerError
}
