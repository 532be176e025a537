/*
 * Forwards system clock and time zone change broadcasts to a caller's callback. startMonitoring
 * registers one receiver held in a field, and stopMonitoring unregisters it and clears the field,
 * so the calls pair up and can repeat.
 */
package com.valvovo.feature.backdate.data.infrastructure

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.valvovo.feature.backdate.domain.repository.SystemTimeProvider

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * Implementation of time change detection using BroadcastReceiver
 */
class AndroidTimeChangeDetector @Inject constructor(
    @ApplicationContext private val context: Context
) : SystemTimeProvider {

    private var receiver: BroadcastReceiver? = null

    override fun startMonitoring(onTimeChanged: () -> Unit) {
        // A second start while registered is ignored: the first callback stays in effect and the
        // receiver is never registered twice.
        if (receiver != null) return

        receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                onTimeChanged()
            }
        }

        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        context.registerReceiver(receiver, filter)
    }

    override fun stopMonitoring() {
        // Does nothing when not monitoring; clearing the field lets a later start register again.
        receiver?.let {
            context.unregisterReceiver(it)
            receiver = null
        }
    }
}
