/*
 * Runs the launch screen: it keeps a splash visible, loads profile data and base setup off the
 * main thread, and then lets SplashViewModel decide where the app goes. onCreate starts two
 * lifecycle-bound collectors, one for network status and one for navigation events, and then
 * launches the background setup. The navigation collector turns each event into a call on
 * activityNavigator. The app-expiration event is different: its result is sent back to the
 * ViewModel through handleAppExpirationValidationResult. Dual display setup needs both a finished
 * setup and a started activity, so it runs from the setup coroutine if the activity is already
 * started, and from every later onStart.
 */
package com.valvovo.feature.onboarding.presentation.splash

import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.norvenex.dualDisplay.DualDisplayManager
import com.norvenex.util.CommonMethod
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.ProfileData
import com.norvenex.util.SnackbarMessageType
import com.valvovo.core.networking.APIMainControllerKT
import com.valvovo.core.networking.NetworkMonitor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.ActivitySplashScreenBinding
import dranetia.shreyans.managers.AppExpireManager
import javax.inject.Inject

/**
 * Displays a splash screen while performing background setup and then
 * navigates to the appropriate entry point of the app via ViewModel-driven
 * navigation events.
 */
@AndroidEntryPoint
class SplashScreenActivity : Hilt_SplashScreenActivity(), AppExpireManager.Listener {

    companion object {
        /**
         * Minimum time, in milliseconds counted from onCreate, that a navigation waits on pre-31
         * devices so the logo animation can play. For example, an event that arrives at 600 ms is
         * held a further 900 ms.
         */
        private const val ANIMATION_DURATION_LEGACY = 1500L // For APIs < 31
    }

    private lateinit var binding: ActivitySplashScreenBinding
    private val splashViewModel: SplashViewModel by viewModels()
    /**
     * Set on the main thread once the background setup has returned. onStart checks it so that
     * dual display setup never runs before setProfileData and init have finished.
     */
    private var isBaseInitDone = false
    /**
     * The system splash keep-on-screen condition reads this flag. Only the ShowError branch clears
     * it.
     */
    private var keepSystemSplash = true

    @Inject
    lateinit var apiMainControllerKT: APIMainControllerKT

    /**
     * Captured first thing in onCreate, so the legacy minimum-duration check counts from activity
     * creation, not from when an event arrives.
     */
    private var splashStartTime: Long = 0
    private val TAG = "SplashScreenActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        splashStartTime = System.currentTimeMillis()

