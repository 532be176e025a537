package com.belrono.auth.core.internal.commons

import com.belrono.auth.core.EpochSeconds
import kotlin.time.Duration

/**
 * Defines an access token along with its validity duration and expiration timestamp
 */
internal data class ExpiringToken(val token: String, val validity: Duration, val expiresAt: EpochSeconds) {
    /**
     * Masks the token value so logging this object never exposes it.
     */
    override fun toString(): String {
        return "ExpiringToken(token='****', validity=$validity, expiresAt=$expiresAt)"
    }
}
