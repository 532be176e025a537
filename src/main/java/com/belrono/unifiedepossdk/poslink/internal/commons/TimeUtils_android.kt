/*
 * Wall-clock time in milliseconds since the Unix epoch.
 */
package com.belrono.unifiedepossdk.poslink.internal.commons

@Suppress("NOTHING_TO_INLINE")
internal inline fun systemTimeMillis(): Long = System.currentTimeMillis()
