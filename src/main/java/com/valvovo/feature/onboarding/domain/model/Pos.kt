/*
 * Carries one POS entry: non-null posKey, nullable name and version, and an Int appRegistered
 * value.
 */
package com.valvovo.feature.onboarding.domain.model

data class Pos(
    val posKey: String,
    val posName: String?,
    val currentAppVersion: String?,
    val appRegistered: Int
)
