/*
 * Deserializes a stores response that callers can use directly as its list of stores.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableStore
import kotlinx.serialization.Serializable

/**
 * Serialized as an object with a single stores field, and every List call forwards to that list.
 */
@Serializable
internal data class StoresResponseDto(
    val stores: List<SerializableStore>
) : List<SerializableStore> by stores
