/*
 * Store download links; each is nullable and defaults to an empty string.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

data class StoreUrl(
    val play_store: String? = "",
    val sunmi_store: String? = "",
    val imin_store: String? = "",
)
