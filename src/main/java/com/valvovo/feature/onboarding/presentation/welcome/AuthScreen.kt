/*
 * Enumerates the screens of the authentication and onboarding flow as constants.
 */
package com.valvovo.feature.onboarding.presentation.welcome

enum class AuthScreen {
    WELCOME,
    SIGN_IN,
    REGISTRATION,
    POS_SELECTION,
    POS_CREATION,
    FORGOT_PASSWORD,
    NO_SCREEN
}
