/*
 * Result of loading onboarding slider images: either the images together with a tablet flag, or an
 * error message string.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.domain.model.OnboardingSlideImagesModel

sealed class OnboardingSliderDataResult {
    data class Success(val images: OnboardingSlideImagesModel, val isTablet: Boolean) : OnboardingSliderDataResult()
    data class Error(val message: String) : OnboardingSliderDataResult()
}
