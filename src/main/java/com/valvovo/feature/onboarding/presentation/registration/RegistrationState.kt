/*
 * Registration outcomes form a closed set: idle, saved session data with an email, or an error.
 */
package com.valvovo.feature.onboarding.presentation.registration

import com.valvovo.feature.onboarding.domain.model.UserSessionModel

sealed class RegistrationState {
    data object Idle : RegistrationState()
    data class SaveData(val registrationData: UserSessionModel, val email: String) :
        RegistrationState()

    /**
     * Holds an Int, not message text.
     */
    data class Error(val resId: Int) : RegistrationState()
}
