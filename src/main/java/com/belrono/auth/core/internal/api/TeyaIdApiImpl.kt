/*
 * Runs an OAuth device flow over form-encoded POSTs: verifyDevice sends the client credentials and
 * optional scopes to the device endpoint, requestToken exchanges a caller-supplied device code for
 * tokens, and refreshToken renews tokens from a refresh token. All three share one HttpClient and
 * first pass each request to the provider's httpRequestBuilder along with the same path given as
 * the url. The response body of each call is deserialized into the declared DTO type.
 */
package com.belrono.auth.core.internal.api

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.forms.submitForm
import io.ktor.client.request.header
import io.ktor.http.Parameters
import io.ktor.util.encodeBase64

internal class TeyaIdApiImpl(
    private val httpClientProvider: HttpClientProvider,
    teyaIdHostUrl: String,
    private val clientId: String,
    private val clientSecret: String,
    private val tokenScopes: List<String>?,
) : TeyaIdApi {

    /**
     * Built once at construction, so every call reuses this client, and the requests below pass
     * only a path as the url.
     */
    private val httpClient: HttpClient = httpClientProvider.provide(teyaIdHostUrl)

    override suspend fun verifyDevice(): DeviceVerificationDataDto = httpClient.submitForm(
        formParameters = Parameters.build {
            append("client_id", clientId)
            append("client_secret", clientSecret)
            tokenScopes?.let {
                // joinToString(" ") separates with single spaces, so listOf("a", "b") is sent as
                // "a b". A null list leaves out the scope field; an empty list sends it empty.
                append("scope", it.joinToString(" "))
            }
        },
        block = {
            httpClientProvider.httpRequestBuilder.invoke(this, "/oauth/v2/device")
        },
        url = "/oauth/v2/device",
    ).body()

    override suspend fun requestToken(deviceCode: String): TeyaIdTokensDto = httpClient.submitForm(
        formParameters = Parameters.build {
            // Fixed grant type for the device-code exchange; here the client credentials travel in
            // the form body, unlike refreshToken, which sends them as a Basic header.
            append("grant_type", "urn:ietf:params:oauth:grant-type:device_code")
            append("device_code", deviceCode)
            append("client_id", clientId)
            append("client_secret", clientSecret)
        },
        block = {
            httpClientProvider.httpRequestBuilder.invoke(this, "/oauth/v2/oauth-token")
        },
        url = "/oauth/v2/oauth-token",
    ).body()

    override suspend fun refreshToken(refreshToken: String): TeyaIdTokensDto = httpClient.submitForm(
        formParameters = Parameters.build {
            // This body carries no client_id or client_secret, only the token and grant type.
            append("refresh_token", refreshToken)
            append("grant_type", "refresh_token")
        },
        block = {
            httpClientProvider.httpRequestBuilder.invoke(this, "/oauth/v2/oauth-token")
            // Client credentials are sent as HTTP Basic auth for the refresh grant
            header("Authorization", "Basic ${"$clientId:$clientSecret".encodeBase64()}")
        },
        url = "/oauth/v2/oauth-token",
    ).body()

}
