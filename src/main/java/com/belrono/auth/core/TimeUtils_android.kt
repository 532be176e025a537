package com.belrono.auth.core

/**
 * The clock in whole epoch seconds.
 */
internal fun getCurrentSeconds(): EpochSeconds {
    // Whole seconds from the wall clock, which moves if the device time is changed.
    return EpochSeconds(System.currentTimeMillis() / 1000)
}
