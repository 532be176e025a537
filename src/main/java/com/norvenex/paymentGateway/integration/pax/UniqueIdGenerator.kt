package com.norvenex.paymentGateway.integration.pax

import java.security.SecureRandom

object UniqueIdGenerator {
    private const val CHAR_POOL = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"
    private val random = SecureRandom()

    /**
     * Generates an alphanumeric identifier string.
     * This function is thread-safe.
     *
     * The generated ID is a 16-character string composed of:
     * 1. A time-based, uppercase, alphanumeric part from the current time.
     * 2. A random, uppercase, alphanumeric part filled to a total length of 16.
     *
     * @return A 16-character String.
     * e.g., "19C5E8Z8A9F7B6ZK"
     */
    fun generate(): String {
        val totalLength = 16
        // The time part shrinks the random part. For example, 8 base-36 time digits leave 8 random
        // characters.
        val timeBasedString = System.currentTimeMillis().toString(36).uppercase()
        val randomPartLength = totalLength - timeBasedString.length
        val randomSuffix = StringBuilder(randomPartLength)

        repeat(randomPartLength) {
            // Each random character is drawn uniformly from the 36-character pool.
            randomSuffix.append(CHAR_POOL[random.nextInt(CHAR_POOL.length)])
        }

        return timeBasedString + randomSuffix.toString()
    }

    /**
     * Generates a non-negative 32-bit integer invoice number.
     * This ID is derived from the lower 28 bits of the current epoch milliseconds.
     *
     * The guaranteed valid range of this ID is from 0 to 268,435,455.
     * This function is thread-safe.
     *
     * @return A non-negative Integer.
     */
    fun generateInt(): Int {
        // Keeps the low 28 bits, so values wrap to 0 every 268,435,456 ms, about 74.6 hours. Calls
        // in the same millisecond return equal values.
        val timeBasedLong = System.currentTimeMillis() and 0x0FFFFFFF
        return timeBasedLong.toInt()
    }
}
