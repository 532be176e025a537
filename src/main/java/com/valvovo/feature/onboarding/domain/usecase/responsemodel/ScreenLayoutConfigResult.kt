/*
 * Result of loading the screen layout config: slide images on success, or the raw Throwable on any
 * failure.
 */
package com.valvovo.feature.onboarding.domain.usecase.responsemodel

import com.valvovo.feature.onboarding.domain.model.OnboardingSlideImagesModel

sealed class ScreenLayoutConfigResult {
    data class Success(val data: OnboardingSlideImagesModel) : ScreenLayoutConfigResult()
    data class UnknownError(val exception: Throwable) : ScreenLayoutConfigResult()
}
