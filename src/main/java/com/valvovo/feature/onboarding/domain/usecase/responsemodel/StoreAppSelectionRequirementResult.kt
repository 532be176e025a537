/*
 * Says whether a store app must be picked: Required lists the choices, and NotRequired names the
 * app to use directly.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.data.model.local.StoreApp

sealed class StoreAppSelectionRequirementResult {
    data class Required(val storeAppList: List<StoreApp>) : StoreAppSelectionRequirementResult()
    data class NotRequired(val defaultStoreApp: StoreApp) : StoreAppSelectionRequirementResult()
}
