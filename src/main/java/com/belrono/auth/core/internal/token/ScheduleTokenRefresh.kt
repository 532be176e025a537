package com.belrono.auth.core.internal.token

import kotlin.time.Duration
import kotlinx.coroutines.delay

/**
 * Delay is cancellable; cancelling the calling job skips the refresh.
 */
internal suspend fun AuthTokenManagerImpl.scheduleTokenRefresh(refreshesIn: Duration) {
    delay(refreshesIn)
    // refresh token once the delay has elapsed
    refreshTokenIfNotAlreadyRefreshing()
}
