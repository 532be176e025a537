package com.belrono.auth.core.internal.commons

/**
 * Defines object containing an access token and an optional refresh token
 */
internal data class AuthTokens(
    val accessToken: ExpiringToken,
    val refreshToken: String?
) {
    /**
     * Logs show only whether a refresh token exists, never its value.
     */
    override fun toString(): String {
        return "AuthTokens(accessToken=$accessToken, refreshToken='${if (refreshToken == null) "null" else "****"}')"
    }
}
