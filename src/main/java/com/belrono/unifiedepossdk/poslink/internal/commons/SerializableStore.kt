/*
 * A Store implementation that kotlinx.serialization can encode, holding an id, a name and an
 * address.
 */
package com.belrono.unifiedepossdk.poslink.internal.commons

import com.belrono.unifiedepossdk.poslink.models.Store
import kotlinx.serialization.Serializable

@Serializable
internal data class SerializableStore(
  override val id: String,
  override val name: String,
  override val address: SerializableStoreAddress,
) : Store
