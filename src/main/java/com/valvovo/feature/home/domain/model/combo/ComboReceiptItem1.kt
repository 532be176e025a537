/*
 * Wraps a ReceiptItem1 with extra fields that default to false, an empty string and zero.
 */
package com.valvovo.feature.home.domain.model.combo

import com.norvenex.models.ReceiptItem1

data class ComboReceiptItem1(
    val receiptItem1: ReceiptItem1,
    val showNegativeStockColor: Boolean = false,
    val updateTrigger: String = "",
    val uiSelectedQuantity: Double = 0.0
)
