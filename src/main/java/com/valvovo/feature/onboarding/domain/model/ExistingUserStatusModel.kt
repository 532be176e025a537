/*
 * Holds status fields for an existing user, including the logged-in user name.
 */
package com.valvovo.feature.onboarding.domain.model

data class ExistingUserStatusModel(
    val isActive: String,
    val isAppRemove: Int,
    val loggedInUserName: String
)
