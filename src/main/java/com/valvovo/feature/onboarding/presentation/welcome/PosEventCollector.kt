/*
 * Collects one-off POS result events from the POS view model and turns each into a UI action. The
 * actions are starting the sales and setup download, switching welcome screens, launching the PIN
 * or main screen as a fresh task, showing the restore dialog, or reporting an error. Both
 * navigation events save profile data before the new activity starts.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import android.content.Intent
import android.util.Log
import com.norvenex.activity.ActivityInsertPin
import com.norvenex.models.Login
import com.norvenex.util.CommonMethod
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.SnackbarMessageType
import com.valvovo.feature.main.presentation.MainActivity
import com.valvovo.feature.onboarding.presentation.signIn.PosEvent

internal suspend fun collectPosEvents(fragment: WelcomeFragment) {
    fragment.posViewModel.resultEvent.collect { event ->
        when (event) {
            PosEvent.DownloadSalesInfoAndSoftwareSetupData -> {
                // The app key and location ID are read from the Login singleton when the event
                // arrives, not when collection starts.
                fragment.posViewModel.downloadSalesInfoAndSoftwareSetupData(
                    fragment.database,
                    Login.getInstance().appKey,
                    Login.getInstance().locationId
                )
            }

            PosEvent.NavigateToAddPos -> fragment.welcomeViewModel.showCreatePos()
            is PosEvent.NavigateToInsertPin -> {
                // Profile data is saved before the switch. CLEAR_TASK together with NEW_TASK
                // empties the current task, so Back cannot return to onboarding.
                fragment.saveProfileData()
                val intent = Intent(fragment.activity, ActivityInsertPin::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.activity?.startActivity(intent)
            }

            is PosEvent.NavigateToMain -> {
                // Unlike the PIN path, this also saves admin login data and explicitly finishes
                // the current activity after starting the main screen.
                fragment.posViewModel.saveAdminLoginData()
                fragment.saveProfileData()
                val intent = Intent(fragment.activity, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                fragment.activity?.startActivity(intent)
                fragment.activity?.finish()
            }

            is PosEvent.ShowError -> {
                // Showing the snackbar needs the fragment's binding root. If it throws, the
                // message is logged and shown as a toast instead, with the same text.
                try {
                    CustomSnackbar.show(
                        fragment.binding.root,
                        fragment.getString(event.errorResId),
                        SnackbarMessageType.ERROR,
                        isCloseable = true,
                        duration = 0
                    )
                } catch (e: Exception) {
                    Log.e(fragment.TAG, "observeSignInViewModel: ${e.message}")
                    CommonMethod.showToast(fragment.requireContext(), fragment.getString(event.errorResId))
                }
            }

            is PosEvent.ShowPosDataRestoreDialog -> fragment.showPosDataRestoreDialog()
            is PosEvent.NavigateBackToWelcome -> fragment.welcomeViewModel.backToWelcome()
        }
    }
}
