/*
 * A closed set of sign-in outcomes: five destinations without data, held as singleton objects.
 */
package com.valvovo.feature.onboarding.presentation.signIn

sealed class SignInNavigationEvent {
    data object NavigateToForgotPassword : SignInNavigationEvent()
    data object NavigateToMain : SignInNavigationEvent()
    data object NavigateToInsertPin : SignInNavigationEvent()
    data object NavigateToShopSelection : SignInNavigationEvent()
    data object NavigateBackToWelcome : SignInNavigationEvent()
    /**
     * This is the only case that carries a value, an Int named errorResId.
     */
    data class ShowError(val errorResId: Int) : SignInNavigationEvent()
}
