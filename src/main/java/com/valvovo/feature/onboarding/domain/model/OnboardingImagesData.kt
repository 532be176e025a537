/*
 * Holds landscape and portrait string lists that toJsonString writes out as a single JSON object.
 */
package com.valvovo.feature.onboarding.domain.model

import org.json.JSONArray
import org.json.JSONObject

data class OnboardingImagesData(
    val landscape: List<String>,
    val portrait: List<String>
) {
    fun toJsonString(): String {
        // Builds an object with LANDSCAPE and PORTRAIT arrays; if any exception is thrown while
        // building it, an empty string is returned instead.
        return try {
            JSONObject().apply {
                put("LANDSCAPE", JSONArray(landscape))
                put("PORTRAIT", JSONArray(portrait))
            }.toString()
        } catch (e: Exception) {
            ""
        }
    }
}
