/*
 * Runs the onboarding welcome flow. On creation it publishes a fixed string-and-number version
 * pair, starts tracking connectivity and runs a version check, reporting each outcome as a
 * WelcomeState event. Connectivity changes are mirrored into currentNetworkStatus, which gates
 * device-data registration and the manual network re-check. A successful registration stores the
 * model in deviceData and emits SaveData carrying the caller's next step. A separate StateFlow
 * holds which auth screen is shown, changed only by the show and hide methods.
 */
package com.valvovo.feature.onboarding.presentation.welcome

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvovo.core.networking.NetworkMonitor
import com.valvovo.feature.onboarding.domain.model.DeviceDataModel
import com.valvovo.feature.onboarding.domain.model.StoreUrl
import com.valvovo.feature.onboarding.domain.usecase.DeviceDataUseCase
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase
import com.valvovo.feature.onboarding.domain.usecase.VersionUpdateUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.DeviceDataResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.StoreAppSelectionRequirementResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.VersionUpdateResult

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import dranetia.NCPOS.R

class WelcomeViewModel @Inject constructor(
    private val deviceDataUseCase: DeviceDataUseCase,
    private val versionUpdateUseCase: VersionUpdateUseCase,
    private val userStatusUseCase: UserStatusUseCase,
    private val networkMonitor: NetworkMonitor
    ) : ViewModel() {

    private val TAG = javaClass.simpleName

    /**
     * Replay of one means a collector that subscribes after init still receives the version pair.
     */
    private val _appVersion = MutableSharedFlow<Pair<String, Int>>(replay = 1)
    val appVersion: SharedFlow<Pair<String, Int>> = _appVersion.asSharedFlow()

    /**
     * With no replay or buffer, events emitted while nobody collects are dropped, and emit
     * suspends until every current collector has taken the event.
     */
    private val _welcomeState = MutableSharedFlow<WelcomeState>()
    val welcomeState: SharedFlow<WelcomeState> = _welcomeState.asSharedFlow()

    private val _currentScreen = MutableStateFlow(AuthScreen.WELCOME)
    val currentScreen: StateFlow<AuthScreen> = _currentScreen

    private val _deviceData = MutableStateFlow<DeviceDataModel?>(null)
    val deviceData: StateFlow<DeviceDataModel?> = _deviceData.asStateFlow()

    private val _networkStatus = MutableSharedFlow<NetworkMonitor.Status>()
    val networkStatus: SharedFlow<NetworkMonitor.Status> = _networkStatus.asSharedFlow()

    /**
     * Starts as AVAILABLE, so actions are allowed until the monitor reports otherwise.
     */
    private var currentNetworkStatus: NetworkMonitor.Status = NetworkMonitor.Status.AVAILABLE

    /**
     * Set true as soon as a device-data request starts and reset to false on every unsuccessful
     * outcome, so it stays true only after success or while a request is running.
     */
    var deviceDataFetched = false

    init {
        viewModelScope.launch {
            _appVersion.emit(Pair("117.4", 3235))
        }
        observeNetwork()
        validateAppVersion()
    }

    private fun observeNetwork() {
        // Each reported status is stored and re-emitted in its own child coroutine, so the network
        // checks below read whatever status was stored last.
        networkMonitor.observe().onEach {
            viewModelScope.launch {
                currentNetworkStatus = it
                _networkStatus.emit(it)
            }
        }.launchIn(viewModelScope)
    }

    /**
     * When the last known status is available this emits nothing, so it only repeats the offline
     * signal for the UI.
     */
    fun verifyNetworkStatus() {
        if (currentNetworkStatus == NetworkMonitor.Status.UNAVAILABLE) {
            viewModelScope.launch {
                _networkStatus.emit(NetworkMonitor.Status.UNAVAILABLE)
            }
        }
    }

    fun validateAppVersion() {
        viewModelScope.launch {
            try {
                // Loading is always emitted before any outcome, including the exception path.
                _welcomeState.emit(WelcomeState.Loading)
                when (val result = versionUpdateUseCase.performVersionValidation()) {
                    is VersionUpdateResult.NoUpdate -> {
                        _welcomeState.emit(WelcomeState.NoNavigation)
                    }
                    is VersionUpdateResult.Update -> {
                        // Null fields fall back to defaults: the force flag becomes false and the
                        // store urls become a default StoreUrl.
                        _welcomeState.emit(WelcomeState.Update(
                            result.isForceUpdate ?: false,
                            result.latestVersion ?: "",
                            result.versionNote,
                            result.storeUrls ?: StoreUrl()
                        ))
                    }
                    is VersionUpdateResult.Failure -> {
                        // The error is followed by NoNavigation, so observers waiting for a
                        // navigation decision still get one after a failure.
                        _welcomeState.emit(WelcomeState.ShowError(result.resId))
                        _welcomeState.emit(WelcomeState.NoNavigation)
                    }
                    // Unauthorized is handled the same as having no update.
                    VersionUpdateResult.Unauthorized -> _welcomeState.emit(WelcomeState.NoNavigation)
                    VersionUpdateResult.NoInternet -> _welcomeState.emit(WelcomeState.NoInternet)
                }
            } catch (e: Exception) {
                // Any exception from the check gets the generic retry-later message, then
                // NoNavigation, matching the Failure branch.
                _welcomeState.emit(WelcomeState.ShowError(R.string.api_error_handler_something_went_wrong_please_try_later))
                _welcomeState.emit(WelcomeState.NoNavigation)
            }
        }
    }


    fun getStoreAppSelectionRequirement(appUrls: StoreUrl) : StoreAppSelectionRequirementResult {
           return versionUpdateUseCase.getStoreAppSelectionRequirement(appUrls)
    }



    fun setDeviceData(context: Context, screenSize: String, nextStep: WelcomeState) {
        // When offline it returns before emitting anything, not even Loading.
        if (currentNetworkStatus == NetworkMonitor.Status.UNAVAILABLE) return
        viewModelScope.launch {
            deviceDataFetched = true
            _welcomeState.emit(WelcomeState.Loading)
            try {
                when (val result = deviceDataUseCase.setDeviceData(context, screenSize)) {
                    is DeviceDataResult.Success -> {
                        _deviceData.value = result.deviceData
                        // SaveData carries nextStep, so the screen continues with the step it
                        // asked for once the data is saved.
                        _welcomeState.emit(WelcomeState.SaveData(result.deviceData, nextStep))
                    }
                    is DeviceDataResult.Failure -> {
                        deviceDataFetched = false
                        _welcomeState.emit(WelcomeState.ShowError(result.resId))
                    }
                    DeviceDataResult.Unauthorized -> {
                        deviceDataFetched = false
                        // Unauthorized uses the contact-support message instead of the resource id
                        // from the result, which only Failure supplies.
                        _welcomeState.emit(WelcomeState.ShowError(R.string.api_error_handler_something_went_wrong_contact_support))
                    }
                    DeviceDataResult.NoInternet -> {
                        deviceDataFetched = false
                        // No internet is reported on the network flow instead of as a WelcomeState
                        // error.
                        _networkStatus.emit(NetworkMonitor.Status.UNAVAILABLE)
                    }
                }
            } catch (e: Exception) {
                deviceDataFetched = false
                _welcomeState.emit(WelcomeState.ShowError(R.string.api_error_handler_something_went_wrong_please_try_later))
            }
        }
    }

    /**
     * Delegates synchronously to the use case and returns its string unchanged.
     */
    fun isDownloadFinished() : String {
        return userStatusUseCase.isDownloadingFinished()
    }

    /**
     * StateFlow only notifies on a change of value, so calling a show method for the screen
     * already shown emits nothing.
     */
    fun showSignIn() {
        _currentScreen.value = AuthScreen.SIGN_IN
    }

    fun showForgotPassword() {
        _currentScreen.value = AuthScreen.FORGOT_PASSWORD
    }

    fun showPosSelection() {
        _currentScreen.value = AuthScreen.POS_SELECTION
    }

    fun showCreatePos() {
        _currentScreen.value = AuthScreen.POS_CREATION
    }

    fun showRegistration() {
        _currentScreen.value = AuthScreen.REGISTRATION
    }

    fun backToWelcome() {
        _currentScreen.value = AuthScreen.WELCOME
    }

    fun hideScreen() {
        _currentScreen.value = AuthScreen.NO_SCREEN
    }

    /**
     * Emits the given state from a coroutine, so this returns before collectors receive it.
     */
    fun setNextStep(nextStep: WelcomeState) {
        viewModelScope.launch {
            _welcomeState.emit(nextStep)
        }
    }
}
