/*
 * UI state for picking a screen layout and orientation, holding both option lists, the current
 * choices, loading and error status.
 */
package com.valvovo.feature.onboarding.presentation.onboardingSlider.screenLayoutSelector

import com.valvovo.feature.onboarding.domain.model.ScreenLayoutChangeModel

/**
 * Until the user chooses, the selections default to "Img_List" and "1", and both flags stay false.
 */
data class ScreenLayoutState(
    val isLoading: Boolean = false,
    val layoutItems: List<ScreenLayoutChangeModel> = emptyList(),
    val orientationItems: List<ScreenLayoutChangeModel> = emptyList(),

    val selectedLayoutType: String = "Img_List",
    val selectedOrientationType: String = "1",

    val errorMessage: String? = null,
    val hasUserSelectedLayout: Boolean = false,
    val hasUserSelectedOrientation: Boolean = false,
)
