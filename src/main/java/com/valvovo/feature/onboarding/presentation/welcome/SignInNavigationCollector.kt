/*
 * Turns each sign-in navigation event into either a screen change inside the welcome flow or the
 * launch of a new activity. Shop selection, back-to-welcome and forgot-password events only call
 * the welcome view model to switch screens. Insert-pin and main events save profile data first,
 * then start their activity as a new task that replaces the current one. Error events show a
 * closeable error snackbar with the event's string resource.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import android.content.Intent
import android.util.Log

import com.norvenex.activity.ActivityInsertPin
import com.norvenex.util.CommonMethod
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.SnackbarMessageType
import com.valvovo.feature.main.presentation.MainActivity
import com.valvovo.feature.onboarding.presentation.signIn.SignInNavigationEvent

import kotlinx.coroutines.flow.FlowCollector

internal class SignInNavigationCollector(
    private val fragment: WelcomeFragment,
) : FlowCollector<SignInNavigationEvent> {
    override suspend fun emit(event: SignInNavigationEvent) {
        when (event) {
            is SignInNavigationEvent.NavigateToShopSelection -> {
                fragment.welcomeViewModel.showPosSelection()
            }

            is SignInNavigationEvent.NavigateBackToWelcome -> {
                fragment.welcomeViewModel.backToWelcome()
            }

            is SignInNavigationEvent.NavigateToInsertPin -> {
                // Profile data is saved before launching because the clear-task flag removes the
                // existing task's activities, this fragment's host included.
                fragment.saveProfileData()
                // If the fragment is detached, activity is null and nothing starts, though profile
                // data has already been saved.
                Intent(fragment.activity, ActivityInsertPin::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }.also { fragment.activity?.startActivity(it) }
            }

            is SignInNavigationEvent.NavigateToMain -> {
                fragment.saveProfileData()
                Intent(fragment.activity, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }.also { fragment.activity?.startActivity(it) }
                // The host activity is also finished explicitly here; the insert-pin branch relies
                // on the flags alone.
                fragment.activity?.finish()
            }

            is SignInNavigationEvent.ShowError -> {
                // If showing the snackbar throws, the exception message is logged and the same
                // error text falls back to a toast.
                try {
                    CustomSnackbar.show(
                        fragment.binding.root,
                        fragment.getString(event.errorResId),
                        SnackbarMessageType.ERROR,
                        isCloseable = true,
                        duration = 0,
                    )
                } catch (ex: Exception) {
                    Log.e(fragment.TAG, "observeSignInViewModel: ${ex.message}")
                    CommonMethod.showToast(
                        fragment.requireContext(),
                        fragment.getString(event.errorResId),
                    )
                }
            }

            SignInNavigationEvent.NavigateToForgotPassword -> {
                fragment.welcomeViewModel.showForgotPassword()
            }
        }
    }
}
