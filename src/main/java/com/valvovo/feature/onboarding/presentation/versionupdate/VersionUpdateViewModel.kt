/*
 * Sits between the update screen and two use cases. The store-selection question is passed
 * straight through and answered synchronously. The PIN check runs in viewModelScope, and its
 * outcome is published as a navigation event in a StateFlow that the activity collects.
 */
package com.valvovo.feature.onboarding.presentation.versionupdate

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvovo.feature.onboarding.domain.model.StoreUrl
import com.valvovo.feature.onboarding.domain.usecase.UserStatusUseCase
import com.valvovo.feature.onboarding.domain.usecase.VersionUpdateUseCase
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.ExistingUserPINStatusResult
import com.valvovo.feature.onboarding.domain.usecase.responsemodel.StoreAppSelectionRequirementResult
import com.valvovo.feature.onboarding.presentation.splash.NavigationEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VersionUpdateViewModel @Inject constructor(
  private val versionUpdateUseCase: VersionUpdateUseCase,
  private val userStatusUseCase: UserStatusUseCase
) : ViewModel() {

  // Navigation
  private val _navigationEvent = MutableStateFlow<NavigationEvent>(NavigationEvent.NoNavigation)
  /**
   * Starts as NoNavigation and holds only the latest value. A repeated equal event is not emitted
   * again, so calling checkPINAndNavigate twice with the same result navigates only once.
   */
  val navigationEvent: StateFlow<NavigationEvent> = _navigationEvent

  fun getStoreAppSelectionRequirement(appUrls: StoreUrl) : StoreAppSelectionRequirementResult {
    return versionUpdateUseCase.getStoreAppSelectionRequirement(appUrls)
  }

  fun checkPINAndNavigate() {

    // Running in viewModelScope lets the check outlive a rotation of the activity and cancels it
    // when the view model is cleared.
    viewModelScope.launch {
      // The when covers both results: PINExists leads to the PIN entry screen, and PINDoesNotExist
      // leads to the main screen.
      when (val result = userStatusUseCase.determineExistingUserPINStatusAndSaveAdminLoginData()) {
        is ExistingUserPINStatusResult.PINExists ->
          _navigationEvent.value = NavigationEvent.NavigateToInsertPin

        is ExistingUserPINStatusResult.PINDoesNotExist ->
          _navigationEvent.value = NavigationEvent.NavigateToMain
      }
    }
  }
}
