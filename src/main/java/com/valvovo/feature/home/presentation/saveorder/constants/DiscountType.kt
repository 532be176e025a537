package com.valvovo.feature.home.presentation.saveorder.constants

/**
 * Exactly two constants, so any exhaustive when over this type needs both branches.
 */
enum class DiscountType {
    VALUE,
    PERCENTAGE    // % based discount
}
