/*
 * Immutable toolbar settings; defaults hide the action bar, back button and action.
 */
package com.valvovo.feature.onboarding.presentation.onBoardingToolbar

data class ToolbarState(
    val actionBarVisible: Boolean = false,
    val title: String = "",
    val isBackEnabled: Boolean = false,
    val actionVisible: Boolean = false
)
