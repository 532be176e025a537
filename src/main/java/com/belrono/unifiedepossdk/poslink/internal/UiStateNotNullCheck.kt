/*
 * Reports whether a setup state is present: true for any non-null value.
 */
package com.belrono.unifiedepossdk.poslink.internal

import com.belrono.unifiedepossdk.poslink.internal.PosLinkEposIntegrationSetupFlow.UiState

internal class UiStateNotNullCheck {
    suspend operator fun invoke(state: UiState?): Boolean = state != null
}
