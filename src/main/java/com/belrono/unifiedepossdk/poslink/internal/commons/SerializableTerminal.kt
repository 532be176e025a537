/*
 * Maps a serialized terminal record onto the Terminal model via kotlinx.serialization.
 */
package com.belrono.unifiedepossdk.poslink.internal.commons

import com.belrono.unifiedepossdk.poslink.models.Terminal
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys are renamed, so id is read from terminal_id and name from terminal_name.
 */
@Serializable
internal data class SerializableTerminal(
    @SerialName("terminal_id")
    override val id: String,
    @SerialName("terminal_name")
    override val name: String,
    @SerialName("serial_number")
    override val serialNumber: String
) : Terminal
