/*
 * Models one feature with a required key, an optional name, an integer enabled flag defaulting to
 * 1, and a last value.
 */
package com.valvovo.feature.apiFeaturesControll.domain.model

data class APIFeatureDTO (
    val key: String,
    val name: String? = "",
    var isEnabled: Int = 1,
    var lastValue: Int? = 0
)
