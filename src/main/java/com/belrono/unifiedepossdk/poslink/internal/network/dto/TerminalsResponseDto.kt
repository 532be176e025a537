/*
 * Decodes a terminals payload into a wrapper that acts as a List itself, delegating every List
 * call to terminals.
 */
package com.belrono.unifiedepossdk.poslink.internal.network.dto

import com.belrono.unifiedepossdk.poslink.internal.commons.SerializableTerminal
import kotlinx.serialization.Serializable

@Serializable
internal data class TerminalsResponseDto(
    val terminals: List<SerializableTerminal>,
) : List<SerializableTerminal> by terminals
