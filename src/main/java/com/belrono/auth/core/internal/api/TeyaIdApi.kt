/*
 * Declares suspend calls to get device verification data, exchange a device code for tokens, and
 * refresh tokens.
 */
package com.belrono.auth.core.internal.api

internal interface TeyaIdApi {
    suspend fun requestToken(deviceCode: String): TeyaIdTokensDto
    suspend fun refreshToken(refreshToken: String): TeyaIdTokensDto
    suspend fun verifyDevice(): DeviceVerificationDataDto
}
