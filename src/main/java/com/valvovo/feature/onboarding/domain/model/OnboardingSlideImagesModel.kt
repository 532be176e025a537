/*
 * Holds portrait and landscape image lists with portrait declared first, so positional
 * construction differs from OnboardingImagesModel.
 */
package com.valvovo.feature.onboarding.domain.model

data class OnboardingSlideImagesModel(
    val portraitImages: List<String>,
    val landscapeImages: List<String>
)
