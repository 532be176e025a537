package com.belrono.auth.core

internal actual fun getCurrentSeconds(): EpochSeconds {
    // Whole seconds from the wall clock, which moves if the device time is changed.
    return EpochSeconds(System.currentTimeMillis() / 1000)
}
