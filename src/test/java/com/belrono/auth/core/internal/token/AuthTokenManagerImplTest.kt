package com.belrono.auth.core.internal.token

import com.belrono.auth.core.EpochSeconds
import com.belrono.auth.core.internal.api.DeviceVerificationDataDto
import com.belrono.auth.core.internal.api.TeyaIdApi
import com.belrono.auth.core.internal.api.TeyaIdTokensDto
import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.commons.ExpiringToken
import java.util.concurrent.atomic.AtomicInteger
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A stored token that has already expired is refreshed at once on start; when the server keeps
 * failing the refresh, the next attempt waits instead of following at once.
 */
class AuthTokenManagerImplTest {

    @Test
    fun aFailedRefreshOfAnExpiredTokenWaitsBeforeTheNextAttempt() {
        val refreshCalls = AtomicInteger()
        val api = object : TeyaIdApi {
            override suspend fun requestToken(deviceCode: String): TeyaIdTokensDto = throw UnsupportedOperationException()
            override suspend fun refreshToken(refreshToken: String): TeyaIdTokensDto {
                refreshCalls.incrementAndGet()
                throw IllegalStateException("server error")
            }
            override suspend fun verifyDevice(): DeviceVerificationDataDto = throw UnsupportedOperationException()
        }
        val expired = AuthTokens(ExpiringToken("access", 1.hours, EpochSeconds(0)), "refresh")
        val store = object : AuthTokenStore {
            override suspend fun loadToken(): AuthTokens = expired
            override suspend fun saveToken(token: AuthTokens) {}
            override suspend fun deleteToken() {}
        }

        val manager = AuthTokenManagerImpl(api, store)
        Thread.sleep(1000)
        manager.scope.cancel()

        assertEquals(1, refreshCalls.get())
    }
}
