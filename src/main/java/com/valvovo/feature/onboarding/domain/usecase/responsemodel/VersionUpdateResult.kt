/*
 * Lists every outcome a version update check can return, so a when over it must handle all five
 * cases.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.domain.model.StoreUrl

sealed class VersionUpdateResult {
    /**
     * All update details are nullable, so consumers must handle each missing field.
     */
    data class Update(
        val isForceUpdate: Boolean?,
        val latestVersion: String?,
        val versionNote: String?,
        val storeUrls: StoreUrl?
    ) : VersionUpdateResult()

    data object NoUpdate : VersionUpdateResult()
    data class Failure(val resId: Int) : VersionUpdateResult()
    data object NoInternet : VersionUpdateResult()
    data object Unauthorized : VersionUpdateResult()
}
