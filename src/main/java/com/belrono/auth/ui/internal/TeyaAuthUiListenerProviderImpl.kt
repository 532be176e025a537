/*
 * Builds a new AuthenticationFlowPresenter on each provide call. It passes the UI controller and
 * environment flag fixed at initialization together with the per-flow options.
 */
package com.belrono.auth.ui.internal

import com.belrono.auth.ui.MonitoringEvents
import com.belrono.auth.ui.TeyaAuthUiListenerProvider
import com.belrono.kmp.uicontroller.UiController

internal class TeyaAuthUiListenerProviderImpl(
    private val uiController: UiController,
    private val isProductionEnv: Boolean
) : TeyaAuthUiListenerProvider {
    /**
     * The defaults come from the interface, and the return type is narrowed to the concrete
     * presenter.
     */
    override fun provide(
        isAccountOwner: Boolean,
        overrideDefaultFlowTitle: String?,
        monitoringEvents: MonitoringEvents?
    ): AuthenticationFlowPresenter =
        AuthenticationFlowPresenter(
            isAccountOwner,
            overrideDefaultFlowTitle,
            monitoringEvents,
            uiController,
            isProductionEnv
        )
}
