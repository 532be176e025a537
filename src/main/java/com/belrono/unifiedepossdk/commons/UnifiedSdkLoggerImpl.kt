/*
 * Decorates an injected Logger: at each of the four levels, it prefixes the message with a fixed
 * tag and " | " before delegating.
 */
package com.belrono.unifiedepossdk.commons

import com.belrono.sdkutilities.Logger

internal class UnifiedSdkLoggerImpl(val logger: Logger) : Logger {
    private val tag = "TeyaEposSDK"

    override fun d(message: String) {
        logger.d("$tag | $message")
    }

    override fun i(message: String) {
        logger.i("$tag | $message")
    }

    override fun w(message: String) {
        logger.w("$tag | $message")
    }

    override fun e(message: String) {
        logger.e("$tag | $message")
    }
}
