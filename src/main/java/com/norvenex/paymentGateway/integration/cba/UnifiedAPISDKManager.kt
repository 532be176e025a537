/*
 * Holds the process-wide PAX SDK handle, a weak reference to the hosting Activity and one pending
 * result listener. initialize must run before startTrans, and startTrans needs a live Activity.
 * handleResult takes activity-result values, passes the parsed response to the listener once and
 * then clears it. A failed start also clears the listener.
 */
package com.norvenex.paymentGateway.integration.cba

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import com.pax.unifiedsdk.factory.ITransAPI
import com.pax.unifiedsdk.factory.TransAPIFactory
import com.pax.unifiedsdk.message.BaseRequest
import com.pax.unifiedsdk.message.BaseResponse
import java.lang.ref.WeakReference

object UnifiedAPISDKManager {
    private const val TAG = "UnifiedAPISDKManager"
    private var transAPI: ITransAPI? = null
    private var appContext: Context? = null
    /**
     * Weak so the singleton does not keep a closed Activity alive; null when initialize received a
     * context that is not an Activity.
     */
    private var hostActivity: WeakReference<Activity>? = null

    private var resultListener: ((BaseResponse) -> Unit)? = null

    fun initialize(context: Context) {
        appContext = context.applicationContext
        hostActivity = (context as? Activity)?.let { WeakReference(it) }
        // Created once and reused across repeated initialize calls.
        if (transAPI == null) {
            transAPI = TransAPIFactory.createTransAPI()
        }
    }

    fun isInitialized(): Boolean {
        return appContext != null && transAPI != null
    }

    fun startTrans(request: BaseRequest): Boolean {
        if (!isInitialized()) {
            clearListener()
            return false
        }

        // An Activity that is finishing or destroyed counts as missing.
        val hostContext = hostActivity?.get()?.takeUnless { it.isFinishing || it.isDestroyed }
        if (hostContext == null) {
            Log.e(TAG, "PAX UnifiedAPI requires an Activity context to start a transaction")
            clearListener()
            return false
        }

        // An exception and a false or null result from the SDK both give false.
        return runCatching {
            transAPI?.startTrans(hostContext as Context, request) == true
        }.onFailure { error ->
            Log.e(TAG, "Failed to start PAX UnifiedAPI transaction", error)
        }.getOrDefault(false).also { started ->
            if (!started) {
                clearListener()
            }
        }
    }

    fun setResultListener(listener: (BaseResponse) -> Unit) {
        resultListener = listener
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result leaves the listener in place for a later result.
        val result = transAPI?.onResult(requestCode, resultCode, data)
        if (result != null) {
            resultListener?.invoke(result)
            clearListener()
        }
    }

    private fun clearListener() {
        resultListener = null
    }
}
