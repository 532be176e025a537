package com.norvenex.observers

class SalesInfoObserver : BaseObserver<SalesInfoObserver.Callback>() {

    /**
     * Callback interface to receive updated data periodically
     */
    interface Callback {
        fun onSalesInfoReceive()
    }

    /**
     * Notify all listeners that new sales info is available
     */
    fun onSalesInfoUpdated() {
        // Listeners are called one after another on the calling thread.
        for (listener in listeners) {
            listener.onSalesInfoReceive()
        }
    }

    companion object {
        @Volatile
        private var instance: SalesInfoObserver? = null

        @JvmStatic
        fun getInstance(): SalesInfoObserver {
            // Once an instance is set, the volatile read returns it without taking the lock.
            return instance ?: synchronized(this) {
                instance ?: SalesInfoObserver().also { instance = it }
            }
        }
    }
}
