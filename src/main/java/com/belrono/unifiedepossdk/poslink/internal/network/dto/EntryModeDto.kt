/*
 * Lists card entry modes; each constant serializes as its exact name because none carries
 * @SerialName.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import kotlinx.serialization.Serializable

@Serializable
internal enum class EntryModeDto {
    ECOM,
    EMV_PIN,
    CONTACT_ICC,
    EMV_CONTACTLESS,
    KEYED,
    MAGSTRIPE_SWIPED,
    ON_FILE,
    MAGSTRIPE_FALLBACK
}
