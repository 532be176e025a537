/*
 * Entry point that creates SDK instances and holds the shared logger. init wraps any supplied
 * logger, calls platformInfoLog on it, and returns a new SDK bound to the missed-response
 * listener.
 */
package com.belrono.unifiedepossdk.aio

import com.belrono.sdkutilities.Logger
import com.belrono.sdkutilities.NoOpLogger
import com.belrono.unifiedepossdk.aio.internal.AndroidAllInOneSDK
import com.belrono.unifiedepossdk.commons.UnifiedSdkLoggerImpl
import com.belrono.unifiedepossdk.commons.platformInfoLog

object TeyaAllInOneSDK {

    private var _logger: Logger? = null

    @JvmStatic
    fun init(
        onMissedResponseListener: MissedResponseListener,
        logger: Logger? = null,
    ): AllInOneSDK {
        // A null logger clears any earlier one, so the logger getter falls back to NoOpLogger.
        _logger = logger?.let { UnifiedSdkLoggerImpl(it) }?.apply { platformInfoLog() }
        return AndroidAllInOneSDK(onMissedResponseListener)
    }

    @JvmStatic
    val logger: Logger
        get() = _logger ?: NoOpLogger
}
