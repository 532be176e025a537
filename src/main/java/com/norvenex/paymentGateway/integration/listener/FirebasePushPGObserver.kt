package com.norvenex.paymentGateway.integration.listener

/**
 * Hands a payment gateway push (title PAYMENT_GATEWAY) to the one payment waiting for it. The
 * waiting payment sets the callback and clears it with null; a push with no callback set is
 * dropped. The callback runs on the thread that delivered the push.
 */
class FirebasePushPGObserver private constructor() {

    fun interface FirebasePushObserverCallback {
        fun onMessageReceived(message: String?)
    }

    @Volatile
    private var callback: FirebasePushObserverCallback? = null

    fun setFirebasePushObserverCallback(callback: FirebasePushObserverCallback?) {
        this.callback = callback
    }

    fun updateFirebasePushPGData(message: String?) {
        callback?.onMessageReceived(message)
    }

    companion object {
        private val INSTANCE = FirebasePushPGObserver()

        @JvmStatic
        fun getInstance(): FirebasePushPGObserver = INSTANCE
    }
}
