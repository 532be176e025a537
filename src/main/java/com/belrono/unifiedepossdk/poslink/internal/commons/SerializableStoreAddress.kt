/*
 * Maps a serialized store address onto the StoreAddress model via kotlinx.serialization.
 */
package com.belrono.unifiedepossdk.poslink.internal.commons

import com.belrono.unifiedepossdk.poslink.models.StoreAddress
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two street lines use snake_case keys, other keys match the property names, and only the
 * second street line may be null.
 */
@Serializable
internal data class SerializableStoreAddress(
    override val city: String,
    override val country: String,
    @SerialName("street_address_line_1")
    override val streetAddressLine1: String,
    @SerialName("street_address_line_2")
    override val streetAddressLine2: String?,
    override val zipcode: String,
) : StoreAddress
