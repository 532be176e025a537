/*
 * Holds onboarding device data and is Serializable; its nested OnboardingImagesModel is
 * Serializable too, so the whole object can be serialized.
 */
package com.valvovo.feature.onboarding.domain.model

import java.io.Serializable

data class DeviceDataModel(
    val transactionId: Int?,
    val countryName: String?,
    val timeZone: String?,
    val privacyPolicyUrl: String?,
    val termsConditionUrl: String?,
    val onboardingImages: OnboardingImagesModel
): Serializable
