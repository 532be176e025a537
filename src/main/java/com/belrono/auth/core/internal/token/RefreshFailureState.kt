/*
 * After a failed refresh, moves a Refreshing state to RefreshTaskQueued. It schedules a retry with
 * capped exponential backoff and jitter, keeps the current token and increments the failure count.
 * Any other state is returned unchanged.
 */
package com.belrono.auth.core.internal.token

import com.belrono.auth.commons.TokenRefreshFailure
import com.belrono.auth.core.internal.token.AuthTokenManagerImpl.State
import com.belrono.auth.core.logger
import kotlin.math.pow
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal suspend fun AuthTokenManagerImpl.refreshFailureState(
    state: State,
    failure: TokenRefreshFailure,
): AuthTokenManagerImpl.State {
    logger.d("AuthTokenManager | refreshTokenIfNotAlreadyRefreshing - onFailure updateState currState=$state")
    if (state !is State.Refreshing) return state
    val failureCount = state.failureCount

    val delayMillis = run {
        // backoff in millis, starting with 10 seconds
        val baseMillis = 10.seconds.inWholeMilliseconds
        // With failureCount 0 the delay is 10 s and at 3 it is 80 s. From 9 on (5120 s) it is
        // capped to 3600 s.
        val backoffMillis = baseMillis * 2.0.pow(failureCount)
        // cap the delay to 1 hour
        val cappedDelay = backoffMillis.toLong().coerceAtMost(1.hours.inWholeMilliseconds)
        // random jitter of up to half the delay in either direction
        val maxJitterMillis = (cappedDelay * 0.5f).toLong()
        // Jitter keeps the final delay between 50% and 150% of the capped value, so 80 s becomes
        // anywhere from 40 to 120 s.
        val jitter = (-maxJitterMillis..maxJitterMillis).random()
        cappedDelay + jitter
    }

    val currentToken = state.currentToken
    val refreshJob = scheduleTokenRefreshJob(delayMillis.milliseconds)

    return State.RefreshTaskQueued(
        currentToken = currentToken,
        job = refreshJob,
        lastFailure = failure,
        failureCount = failureCount + 1,
    )
}
