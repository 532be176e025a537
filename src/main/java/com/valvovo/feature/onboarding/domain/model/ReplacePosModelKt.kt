/*
 * Copies all five ReplacePosModel fields, in order and positionally, into a new UserSessionModel.
 */
@file:JvmName("ReplacePosModelKt")

package com.valvovo.feature.onboarding.domain.model

fun ReplacePosModel.mapToUserSessionModel() : UserSessionModel{
    return UserSessionModel(deviceId, appKey, shopId, token, legacyToken)
}
