/*
 * Holds a Pos entry; with no @SerializedName, its JSON keys must match these property names
 * exactly.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

data class Pos (
    val pos_key: String,
    val pos_name: String,
    val current_app_version: String?,
    val app_registered: Int
)
