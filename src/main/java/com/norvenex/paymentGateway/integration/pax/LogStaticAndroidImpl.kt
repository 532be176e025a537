package com.norvenex.paymentGateway.integration.pax

import android.util.Log
import com.pax.poslink.util.ILogStatic

/**
 * Sends POSLink's log lines to Logcat.
 */
class LogStaticAndroidImpl : ILogStatic {
    override fun v(message: String?) {
        Log.v("POSLink", message ?: "")
    }
}
