/*
 * Carries whether a discount exceeded its limit, plus the allowed maximum.
 */
package com.valvovo.feature.home.domain.usecase

data class DiscountValidationResult(
    val isExceeded: Boolean,
    val allowedMaxDiscount: Double? = null
)
