/*
 * Starts and stops watching the system clock, reporting time changes through the given callback.
 */
package com.valvovo.feature.backdate.domain.repository

interface SystemTimeProvider {
    fun startMonitoring(onTimeChanged: () -> Unit)
    fun stopMonitoring()
}
