@file:JvmName("RequestedAmountDtoKt")

package com.belrono.unifiedepossdk.poslink.internal.network.dto

/**
 * POS Link uses different minor units for HUF in the make payment request:
 * - only the integer part (without the fractional part)
 * (because the fractional part for HUF is implicitly always 00)
 */
internal fun Int.sdkMinorUnitsToPosLinkMakePaymentMinorUnits(
    currency: String,
): Int = if (currency == "HUF") {
    // Throws IllegalArgumentException rather than let the division drop a nonzero remainder, e.g.
    // 150050.
    require(this % 100 == 0) {
        "HUF amount must end with '00' as it officially has two decimal places, but only 00 is allowed."
    }
    this / 100
} else {
    this
}

internal fun Int.posLinkMakePaymentMinorUnitsToSdkMinorUnits(
    currency: String,
): Int = if (currency == "HUF") {
    // Inverse of the above: 1500 becomes 150000.
    this * 100
} else {
    this
}
