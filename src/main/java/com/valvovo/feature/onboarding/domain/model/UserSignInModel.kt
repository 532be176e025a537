/*
 * Pairs the shops returned at sign-in with that sign-in's token.
 */
package com.valvovo.feature.onboarding.domain.model

data class UserSignInModel(
    val shopList: List<Shop>,
    val userToken: SignInUserToken
)
