/*
 * Lists the verification methods a payload may carry; kotlinx.serialization matches each JSON
 * string to a constant by its exact name.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal enum class VerificationMethodDto {
    NONE,
    ELECTRONIC_SIGNATURE,
    ON_DEVICE,
    MANUAL,
    SIGNATURE,
    OFFLINE_PIN,
    ONLINE_PIN,
    OFFLINE_PIN_PLUS_SIGNATURE,
    SECURED_ELECTRONIC_COMMERCE,
}
