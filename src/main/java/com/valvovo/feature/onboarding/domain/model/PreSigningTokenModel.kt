/*
 * Pairs a non-null pre-signing token string with an Int expiresIn value.
 */
package com.valvovo.feature.onboarding.domain.model

data class PreSigningTokenModel(
    val preSigningToken: String,
    val expiresIn: Int
)
