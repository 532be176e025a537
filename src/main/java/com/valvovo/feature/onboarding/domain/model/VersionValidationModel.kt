/*
 * Reports a version check; the no-argument default means no update is available and none is
 * forced.
 */
package com.valvovo.feature.onboarding.domain.model

data class VersionValidationModel(
    val versionAvailable: Boolean = false,
    val isForceUpdate: Boolean = false,
    val latestVersion: String? = "",
    val versionNote: String? = "",
    val storeUrl: StoreUrl? = null
)
