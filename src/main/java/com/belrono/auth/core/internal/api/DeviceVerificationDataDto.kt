/*
 * Holds the server's device verification reply, mapping its snake_case JSON fields onto
 * properties; every field has no default, so each one must be present when decoding.
 */
package com.belrono.auth.core.internal.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceVerificationDataDto(
    @SerialName("device_code")
    val deviceCode: String,
    @SerialName("user_code")
    val userCode: String,
    @SerialName("verification_uri")
    val verificationUri: String,
    @SerialName("verification_uri_complete")
    val verificationUriComplete: String,
    @SerialName("qr_code")
    val qrCode: String,
    @SerialName("expires_in")
    val expiresIn: Long,
    @SerialName("interval")
    val interval: Long
)
