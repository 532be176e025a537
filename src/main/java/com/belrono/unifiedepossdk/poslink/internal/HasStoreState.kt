/*
 * Returns true exactly when the given setup-flow UI state is not null.
 */
package com.belrono.unifiedepossdk.poslink.internal

internal suspend fun hasStoreState(uiState: PosLinkEposIntegrationSetupFlow.UiState?): Boolean =
    uiState != null
