/*
 * Converts an AddPosModel into a UserSessionModel by passing its five fields positionally, in
 * declaration order.
 */
@file:JvmName("AddPosModelKt")

package com.valvovo.feature.onboarding.domain.model

fun AddPosModel.mapToUserSessionModel(): UserSessionModel {
    return UserSessionModel(deviceId, appKey, shopId, token, legacyToken)
}
