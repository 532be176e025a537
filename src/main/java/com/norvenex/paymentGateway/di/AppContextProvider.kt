package com.norvenex.paymentGateway.di

import android.content.Context

/**
 * Base interface for context providers
 */
interface AppContextProvider {
    /**
     * Read on every access, so an implementation may return a different object each time.
     */
    val context: Context
}
