/*
 * Implements the Logger interface by sending each debug, error, info and warning message to
 * Android's Log under one fixed tag.
 */
package com.norvenex.paymentGateway.integration.teya

import android.util.Log
import com.belrono.sdkutilities.Logger

class LoggerImpl : Logger {
    private val TAG = "SDK"

    override fun d(message: String) {
        Log.d(TAG, message)

    }

    override fun e(message: String) {
        Log.e(TAG, message)
    }

    override fun i(message: String) {
        Log.i(TAG, message)
    }

    override fun w(message: String) {
        Log.w(TAG, message)
    }

}
