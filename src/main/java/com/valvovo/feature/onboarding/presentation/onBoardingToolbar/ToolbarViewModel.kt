/*
 * Holds the current toolbar settings as a StateFlow for observers, along with a replaceable
 * back-button callback.
 */
package com.valvovo.feature.onboarding.presentation.onBoardingToolbar

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ToolbarViewModel @Inject constructor() : ViewModel() {
    private val _toolbarState = MutableStateFlow(ToolbarState())
    val toolbarState: StateFlow<ToolbarState> = _toolbarState
    /**
     * Nullable, so callers must null-check before invoking.
     */
    var backButtonClickListener: (() -> Unit)? = null

    fun setToolbar(
        actionBarVisible: Boolean = false,
        title: String,
        isBackEnabled: Boolean = false,
        actionVisible: Boolean = false
    ) {
        // Each call replaces the whole state, so any argument left out resets to false rather than
        // keeping its previous value.
        _toolbarState.value = ToolbarState(actionBarVisible, title, isBackEnabled, actionVisible)
    }

    fun updateBackButtonClickListener(listener: (() -> Unit)?) {
        backButtonClickListener = listener
    }
}
