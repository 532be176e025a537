/*
 * Sign-in token whose snake_case property names match the JSON keys.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

data class SignInUserToken(
    val token: String,
    val expires_in: Int,
    val token_type: String
)
