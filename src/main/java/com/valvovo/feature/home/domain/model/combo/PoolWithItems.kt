/*
 * Holds a Pool with its items; filteredItems defaults to originalItems, so an unfiltered instance
 * lists every item.
 */
package com.valvovo.feature.home.domain.model.combo

import com.norvenex.adapter.Pool

data class PoolWithItems(
    val pool: Pool,
    val originalItems: List<ComboReceiptItem1>,
    val searchText: String = "",
    val filteredItems: List<ComboReceiptItem1> = originalItems,
    val currentSelectedQty: Double = 0.0
) {
    /**
     * Compares only search text, selected quantity and filtered items, so instances differing
     * solely in pool or originalItems still count as the same.
     */
    fun isContentSameAs(other: PoolWithItems): Boolean {
        return this.searchText == other.searchText &&
                this.currentSelectedQty == other.currentSelectedQty &&
                this.filteredItems == other.filteredItems
    }
}
