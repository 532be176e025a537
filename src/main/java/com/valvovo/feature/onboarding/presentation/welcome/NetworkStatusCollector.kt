/*
 * Maps each network status to UI feedback: only UNAVAILABLE shows the fragment's no-internet
 * snackbar.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import com.valvovo.core.networking.NetworkMonitor
import kotlinx.coroutines.flow.FlowCollector

internal class NetworkStatusCollector(
    private val fragment: WelcomeFragment
) : FlowCollector<NetworkMonitor.Status> {

    override suspend fun emit(status: NetworkMonitor.Status) {
        when (status) {
            // Nothing happens on AVAILABLE, so a snackbar already shown is not dismissed here.
            NetworkMonitor.Status.AVAILABLE -> {
            }
            NetworkMonitor.Status.UNAVAILABLE -> {
                fragment.showNoInternetSnackbar()
            }
        }
    }
}
