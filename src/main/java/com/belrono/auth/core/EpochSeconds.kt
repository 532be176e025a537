/*
 * Wraps a count of whole epoch seconds so instants can be ordered and shifted by Durations, and
 * subtracting two instants gives a Duration.
 */
package com.belrono.auth.core

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@JvmInline
value class EpochSeconds(
    val seconds: Long,
) : Comparable<EpochSeconds> {
    override fun compareTo(other: EpochSeconds): Int = seconds.compareTo(other.seconds)
    operator fun minus(other: EpochSeconds): Duration = (this.seconds - other.seconds).toDuration(DurationUnit.SECONDS)
    /**
     * Shifts use inWholeSeconds, which drops fractions: EpochSeconds(100) minus 1500 ms gives 99,
     * not 98.5.
     */
    operator fun minus(duration: Duration): EpochSeconds = EpochSeconds(this.seconds - duration.inWholeSeconds)
    operator fun plus(duration: Duration): EpochSeconds = EpochSeconds(this.seconds + duration.inWholeSeconds)

    override fun toString(): String {
        return seconds.toString()
    }
}
