/*
 * Pairs a product code with a quantity stored as a Double, so fractional amounts fit.
 */
package com.valvovo.feature.home.domain.model.combo

data class BarcodeResult(
    val productCode: String,
    val qty: Double
)
