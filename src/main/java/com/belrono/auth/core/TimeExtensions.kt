package com.belrono.auth.core

import com.belrono.auth.core.internal.api.TeyaIdTokensDto
import com.belrono.auth.core.internal.commons.AuthTokens
import kotlin.time.Duration

/**
 * The forms of the TimeUtils clock helpers the auth code reads: the clock as a property, the time
 * since a moment, and a reply's expiry and a token's refresh delay taken as arguments.
 */
internal val currentSeconds: EpochSeconds
    get() = getCurrentSeconds()

internal val EpochSeconds.elapsedTimeDuration: Duration
    get() = getElapsedTimeDuration(this)

internal fun expiresAt(tokens: TeyaIdTokensDto): EpochSeconds = tokens.expiresAt()

internal fun refreshIn(tokens: AuthTokens): Duration = tokens.refreshIn()
