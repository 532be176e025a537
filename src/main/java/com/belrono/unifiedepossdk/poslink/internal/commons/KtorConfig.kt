package com.belrono.unifiedepossdk.poslink.internal.commons

import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp

/**
 * Supplies OkHttp as the engine factory for building Ktor HTTP clients.
 */
internal fun platformKtorEngine(): HttpClientEngineFactory<*> = OkHttp
