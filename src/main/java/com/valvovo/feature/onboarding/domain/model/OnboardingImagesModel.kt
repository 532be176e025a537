/*
 * A Serializable pair of landscape and portrait string lists, used as a field of DeviceDataModel.
 */
package com.valvovo.feature.onboarding.domain.model

import java.io.Serializable

data class OnboardingImagesModel(
    val landscape: List<String>,
    val portrait: List<String>
): Serializable
