/*
 * Decides where the splash screen sends the user at startup and publishes that choice as a
 * NavigationEvent StateFlow, together with a loading flag and the latest network status.
 * initialize starts a network observer and one coroutine that checks download state, then user
 * status, and then pre-authorization, version validation and PIN status as needed. Each use case
 * call runs on Dispatchers.IO. Existing users stop at ValidateAppExpiration, and the screen must
 * answer through handleAppExpirationValidationResult to move on. Errors or a timeout fall back to
 * onboarding or the PIN check.
 */
package com.valvovo.feature.onboarding.presentation.splash

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvovo.core.networking.NetworkMonitor
import com.valvovo.feature.onboarding.data.constants.Constants
import com.valvovo.feature.onboarding.domain.model.StoreUrl
import com.valvovo.feature.onboarding.domain.usecase.AuthorizationUseCase
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase
import com.valvovo.feature.onboarding.domain.usecase.VersionUpdateUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ExistingUserPINStatusResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.PreSigningAuthResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.UserStatusResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.VersionUpdateResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import dranetia.NCPOS.R

class SplashViewModel @Inject constructor(
    private val userStatusUseCase: UserStatusUseCase,
    private val versionUpdateUseCase: VersionUpdateUseCase,
    private val authorizationUseCase: AuthorizationUseCase,
    private val networkMonitor: NetworkMonitor
) : ViewModel() {

    val TAG: String = javaClass.simpleName

    /**
     * Starts as AVAILABLE, so reads made before the monitor's first emission treat the device as
     * online.
     */
    private val _networkStatus =
        MutableStateFlow<NetworkMonitor.Status>(NetworkMonitor.Status.AVAILABLE)
    val networkStatus: StateFlow<NetworkMonitor.Status> = _networkStatus

    /**
     * A StateFlow replays its last value to new collectors, so a handled event stays current until
     * resetNavigation replaces it with NoNavigation.
     */
    private val _navigationEvent =
        MutableStateFlow<NavigationEvent>(NavigationEvent.NoNavigation)
    val navigationEvent: StateFlow<NavigationEvent> = _navigationEvent

    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading

    private var isInitializationStarted = false

    /**
     * Repeat calls return at once, so the observer and the startup coroutine are each started only
     * once per ViewModel.
     */
    fun initialize() {
        if (isInitializationStarted) return
        observeNetwork()
        startInitializationFlow()
    }

    private fun observeNetwork() {
        networkMonitor.observe()
            .onEach { status -> _networkStatus.value = status }
            .launchIn(viewModelScope)
    }

    private fun startInitializationFlow() {
        // Set before the coroutine launches, so a call to initialize that arrives while startup is
        // still running is ignored.
        isInitializationStarted = true
        _isLoading.value = true
        viewModelScope.launch {
            try {
                // The 15 second limit applies only to the steps inside this block. withTimeout
                // throws TimeoutCancellationException, an Exception subtype, so a timeout reaches
                // the catch below like any other error.
                withTimeout(15000L) {
                    val downloadStatus = withContext(Dispatchers.IO) {
                        userStatusUseCase.isDownloadingFinished()
                    }
                    
                    // An unfinished sign-in download reloads the login data before routing to data
                    // restore. The return leaves the timeout block, which skips the user status
                    // check.
                    if (downloadStatus == Constants.DOWNLOAD_INCOMPLETE_SIGN_IN) {
                        withContext(Dispatchers.IO) {
                            userStatusUseCase.retrieveLoginData()
                        }
                        _navigationEvent.value = NavigationEvent.NavigateToDataRestore
                        _isLoading.value = false
                        return@withTimeout
                    }
                    
                    if (downloadStatus == Constants.DOWNLOAD_INCOMPLETE_REGISTRATION) {
                        _navigationEvent.value = NavigationEvent.NavigateToSliders
                        _isLoading.value = false
                        return@withTimeout
                    }

                    determineUserStatus()
                }
            } catch (e: Exception) {
                Log.e(TAG, "Initialization failed: ${e.message}")
                handleInitFailure()
            }
        }
    }

    /**
     * Every branch sets a navigation event. Only ExistingUser leaves isLoading true, because the
     * flow continues in handleAppExpirationValidationResult.
     */
    private suspend fun determineUserStatus() {
        val status = withContext(Dispatchers.IO) {
            userStatusUseCase.determineUserStatus()
        }
        when (status) {
            is UserStatusResult.NewUser -> {
                // A new user who is offline skips pre-authorization and goes straight to
                // onboarding. Any other network status goes through preAuth first.
                if (networkStatus.value != NetworkMonitor.Status.AVAILABLE) {
                    _navigationEvent.value = NavigationEvent.NavigateToOnboarding
                    _isLoading.value = false
                } else {
                    initializePreAuth(isNewUser = true)
                }
            }
            is UserStatusResult.ExistingUser -> {
                _navigationEvent.value = NavigationEvent.ValidateAppExpiration(status.existingUserStatusModel)
            }
            is UserStatusResult.Failure -> {
                _navigationEvent.value = NavigationEvent.ShowError(status.resId)
                _isLoading.value = false
            }
        }
    }

    /**
     * Any result other than GrantAuth, including every failure type, shows the generic error
     * string.
     */
    private suspend fun initializePreAuth(isNewUser: Boolean) {
        val result = withContext(Dispatchers.IO) {
            authorizationUseCase.preAuth()
        }
        when (result) {
            is PreSigningAuthResult.GrantAuth -> {
                if (isNewUser) {
                    _navigationEvent.value = NavigationEvent.NavigateToOnboarding
                    _isLoading.value = false
                } else {
                    // Existing users are granted access and then pass through version validation
                    // before the PIN check.
                    validateAppVersion(isNewUser = false)
                }
            }
            else -> {
                _navigationEvent.value = NavigationEvent.ShowError(R.string.api_error_handler_something_went_wrong_please_try_later)
                _isLoading.value = false
            }
        }
    }

    private suspend fun validateAppVersion(isNewUser: Boolean) {
        val result = withContext(Dispatchers.IO) {
            versionUpdateUseCase.performVersionValidation()
        }
        when (result) {
            is VersionUpdateResult.NoUpdate -> {
                // An ExistingUser result continues to checkPINAndNavigate. Any result that is
                // neither NoUpdate nor Update also falls through to the PIN check.
                if (isNewUser) _navigationEvent.value = NavigationEvent.NavigateToOnboarding
                else checkPINAndNavigate()
            }
            is VersionUpdateResult.Update -> {
                // A null isForceUpdate is treated as an optional update.
                setNavigationToVersionUpdate(
                    result.isForceUpdate ?: false,
                    result.latestVersion,
                    result.versionNote,
                    isNewUser,
                    result.storeUrls
                )
                _isLoading.value = false
            }
            else -> checkPINAndNavigate()
        }
    }

    /**
     * Also stores admin login data as part of the use case call. Either result turns off loading
     * afterwards.
     */
    private suspend fun checkPINAndNavigate() {
        when (withContext(Dispatchers.IO) { 
            userStatusUseCase.determineExistingUserPINStatusAndSaveAdminLoginData() 
        }) {
            is ExistingUserPINStatusResult.PINExists -> _navigationEvent.value = NavigationEvent.NavigateToInsertPin
            is ExistingUserPINStatusResult.PINDoesNotExist -> _navigationEvent.value = NavigationEvent.NavigateToMain
        }
        _isLoading.value = false
    }

    /**
     * Called by the screen after it handles ValidateAppExpiration. This work runs in the caller's
     * coroutine, outside the startup timeout and try block.
     */
    suspend fun handleAppExpirationValidationResult(isAppExpired: Boolean) {
        if (isAppExpired) {
            _navigationEvent.value = NavigationEvent.NoNavigation
            _isLoading.value = false
        } else {
            // Only UNAVAILABLE skips the new version check. Any other status, including the
            // initial AVAILABLE, queries isNewVersionAvailableForUser.
            when (networkStatus.value) {
                NetworkMonitor.Status.UNAVAILABLE -> checkPINAndNavigate()
                else -> {
                    val newVersionAvailable = withContext(Dispatchers.IO) {
                        userStatusUseCase.isNewVersionAvailableForUser()
                    }
                    // When a new version is available, the flow goes preAuth, then version
                    // validation, then the PIN check.
                    if (newVersionAvailable) initializePreAuth(isNewUser = false)
                    else checkPINAndNavigate()
                }
            }
        }
    }

    /**
     * handleInitFailure is not a suspend function, so the PIN check runs in a new coroutine. That
     * coroutine has no timeout and no catch of its own.
     */
    private fun handleInitFailure() {
        _isLoading.value = false
        if (isNewUser()) _navigationEvent.value = NavigationEvent.NavigateToOnboarding
        else viewModelScope.launch { checkPINAndNavigate() }
    }

    private fun setNavigationToVersionUpdate(
        isForceUpdate: Boolean,
        latestVersion: String?,
        versionNote: String?,
        isNewUser: Boolean,
        appUrls: StoreUrl?
    ) {
        // A missing latest version becomes an empty string, and missing store URLs become a
        // default StoreUrl().
        _navigationEvent.value = NavigationEvent.NavigateToVersionUpdate(isForceUpdate, latestVersion ?: "", versionNote, appUrls ?: StoreUrl())
    }

    fun resetNavigation () { _navigationEvent.value = NavigationEvent.NoNavigation }

    /**
     * Called synchronously on the caller's thread, unlike the other use case calls, which run on
     * Dispatchers.IO.
     */
    fun isNewUser(): Boolean = userStatusUseCase.isNewUser()
}
