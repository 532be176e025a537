/*
 * Holds three optional store link strings, each defaulting to empty; Serializable for passing.
 */
package com.valvovo.feature.onboarding.domain.model

import java.io.Serializable

data class StoreUrl(
    val play_store: String? = "",
    val sunmi_store: String? = "",
    val imin_store: String? = ""
) : Serializable
