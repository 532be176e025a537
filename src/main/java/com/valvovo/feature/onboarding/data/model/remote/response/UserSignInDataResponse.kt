/*
 * Sign-in reply whose snake_case property names let Gson bind JSON keys directly.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

data class UserSignInDataResponse(
    val shop_list: List<Shop>,
    val user_token: SignInUserToken
)
