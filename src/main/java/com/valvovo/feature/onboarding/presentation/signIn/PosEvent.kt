/*
 * Signals for the sign-in screen: an error carrying a resource id, or a request to navigate,
 * download data or show the restore dialog.
 */
package com.valvovo.feature.onboarding.presentation.signIn

sealed class PosEvent {
    data class ShowError(val errorResId: Int) : PosEvent()
    
    data object NavigateToAddPos : PosEvent()

    data object NavigateToMain : PosEvent()

    data object DownloadSalesInfoAndSoftwareSetupData : PosEvent()

    data object NavigateBackToWelcome : PosEvent()

    data object NavigateToInsertPin : PosEvent()

    data object ShowPosDataRestoreDialog : PosEvent()
}
