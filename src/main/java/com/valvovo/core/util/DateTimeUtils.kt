package com.valvovo.core.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

object DateTimeUtils {

    private val utcSdf: SimpleDateFormat by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            Locale.getDefault()
        ).apply {
            // Fixed to UTC so the literal trailing Z is read as UTC rather than device time.
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    /**
     * Parses UTC ISO datetime (ending with Z) to epoch millis.
     * Falls back to the current time when the string cannot be parsed.
     */
    fun parseUtcToEpoch(dateString: String): Long {
        return try {
            // Any parse failure yields the current time, indistinguishable from a valid current
            // timestamp.
            utcSdf.parse(dateString)?.time ?: System.currentTimeMillis()
        } catch (_: Throwable) {
            System.currentTimeMillis()
        }
    }

    fun currentUtcEpoch(): Long = System.currentTimeMillis()
}
