/*
 * Serializable settings for a sync run: per-API configs, whether calls run sequentially, and a
 * call index.
 */
package com.valvovo.core.networking

import com.valvovo.core.usecases.SyncUseCase

import kotlinx.serialization.Serializable

@Serializable
data class SyncConfig(
    val list: MutableMap<SyncUseCase.API,SyncUseCase.APIConfig> = mutableMapOf(),
    var sequential: Boolean = false,
    var callIndex: Int = 0
)
