/*
 * A closed set of one-off effects for the item-customize screen; being sealed lets a when over
 * them be exhaustive, and only QtyEtClicked carries data, the item name.
 */
package com.valvovo.feature.home.presentation.itemcustomize.model

sealed class ItemCustomizeEffect {
    data object NoAction : ItemCustomizeEffect()
    data object AddItem : ItemCustomizeEffect()
    data class QtyEtClicked(val itemName : String) : ItemCustomizeEffect()
    data object ShowSelectedQty : ItemCustomizeEffect()
    data object ShowQtyZeroToast : ItemCustomizeEffect()
    data object DeleteReceiptItem : ItemCustomizeEffect()
    data object DeleteItemSuccess : ItemCustomizeEffect()
    data object ShowAllowedDiscount : ItemCustomizeEffect()
    data object DeleteOpenBillItem : ItemCustomizeEffect()
    data object KotNotesClicked : ItemCustomizeEffect()
}
