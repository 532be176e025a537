/*
 * Classifies the user found by a status check: NewUser carries nothing, ExistingUser wraps its
 * status model, and Failure carries an Int.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.domain.model.ExistingUserStatusModel

/**
 * Result for user status check.
 */
sealed class UserStatusResult {
    data object NewUser : UserStatusResult()
    data class ExistingUser(val existingUserStatusModel: ExistingUserStatusModel) : UserStatusResult()
    data class Failure(val resId: Int) : UserStatusResult()
}
