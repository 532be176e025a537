/*
 * Creates a TeyaAuthUi for each sign-in flow, with an optional title and optional monitoring
 * hooks.
 */
package com.belrono.auth.ui

interface TeyaAuthUiListenerProvider {
    fun provide(
        isAccountOwner: Boolean = true,
        overrideDefaultFlowTitle: String? = null,
        monitoringEvents: MonitoringEvents? = null
    ): TeyaAuthUi
}
