/*
 * Declares synchronous reads of number-formatting settings: decimal places and the decimal and
 * thousand separators.
 */
package com.valvovo.feature.home.domain.repository

interface QuantityChangeRepository {
    fun getDecimalPlaces():Int
    fun getDecimalSeparator():String
    fun getThousandSeparator():String
}
