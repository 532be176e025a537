/*
 * Holds, as one immutable value, what an item customization screen works with for a single receipt
 * item: variants, modifier groups and modifiers, quantity and prices, discounts, taxes and
 * charges, pricing plans, KOT notes and a remark, with a pending ItemCustomizeEffect that defaults
 * to NoAction.
 */
package com.valvovo.feature.home.presentation.itemcustomize

import com.norvenex.adapter.ModifierGroup
import com.norvenex.models.Discount1
import com.norvenex.models.DiscountPlan
import com.norvenex.models.ItemTax
import com.norvenex.models.KOTNote
import com.norvenex.models.Modifier
import com.norvenex.models.PricingPlan
import com.norvenex.models.ReceiptItem1
import com.valvovo.feature.home.presentation.itemcustomize.model.ItemCustomizeEffect

/**
 * Every property has a default, so ItemCustomizeUiState() gives an empty state with no item, zero
 * amounts, empty lists and a percentage discount type; as a data class, it is updated through
 * copy, which keeps untouched fields and compares states by value.
 */
data class ItemCustomizeUiState(
    val receiptItem: ReceiptItem1? = null,
    val itemCustomizeType: Int = 0,
    val productVariantsUiState: ProductVariantsUiState? = null,
    val modifierGroupList: List<ModifierGroup> = emptyList(),
    val modifiersList: List<Modifier> = emptyList(),
    val selectedQty: Double = 0.0,
    val itemPrice: Double = 0.0,
    val lineTotal: Double = 0.0,
    val isDiscountEnabled: Boolean = false,
    val customDiscountValue: Double = 0.0,
    val customDiscountType: String = Discount1.DISCOUNT_TYPE_PERCENTAGE,
    val discountPlansList: List<DiscountPlan> = emptyList(),
    val selectedDiscountsList: List<Discount1> = emptyList(),
    val taxes: List<ItemTax> = emptyList(),
    val includeTaxes: List<ItemTax> = emptyList(),
    val charges: List<ItemTax> = emptyList(),
    val includeCharges: List<ItemTax> = emptyList(),
    val pricingPlansList: List<PricingPlan> = emptyList(),
    val selectedPricingPlan: PricingPlan? = null,
    val isKotNotes: Boolean = false,
    val kotNotesList: List<KOTNote> = emptyList(),
    val selectedKotNotesList: List<KOTNote> = emptyList(),
    val selectedKotNote: String = "",
    val isUpdateAllowed: Boolean = false,
    val remark: String = "",

    val effect: ItemCustomizeEffect = ItemCustomizeEffect.NoAction,
)
