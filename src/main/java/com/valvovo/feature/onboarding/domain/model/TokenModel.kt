package com.valvovo.feature.onboarding.domain.model

import java.io.Serializable

/**
 * Domain model representing authentication tokens.
 */
data class TokenModel(
    val accessToken: String?,
    val refreshToken: String?,
    val expiresIn: String?,
    val tokenType: String?
) : Serializable
