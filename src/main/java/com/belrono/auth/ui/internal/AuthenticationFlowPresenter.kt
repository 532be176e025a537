/*
 * Turns auth state callbacks into screen states. Each listener method replaces the value of one
 * shared state flow, and the screen observes that flow through a view model. Nothing is shown
 * until the first callback touches the flow. That first access creates the flow and asks the UI
 * controller to show the screen. hide cancels the coroutine scope and hides the UI.
 */
package com.belrono.auth.ui.internal

import com.belrono.auth.core.AuthInstructions
import com.belrono.auth.ui.MonitoringEvents
import com.belrono.auth.ui.TeyaAuthUi
import com.belrono.kmp.uicontroller.UiController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class AuthenticationFlowPresenter(
    private val isAccountOwner: Boolean,
    private val overrideDefaultFlowTitle: String?,
    private val monitoringEvents: MonitoringEvents?,
    private val uiController: UiController,
    private val isProductionEnv: Boolean
) : TeyaAuthUi {

  /**
   * Main.immediate runs coroutines started on the main thread at once instead of waiting for a
   * redispatch.
   */
  private val scope by lazy { CoroutineScope(Dispatchers.Main.immediate) }

  // The UI is shown the first time the state flow is accessed
  private val uiFlowState by lazy {
    // Starts as Loading, but the callback that triggers this creation overwrites it straight away.
    MutableStateFlow<AuthFlowState>(AuthFlowState.Loading).also {
      uiController.showUi {
        AuthenticationFlowScreen(vm)
      }
    }
  }

  /**
   * The view model shares the presenter's state flow and scope, so state changes and the
   * cancellation in hide reach it.
   */
  private val vm: AuthFlowViewModel by lazy { AuthFlowViewModel(uiFlowState, monitoringEvents, scope, isAccountOwner, overrideDefaultFlowTitle, isProductionEnv) }


  override fun onPreInstructions(onPreInstructionsFinished: () -> Unit) {
    // The previous state is ignored here, as in every callback below, so each call replaces it
    // outright.
    uiFlowState.update {
      AuthFlowState.PreInstructions(onPreInstructionsFinished)
    }
  }

  override fun onLoading() {
    uiFlowState.update { AuthFlowState.Loading }
  }

  override fun onAuthInstructions(instructions: AuthInstructions) {
    uiFlowState.update { AuthFlowState.AuthInstructions(instructions) }
  }

  override fun onNetworkConnectionFailed(onRetry: () -> Unit, onCancel: () -> Unit) {
    uiFlowState.update { AuthFlowState.NetworkError(onRetry, onCancel) }
  }

  override fun hide() {
    // Cancelling first stops the view model's coroutines before the screen is removed.
    scope.cancel()
    uiController.hideUi()
  }
}
