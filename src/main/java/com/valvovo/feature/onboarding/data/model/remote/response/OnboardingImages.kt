/*
 * Holds the landscape and portrait onboarding image lists, read from uppercase JSON keys.
 */
package com.valvovo.feature.onboarding.data.model.remote.response

import com.google.gson.annotations.SerializedName

data class OnboardingImages(
    @SerializedName("LANDSCAPE") val landscape: List<String>,
    @SerializedName("PORTRAIT") val portrait: List<String>
)
