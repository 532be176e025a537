/*
 * Exposes the given Activity as the provider's context, returning that same Activity on each read.
 */
package com.norvenex.paymentGateway.di

import android.app.Activity
import android.content.Context

/**
 * For Activity context
 */
class ActivityContextProvider(private val activity: Activity) : AppContextProvider {
    override val context: Context
        get() = activity
}
