/*
 * Stores an access token, its validity and expiry, and an optional refresh token in platform
 * settings, encrypting both token strings with cryptoApi before writing and decrypting them on
 * load. Each operation runs on ioDispatcher. saveToken writes the keys that loadToken reads back
 * into AuthTokens, and deleteToken removes all four keys.
 */
package com.belrono.auth.core.internal.token

import com.russhwolf.settings.Settings
import com.russhwolf.settings.set
import com.belrono.auth.core.CryptoApi
import com.belrono.auth.core.EpochSeconds
import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.commons.ExpiringToken
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Settings backed implementation of [AuthTokenStore]
 */
internal class AuthTokenDiskStore(
    private val cryptoApi: CryptoApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : AuthTokenStore {

    val settings: Settings = platformSettings()

    override suspend fun saveToken(token: AuthTokens) {
        withContext(ioDispatcher) {
            val accessToken = cryptoApi.encrypt(token.accessToken.token)
            val refreshToken = token.refreshToken?.let { cryptoApi.encrypt(it) }
            settings[SETTING_ACCESS_TOKEN] = accessToken
            settings[SETTING_ACCESS_TOKEN_VALIDITY] =
                token.accessToken.validity.inWholeSeconds
            settings[SETTING_ACCESS_TOKEN_EXPIRES_AT] = token.accessToken.expiresAt.seconds

            // Removing the key keeps a refresh token from an earlier save from being loaded
            // alongside a newer access token that came without one.
            if (refreshToken == null) {
                settings.remove(SETTING_REFRESH_TOKEN)
            } else {
                settings[SETTING_REFRESH_TOKEN] = refreshToken
            }
        }
    }

    override suspend fun loadToken(): AuthTokens? {
        return withContext(ioDispatcher) {
            // With no stored access token the load yields null, whatever the other keys hold.
            val accessToken = settings.getStringOrNull(SETTING_ACCESS_TOKEN) ?: return@withContext null
            val refreshToken = settings.getStringOrNull(SETTING_REFRESH_TOKEN)
            // A decryption failure is caught and makes the whole load return null rather than
            // throw.
            val decryptedAccessToken = runCatching { cryptoApi.decrypt(accessToken) }.getOrNull() ?: return@withContext null
            // If the refresh token fails to decrypt, it becomes null while the access token is
            // still returned.
            val decryptedRefreshToken = refreshToken?.let { runCatching { cryptoApi.decrypt(it) }.getOrNull() }

            // saveToken writes this key and the expiry together with the access token, so both are
            // expected whenever an access token was found above.
            val validityInSeconds = settings.getLongOrNull(SETTING_ACCESS_TOKEN_VALIDITY)!!
            // For example, a stored 3600 becomes a one-hour duration.
            val validityDuration = validityInSeconds.toDuration(DurationUnit.SECONDS)
            val expiresAt = settings.getLongOrNull(SETTING_ACCESS_TOKEN_EXPIRES_AT)!!

            val expiringAccessToken = ExpiringToken(decryptedAccessToken, validityDuration, EpochSeconds(expiresAt))

            return@withContext AuthTokens(expiringAccessToken, decryptedRefreshToken)
        }
    }

    override suspend fun deleteToken() {
        withContext(ioDispatcher) {
            settings.remove(SETTING_ACCESS_TOKEN)
            settings.remove(SETTING_ACCESS_TOKEN_VALIDITY)
            settings.remove(SETTING_ACCESS_TOKEN_EXPIRES_AT)
            settings.remove(SETTING_REFRESH_TOKEN)
        }
    }

    private companion object {
        const val SETTING_ACCESS_TOKEN = "model_at"
        const val SETTING_REFRESH_TOKEN = "model_rt"
        const val SETTING_ACCESS_TOKEN_VALIDITY = "access_token_validity"
        const val SETTING_ACCESS_TOKEN_EXPIRES_AT = "access_token_expires_at"
    }
}
