package com.belrono.sdkutilities

/**
 * No-op logger implementation that discards all messages.
 */
object NoOpLogger : Logger {
    /**
     * As a singleton it can be shared as a default. Every call returns immediately.
     */
    override fun d(message: String) {}
    override fun i(message: String) {}
    override fun w(message: String) {}
    override fun e(message: String) {}
}
