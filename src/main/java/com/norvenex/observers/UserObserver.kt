/*
 * Keeps a single lazily created instance, guarded by double-checked locking, and
 * onSalesInfoUpdated calls onUserReceive on each registered listener.
 */
package com.norvenex.observers

class UserObserver : BaseObserver<UserObserver.Callback>() {

    interface Callback {
        fun onUserReceive()
    }

    fun onSalesInfoUpdated() {
        for (bean in listeners) {
            bean.onUserReceive()
        }
    }

    companion object {
        @Volatile
        private var instance: UserObserver? = null

        @JvmStatic
        fun getInstance(): UserObserver =
            instance ?: synchronized(this) {
                instance ?: UserObserver().also { instance = it }
            }
    }
}
