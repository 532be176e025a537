/*
 * Version-check reply saying whether a newer version exists and whether updating is forced.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

data class VersionValidationResponseData (
    val version_available: Boolean,
    val force_update: Boolean,
    val latest_version: String? = "",
    val version_note: List<String>? = emptyList(),
    val store_url: StoreUrl? = null
)
