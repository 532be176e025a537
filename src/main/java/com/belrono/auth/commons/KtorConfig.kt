/*
 * Bundles a Ktor engine factory with optional client and per-request configuration lambdas, both
 * defaulting to no-ops.
 */
package com.belrono.auth.commons

import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.request.HttpRequestBuilder

public data class KtorConfig(
    val httpEngine: HttpClientEngineFactory<*>,
    val requestBuilderBlock: HttpRequestBuilder.(String) -> Unit = {},
    val httpEngineConfig: HttpClientConfig<*>.() -> Unit = {},
)
