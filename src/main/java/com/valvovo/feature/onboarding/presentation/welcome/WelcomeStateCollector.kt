/*
 * Acts on each welcome state the fragment receives. Errors go to the device-data error handler,
 * and save-data passes its next step to the welcome view model. Sign-in checks network status,
 * then starts sign-in with the device data's transaction id. Update opens the update dialog, while
 * loading, no-navigation and no-internet do nothing. Registration is gated by a retry counter
 * shared through a mutable int box.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import com.norvenex.util.CustomSnackbar
import com.norvenex.util.SnackbarMessageType

import kotlinx.coroutines.flow.FlowCollector

import kotlin.jvm.internal.Ref

import dranetia.NCPOS.R

internal class WelcomeStateCollector(
    private val fragment: WelcomeFragment,
    private val maxRetry: Ref.IntRef,
) : FlowCollector<WelcomeState> {
    override suspend fun emit(value: WelcomeState) {
        when (value) {
            is WelcomeState.ShowError -> {
                fragment.handleDeviceDataError(value.resId)
            }

            is WelcomeState.Loading -> { }

            is WelcomeState.NoNavigation -> { }

            is WelcomeState.SaveData -> {
                fragment.welcomeViewModel.setNextStep(value.nextStep)
            }

            is WelcomeState.NoInternet -> { }

            WelcomeState.SignIn -> {
                fragment.welcomeViewModel.verifyNetworkStatus()
                // The transaction id is null when no device data is held, and that null is passed
                // on as is.
                fragment.signInViewModel.onSignInClicked(
                    fragment.welcomeViewModel.deviceData.value?.transactionId,
                )
            }

            is WelcomeState.Update -> {
                fragment.showAppUpdateDialog(
                    value.latestVersion,
                    value.versionNote,
                    value.isForceUpdate,
                    value.appUrls,
                )
            }

            WelcomeState.Registration -> {
                // Sign-up is retried once; later attempts only show an error.
                if (maxRetry.element == 0) {
                    // First registration with element 0 raises it to 1 and calls sign-up; each
                    // later one sees 1 and shows the snackbar, because nothing here resets it.
                    maxRetry.element++
                    fragment.handleSignUpClick()
                } else {
                    CustomSnackbar.show(
                        fragment.binding.root,
                        fragment.getString(R.string.welcome_fragment_something_went_wrong),
                        SnackbarMessageType.ERROR,
                        isCloseable = true,
                        duration = 0,
                    )
                }
            }
        }
    }
}
