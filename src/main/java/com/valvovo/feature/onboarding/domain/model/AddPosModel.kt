/*
 * Carries the device, shop and token values that are later passed into a UserSessionModel.
 */
package com.valvovo.feature.onboarding.domain.model

data class AddPosModel(
    val deviceId: Int?,
    val appKey: String = "",
    val shopId: String?,
    val token: TokenModel,
    val legacyToken: String?
)