        // For Android 12+ (API 31+), keep the system splash screen visible
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The condition stays true until an error is shown, so otherwise the system splash
            // stays up until another activity replaces this one. The splash library needs this
            // call before super.onCreate.
            installSplashScreen().setKeepOnScreenCondition { keepSystemSplash }
        }

        binding = ActivitySplashScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        // Only start animation for older APIs, Android 12+ uses the splash screen API
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            setupSplashAnimation()
        }

        // Registered here and removed in onDestroy, so this activity gets the expire manager's
        // callbacks only while it exists.
        appExpireManager.setListener(this)
        apiMainControllerKT.enableAllApiCalls()
        // Both collectors use repeatOnLifecycle, so they collect only while the activity is at
        // least STARTED. They stop below that state and start again each time it returns.
        observeNetwork()
        observeNavigation()

        lifecycleScope.launch {
            // setProfileData and init run on the IO dispatcher. The lines after this block run
            // back on the main thread, and only after both calls have returned.
            withContext(Dispatchers.IO) {
                setProfileData()
                init(this@SplashScreenActivity)
            }
            isBaseInitDone = true
            // The ViewModel is not initialised until the profile and base setup are complete.
            splashViewModel.initialize()

            // If setup finishes while the activity is stopped, dual display setup is left to the
            // next onStart, which then sees isBaseInitDone as true.
            if (this@SplashScreenActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                setupDualDisplay()
            }
        }
    }

    private fun setupSplashAnimation() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // For API < 24: Use Compat version of animated vector drawable
            val drawable = AnimatedVectorDrawableCompat.create(this, R.drawable.dranetia_splash_animation)
            // create can return null, and in that case the logo image is left unchanged.
            if (drawable != null) {
                binding.ivSplashLogo.setImageDrawable(drawable)
                // Both branches start the animation inside post, so it begins after the view has
                // been queued for layout. The safe cast skips start if the drawable is not
                // Animatable.
                binding.ivSplashLogo.post {
                    (binding.ivSplashLogo.drawable as? Animatable)?.start()
                }
            }
        } else {
            // For API 24 to 30: Use the standard animated vector drawable
            binding.ivSplashLogo.setImageResource(R.drawable.dranetia_splash_animation)
            binding.ivSplashLogo.post {
                (binding.ivSplashLogo.drawable as? Animatable)?.start()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        if (isBaseInitDone) {
            setupDualDisplay()
        }
    }

    private fun setupDualDisplay() {
        // Only a dualDisplay value of exactly 1 triggers setup. Each call builds a new
        // DualDisplayManager and calls its create step before its resume step.
        if (ProfileData.getInstance().dualDisplay == 1) {
            val dualDisplayManager = DualDisplayManager(this)
            dualDisplayManager.callOnCreate()
            dualDisplayManager.callInOnResume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appExpireManager.removeListener(this)
    }

    private fun observeNetwork() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                splashViewModel.networkStatus.collect { status ->
                    when (status) {
                        NetworkMonitor.Status.AVAILABLE -> {
                            // The app flow is driven by the ViewModel, so we just wait.
                        }

                        NetworkMonitor.Status.UNAVAILABLE -> {
                            // When the network is lost, only new users are sent to the error
                            // dialog. Existing users get no reaction here.
                            if (splashViewModel.isNewUser()) {
                                activityNavigator.toErrorDialogActivity()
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
                launch {
                    splashViewModel.navigationEvent.collect { event ->
                        when (event) {
                            is NavigationEvent.Loading, is NavigationEvent.NoNavigation -> {
                                // No action needed, the splash screen is already visible.
                            }
                            else -> {
                                // For other events, ensure a minimum duration.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                                    // For older APIs, keep the splash animation visible for its full duration
                                    val elapsedTime = System.currentTimeMillis() - splashStartTime
                                    // Applies below API 31 only. If 1500 ms or more have already
                                    // passed since creation, the event proceeds with no delay.
                                    if (elapsedTime < ANIMATION_DURATION_LEGACY) {
                                        delay(ANIMATION_DURATION_LEGACY - elapsedTime)
                                    }
                                }

                                when (event) {
                                    is NavigationEvent.NavigateToOnboarding -> {
                                        activityNavigator.toOnBoardingActivity()
                                    }
                                    is NavigationEvent.NavigateToMain -> {
                                        activityNavigator.toMainActivity()
                                    }
                                    is NavigationEvent.NavigateToInsertPin -> {
                                        activityNavigator.toActivityInsertPin()
                                    }
                                    is NavigationEvent.ValidateAppExpiration -> {
                                        // The existing-user status fields carried by the event go
                                        // to the expire manager. Its boolean answer is handed back
                                        // so the ViewModel can choose the next event.
                                        val isExpired = appExpireManager.expire(
                                            event.existingUserStatusModel.isActive,
                                            event.existingUserStatusModel.isAppRemove,
                                            event.existingUserStatusModel.loggedInUserName
                                        )
                                        splashViewModel.handleAppExpirationValidationResult(isExpired)
                                    }
                                    is NavigationEvent.NavigateToVersionUpdate -> {
                                        activityNavigator.toAppUpdateActivity(
                                            event.latestVersion,
                                            event.isForceUpdate,
                                            event.versionNote,
                                            event.appUrls,
                                            profileData.orientation
                                        )
                                        // Unlike the onboarding, main and PIN branches, these
                                        // three branches reset the ViewModel's navigation state
                                        // after starting the next screen.
                                        splashViewModel.resetNavigation()
                                    }
                                    is NavigationEvent.NavigateToDataRestore -> {
                                        activityNavigator.toOnBoardingActivity()
                                        splashViewModel.resetNavigation()
                                    }
                                    is NavigationEvent.NavigateToSliders -> {
                                        activityNavigator.toOnBoardingActivity()
                                        splashViewModel.resetNavigation()
                                    }
                                    is NavigationEvent.ShowError -> {
                                        // On Android 12+, clearing this ends the keep-on-screen
                                        // condition, so the system splash can dismiss and the
                                        // snackbar on this layout becomes visible.
                                        keepSystemSplash = false
                                        try {
                                            CustomSnackbar.show(binding.root, baseContext.getString(event.resId),
                                                SnackbarMessageType.ERROR, null, true, 0
                                            )
                                        } catch (e: Exception) {
                                            // If the snackbar throws, the same string resource is
                                            // shown as a toast instead and the exception message
                                            // is logged.
                                            CommonMethod.showToast(baseContext, event.resId)
                                            Log.e(TAG, "Splash Screen " + e.message)
                                        }
                                    }

                                    NavigationEvent.NoNavigation -> {}
                                    NavigationEvent.NoInternet -> {}
                                    NavigationEvent.Loading -> {}
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Neither of these expiry callbacks does anything on this screen.
     */
    override fun appOnActive() {}
    override fun logOut() {}
    /**
     * Reports whether the given name equals this activity's fully qualified class name. A null
     * argument never matches.
     */
    override fun checkDisplayingActivity(activityToNavigate: String?): Boolean {
        Log.i("qwe1212", "checkDisplayingActivity: ${javaClass.name} - $activityToNavigate")
        return javaClass.name == activityToNavigate
    }
}
