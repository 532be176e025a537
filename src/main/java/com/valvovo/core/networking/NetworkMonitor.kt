/*
 * Exposes network availability as a Flow of AVAILABLE or UNAVAILABLE values.
 */
package com.valvovo.core.networking

import kotlinx.coroutines.flow.Flow

interface NetworkMonitor {
    fun observe(): Flow<Status>

    enum class Status {
        AVAILABLE,
        UNAVAILABLE
    }
}
