package com.belrono.sdkutilities

/**
 * Simple logging abstraction for SDK code.
 */
interface Logger {
    /**
     * Messages arrive already built. There is no lazy or throwable overload.
     */
    fun d(message: String)

    fun i(message: String)

    fun w(message: String)

    fun e(message: String)
}
