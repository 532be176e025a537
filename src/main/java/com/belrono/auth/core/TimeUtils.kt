package com.belrono.auth.core

import com.belrono.auth.core.internal.api.TeyaIdTokensDto
import com.belrono.auth.core.internal.commons.AuthTokens
import com.belrono.auth.core.internal.commons.ExpiringToken
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal fun getElapsedTimeDuration(startSeconds: EpochSeconds): Duration =
    getCurrentSeconds() - startSeconds

/**
 * Based on the clock when this is called, so call it as soon as the response arrives. For example,
 * expiresInSeconds 3600 read at 1000 gives 4600.
 */
internal fun TeyaIdTokensDto.expiresAt() =
    getCurrentSeconds() + expiresInSeconds.toDuration(DurationUnit.SECONDS)

internal fun ExpiringToken.isValid(): Boolean = getCurrentSeconds() < this.expiresAt

/**
 * Negative once refreshAt has passed.
 */
internal fun AuthTokens.refreshIn(): Duration = (refreshAt() - getCurrentSeconds())

/**
 * Heuristics :
 * We want to refresh as late as possible in the token lifetime without hitting the
 * server too many times. So we refresh before expiry, by 2% of the token lifetime
 * or by 30 seconds, whichever is longer.
 * */
internal fun AuthTokens.refreshAt(): EpochSeconds {
    // A 1 hour validity gives a 72 second margin. A 10 minute validity gives 12 seconds, so the 30
    // second floor applies.
    val safetyDuration = (accessToken.validity.inWholeMilliseconds * 0.02).toDuration(DurationUnit.MILLISECONDS)
    val maxSafetyDuration = 30.toDuration(DurationUnit.SECONDS)
    return accessToken.expiresAt - safetyDuration.coerceAtLeast(maxSafetyDuration)
}
