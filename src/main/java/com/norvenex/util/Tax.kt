package com.norvenex.util

import java.math.BigDecimal

/**
 * A tax or charge of one line. rate is a percentage. isCharge is 1 for a charge, 0 for a tax.
 * manualTaxStaus is the switch state kept with the line: 2 and -1 (line) and 4 (common) mean
 * switched off, and such a tax is not applied. mode says whether the price already includes it;
 * taxOrder AFTER means it is taken on the amount with the BEFORE taxes added.
 */
data class Tax(
    val id: String,
    val productCode: String,
    val originalLineNumber: String,
    val name: String,
    val rate: BigDecimal,
    val isCharge: Int,
    val manualTaxStaus: Int,
    val mode: TaxMode,
    val taxOrder: TaxOrder
) {
    fun isSwitchedOff(): Boolean = manualTaxStaus == 2 || manualTaxStaus == -1 || manualTaxStaus == 4
}
