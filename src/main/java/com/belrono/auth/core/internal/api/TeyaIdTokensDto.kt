/*
 * Token response decoded from snake_case JSON fields; refreshToken is nullable, and expires_in is
 * kept as a count of seconds.
 */
package com.belrono.auth.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class TeyaIdTokensDto(
    @SerialName("token_type") val tokenType: String,
    @SerialName("refresh_token") val refreshToken: String?,
    @SerialName("access_token") val accessToken: String,
    @SerialName("scope") val scope: String,
    @SerialName("expires_in") val expiresInSeconds: Long,
)
