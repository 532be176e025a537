/*
 * Holds the device status reply that Gson reads from JSON: server status, token fields, update
 * flags and latest version.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

/**
 * Not every parameter has a default, so Gson skips this constructor and a missing
 * version_available becomes null, not false.
 */
data class DeviceStatusResponse (
    @SerializedName("Status") val status: String,
    @SerializedName("resend_firebase_token") val resendFirebaseToken: Int,
    @SerializedName("legacy_token") val legacyToken: String,
    @SerializedName("version_available") val versionAvailable: Boolean? = false,
    @SerializedName("force_update") val forceUpdate: Boolean,
    @SerializedName("latest_version") val latestVersion: String,
    @SerializedName("validation_date") val validationDate: Long
)
