/*
 * Exposes the Context it was built with as the provider's context, unchanged on each read.
 */
package com.norvenex.paymentGateway.di

import android.content.Context

/**
 * For Application context
 */
class ApplicationContextProvider(private val appContext: Context) : AppContextProvider {
    override val context: Context
        get() = appContext
}
