/*
 * Builds idempotency keys from the session start time, the current time and a counter, each
 * written in base 36. The mutex makes sure that no two concurrent callers get the same counter
 * value.
 */
package com.belrono.unifiedepossdk.poslink.internal.network

import com.belrono.unifiedepossdk.poslink.internal.commons.systemTimeMillis
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PosLinkIdempotencyKey private constructor(val value: String) {
    companion object {
        private const val RADIX = 36

        private var sequence = 0

        // The timestamp at which the session started, base 36.
        private val prefix = systemTimeMillis().toString(RADIX)

        private val mutex = Mutex()

        /**
         * Generates a unique idempotency key.
         */
        suspend fun generate(): PosLinkIdempotencyKey = mutex.withLock {
            val timestamp = systemTimeMillis().toString(RADIX)
            // The pre-increment means the first key gets counter 1, and the 36th key's counter
            // reads "10".
            val seq = (++sequence).toString(RADIX)
            PosLinkIdempotencyKey("$prefix-$timestamp-$seq")
        }
    }
}
