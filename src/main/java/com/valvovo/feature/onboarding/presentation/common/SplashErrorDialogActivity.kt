/*
 * Shows a non-cancelable retry dialog while the splash view model decides where the app should go,
 * then hands off to another screen and finishes. onCreate builds and shows the dialog before
 * initializing the view model, then starts two collectors that run only while the activity is at
 * least STARTED. Network status dismisses the dialog when available and reshows it for new users
 * when offline, while navigation events route onward, feed expiration results back to the view
 * model, or rebuild the dialog. Both collectors share the alertDialog reference, and isNavigating
 * stops any further routing once a hand-off begins.
 */
package com.valvovo.feature.onboarding.presentation.common

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.valvovo.core.networking.NetworkMonitor
import com.valvovo.feature.onboarding.presentation.splash.NavigationEvent
import com.valvovo.feature.onboarding.presentation.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ActivitySplashErrorBinding

@AndroidEntryPoint
class SplashErrorDialogActivity : Hilt_SplashErrorDialogActivity() {

    private lateinit var binding: ActivitySplashErrorBinding
    private val splashViewModel: SplashViewModel by viewModels()
    private var alertDialog: AlertDialog? = null
    /**
     * Set once a screen hand-off starts and never reset, so at most one navigation happens per
     * activity instance.
     */
    private var isNavigating = false
    private val TAG = javaClass.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashErrorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupDialog()
        splashViewModel.initialize()
        observeNetwork()
        observeNavigation()
    }

    private fun setupDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle(getString(R.string.splash_error_dialog_activity_title))
        builder.setMessage(getString(R.string.splash_error_dialog_activity_message))
        // A null listener here is replaced in the show listener below.
        builder.setPositiveButton(getString(R.string.splash_error_dialog_activity_retry), null)
        alertDialog = builder.create()
        // Overriding the button's click listener after show stops the default auto-dismiss, so
        // pressing retry while offline leaves the dialog open.
        alertDialog?.setOnShowListener {
            val retryButton = alertDialog?.getButton(AlertDialog.BUTTON_POSITIVE)
            retryButton?.setOnClickListener {
                // Only reads the current status; pressing retry does not itself restart any
                // loading.
                if (splashViewModel.networkStatus.value == NetworkMonitor.Status.AVAILABLE) {
                    alertDialog?.dismiss()
                }
                // Otherwise, dialog remains visible, waiting for network
            }
        }

        // Shown before any network status arrives; a later AVAILABLE emission dismisses it.
        alertDialog?.show()
    }

    private fun observeNetwork() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity stops and starts again when it returns to
            // STARTED.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                splashViewModel.networkStatus.collect { status ->
                    when (status) {
                        NetworkMonitor.Status.AVAILABLE -> {
                            alertDialog?.dismiss()
                        }
                        NetworkMonitor.Status.UNAVAILABLE -> {
                            // Only show dialog for new users
                            if (splashViewModel.isNewUser()) {
                                alertDialog?.show()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun observeNavigation() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                splashViewModel.navigationEvent.collect { event ->
                    if (isNavigating) return@collect

                    when (event) {
                        is NavigationEvent.NavigateToOnboarding -> {
                            isNavigating = true
                            alertDialog?.dismiss()
                            activityNavigator.toOnBoardingActivity()
                            finish()
                        }
                        is NavigationEvent.NavigateToMain -> {
                            isNavigating = true
                            alertDialog?.dismiss()
                            activityNavigator.toMainActivity()
                            finish()
                        }
                        is NavigationEvent.NavigateToInsertPin -> {
                            isNavigating = true
                            alertDialog?.dismiss()
                            activityNavigator.toActivityInsertPin()
                            finish()
                        }
                        is NavigationEvent.ValidateAppExpiration -> {
                            val existingUserStatusModel = event.existingUserStatusModel
                            // Does not set isNavigating, so whatever event the view model emits
                            // after handling this result is still routed.
                            val appExpirationResult = appExpireManager.expire(
                                existingUserStatusModel.isActive,
                                existingUserStatusModel.isAppRemove,
                                existingUserStatusModel.loggedInUserName
                            )
                            splashViewModel.handleAppExpirationValidationResult(appExpirationResult)
                        }
                        // Both of these cases open the same onboarding screen.
                        NavigationEvent.NavigateToDataRestore, NavigationEvent.NavigateToSliders -> {
                            isNavigating = true
                            alertDialog?.dismiss()
                            activityNavigator.toOnBoardingActivity()
                            finish()
                        }
                        is NavigationEvent.NavigateToVersionUpdate -> {
                            // Only logs; the activity stays on screen and the dialog is left as it
                            // is.
                            Log.d(TAG, "Version update required")
                        }
                        is NavigationEvent.ShowError -> {
                            Log.e(TAG, "Error: ${event.resId}")
                            // Builds a fresh dialog and replaces alertDialog. If alertDialog is
                            // null, the comparison is false and nothing is rebuilt.
                            if (alertDialog?.isShowing == false) setupDialog()
                        }
                        NavigationEvent.NoInternet -> {
                            Log.d(TAG, "Still no internet")
                            if (alertDialog?.isShowing == false) setupDialog()
                        }
                        NavigationEvent.Loading, NavigationEvent.NoNavigation -> {
                            // No action needed
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog's window from outliving the activity, and clearing the
        // field makes the rebuild checks above skip.
        alertDialog?.dismiss()
        alertDialog = null
    }
}
