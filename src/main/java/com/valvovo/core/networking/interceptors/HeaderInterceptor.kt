package com.valvovo.core.networking.interceptors

import android.content.Context

import com.norvenex.util.Constant
import com.valvovo.core.networking.authtoken.AuthTokenManager

import dagger.hilt.android.EntryPointAccessors

import okhttp3.Interceptor
import okhttp3.Response

import dranetia.shreyans.token.interfaces.TokenManagerI

/**
 * Adds the stored token to every request of the shared Retrofit client. The v2 endpoints
 * ("/api/v2/") get an Authorization bearer token chosen by endpoint: none for pre_sign, the
 * pre-signing token for the calls made before a POS is chosen, the user token for adding or
 * replacing a POS and the access token for everything else. The legacy PHP modules get the legacy
 * token in AuthToken and the POS request mode, as ServiceHandler1 sends them. A header the call
 * already set is left as it is.
 */
class HeaderInterceptor(private val context: Context) : Interceptor {

    /**
     * Fetched on first use, so the interceptor can be built before the Hilt component is ready.
     */
    private val tokenRepository: AuthTokenManager by lazy {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            TokenRepositoryEntryPoint::class.java
        ).tokenRepository()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        val builder = request.newBuilder()

        if (path.contains(V2_PATH)) {
            val token = bearerTokenFor(path.substringAfter(V2_PATH))
            if (!token.isNullOrEmpty() && request.header(TokenManagerI.AUTHORIZATION) == null) {
                builder.header(TokenManagerI.AUTHORIZATION, "Bearer $token")
            }
        } else {
            if (request.header(TokenManagerI.AUTH_TOKEN) == null) {
                val token = tokenRepository.getLegacyToken().orEmpty()
                // An empty token gives an empty AuthToken header, as in ServiceHandler1.
                builder.header(TokenManagerI.AUTH_TOKEN, if (token.isNotEmpty()) "Bearer $token" else "")
            }
            if (request.header(TokenManagerI.REQUEST_MODE) == null) {
                builder.header(TokenManagerI.REQUEST_MODE, Constant.API_HEADER_REQUEST_MODE_POS)
            }
        }
        return chain.proceed(builder.build())
    }

    private fun bearerTokenFor(endpoint: String): String? {
        return when {
            endpoint.startsWith(PRE_SIGN) -> null
            PRE_SIGNED_ENDPOINTS.any { endpoint.startsWith(it) } -> tokenRepository.getSavedPreSigningToken()
            USER_TOKEN_ENDPOINTS.any { endpoint.startsWith(it) } -> tokenRepository.getSavedUserToken()
            else -> tokenRepository.getAccessToken()
        }
    }

    companion object {
        private const val V2_PATH = "/api/v2/"
        private const val PRE_SIGN = "pre_sign"

        private val PRE_SIGNED_ENDPOINTS = listOf(
            "version_validate", "app_install", "registration", "signin", "forgot_password",
            "get_token", "refresh_token"
        )
        private val USER_TOKEN_ENDPOINTS = listOf("add_pos", "replace_pos")
    }
}
