/*
 * Holds device, shop and token data; appKey defaults to empty, and token must be non-null.
 */
package com.valvovo.feature.onboarding.domain.model

data class ReplacePosModel(
        val deviceId:Int?,
        val appKey:String = "",
        val shopId: String?,
        val token: TokenModel,
        val legacyToken:String?
)
