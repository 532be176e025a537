/*
 * Lists the sign-out steps and outcomes as a sealed set, so a when over it can cover each case
 * without an else branch. Steps that carry a callback report success as a Boolean, and UploadData
 * and CallSignOut also pass a SignOutUseCase.API_RESULT.
 */
package com.valvovo.feature.onboarding.domain.usecase

sealed class SignOutAction {
    data object DataStillUploading : SignOutAction()
    data object NetWorkError : SignOutAction()
    data object SignOutFailed : SignOutAction()
    data class UploadData(
        val onResult: (Boolean, SignOutUseCase.API_RESULT) -> Unit
    ) : SignOutAction()

    data class CallSignOut(
        val onResult: (Boolean, SignOutUseCase.API_RESULT) -> Unit
    ) : SignOutAction()

    data class CancelPendingAPICalls(
        val onResult: (Boolean) -> Unit
    ) : SignOutAction()

    data class ClearLoginData(
        val onResult: (Boolean) -> Unit
    ) : SignOutAction()

    data object GoToSignInScreen : SignOutAction()

    data class ResetDatabase(
        val onResult: (Boolean) -> Unit
    ) : SignOutAction()
}
