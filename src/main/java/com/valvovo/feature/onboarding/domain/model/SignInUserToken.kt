/*
 * Holds a sign-in token string together with its integer expiry value.
 */
package com.valvovo.feature.onboarding.domain.model

data class SignInUserToken(
    val token: String,
    val expiresIn: Int
)
