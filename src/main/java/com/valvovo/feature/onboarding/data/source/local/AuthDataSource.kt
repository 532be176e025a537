package com.valvovo.feature.onboarding.data.source.local

import com.valvovo.feature.onboarding.data.constants.Constants

import javax.inject.Inject
import javax.inject.Singleton

import dranetia.shreyans.token.StaticTKData

@Singleton
class AuthDataSource @Inject constructor(
    private val constants: Constants
) {
    /**
     * Read on every access, so values follow constants.ENV rather than being cached.
     */
    val clientId: String
        get() = StaticTKData.getClientId(constants.ENV)

    val clientSecret: String
        get() = StaticTKData.getClientSecret(constants.ENV)
}
