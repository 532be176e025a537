/*
 * Renders a number as plain text with a fixed count of decimals, rounding half up, so 2.345 at two
 * places gives 2.35.
 */
package com.norvenex.paymentGateway.utils

import java.math.BigDecimal
import java.math.RoundingMode

object NumberFormatter {
    fun formatWithFixedDecimals(
        decimalPlaces: Int,
        value: Number
    ): String {
        val bigDecimal = BigDecimal(value.toString())
        return bigDecimal.setScale(decimalPlaces, RoundingMode.HALF_UP).toPlainString()
    }
}
