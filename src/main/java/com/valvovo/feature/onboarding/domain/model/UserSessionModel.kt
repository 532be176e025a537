package com.valvovo.feature.onboarding.domain.model

import java.io.Serializable

/**
 * Domain model representing a complete user login session.
 */
data class UserSessionModel(
    val deviceId: Int?,
    val appKey: String?,
    val shopId: String?,
    val token: TokenModel,
    val legacyToken: String?
) : Serializable
