/*
 * Holds the SDK version string as a compile-time constant.
 */
package com.belrono.unifiedepossdk.poslink

internal object BuildConfig {
    const val VERSION = "1.0.1"
}
