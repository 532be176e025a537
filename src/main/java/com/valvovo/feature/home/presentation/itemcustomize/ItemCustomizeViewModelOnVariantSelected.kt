package com.valvovo.feature.home.presentation.itemcustomize

import com.norvenex.models.Discount1
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.Constant
import kotlinx.coroutines.flow.update

/**
 * Clicked a variant in the variant dropdown/list. Flips `alreadySelect`/`select` flags so the
 * one matching [productCode] is highlighted (and any previously-selected one is cleared), then
 * re-fetches that variant's own base data, modifier groups, discount plans, tax groups, pricing
 * plans and KOT-notes groups and puts them into the UI state.
 *
 * The quantity of [currentReceiptItem] is carried over to the new item as
 * [ReceiptItem1.variantProductSelectedQTY]. The new variant's effective unit price is
 * `pricingPlan?.price ?: itemPrice`, and its selected quantity is reset to 1.
 */
internal suspend fun ItemCustomizeViewModel.selectVariant(
    current: ProductVariantsUiState,
    productCode: String,
    currentReceiptItem: ReceiptItem1,
) {
    // The existing variant models are updated in place
    val updatedList = current.productVariants.map {
        // Every variant is reset on each call, so only matching codes stay flagged.
        it.setAlreadySelect(it.productCode == productCode)
        it.setSelect(it.productCode == productCode)
        it
    }

    val selectedVariantProduct = useCase.getProductByProductCode(productCode)

    val modifierLineNumber = selectedVariantProduct.originalLineNo
    // Discount editing is offered only when a user is present and isDiscountDisabled is false.
    val discountsEnabled = useCase.user != null && !useCase.isDiscountDisabled()

    // If no item discount is found, the state gets 0.0 as a percentage.
    var receiptItemDiscount = 0.0
    var discountType = Discount1.DISCOUNT_TYPE_PERCENTAGE
    val autoDiscountList: ArrayList<Discount1> = ArrayList()
    // A variant that already has a line number reads its own discount list; otherwise discounts
    // come from the product's manual plans.
    if (modifierLineNumber.isNotEmpty()) {
        for (discount in selectedVariantProduct.discountList) {
            // Only an item-record discount without a plan becomes the editable discount, and the
            // last such entry wins. Every other entry is treated as automatic.
            if (discount.discountRecordType == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT &&
                discount.planId.isEmpty()
            ) {
                receiptItemDiscount = discount.discountValue
                discountType = discount.discountType
            } else {
                autoDiscountList.add(discount)
            }
        }
    } else {
        // Of the product's manual plans, only those with applyToInvoice == 1 are applied
        // automatically.
        for (receiptItemDiscount1 in useCase.getManualProductDiscountPlan(selectedVariantProduct.productCode)) {
            if (receiptItemDiscount1.applyToInvoice == 1) {
                autoDiscountList.add(receiptItemDiscount1 as Discount1)
            }
        }
    }

    val kotNoteEnabled = useCase.isEnableAndNotEmptyKotNotes(emptyList()) && selectedVariantProduct.isKot != 0

    val modifierGroupsList =
        useCase.getModifierGroups(selectedVariantProduct.productCode, selectedVariantProduct.originalLineNo)
    // With a line number, the manual plans are narrowed to that line.
    val manualDiscounts = if (selectedVariantProduct.originalLineNo.isNotEmpty()) {
        useCase.getManualProductDiscountPlan(selectedVariantProduct.productCode, selectedVariantProduct.originalLineNo)
    } else {
        useCase.getManualProductDiscountPlan(selectedVariantProduct.productCode)
    }
    val allTaxGroupsWithIncluded =
        useCase.getItemTaxes(selectedVariantProduct, 1, 0)
    val allChargeGroupsWithIncluded =
        useCase.getItemTaxes(selectedVariantProduct, 2, 0)
    val allTaxGroupsWithOutIncluded =
        useCase.getItemTaxes(selectedVariantProduct, 1, 1)
    val allChargeGroupsWithOutIncluded =
        useCase.getItemTaxes(selectedVariantProduct, 2, 1)
    val allPricingPlans = useCase.getPricingPlans(selectedVariantProduct.productCode)
    val allKOTNotesGroupList = useCase.getAllKOTNotes(selectedVariantProduct.selectedKOTNotes)
    val kotNote = selectedVariantProduct.selectedKOTNotes

    // A pricing plan's price overrides the item price for selectedPrice, while productPrice keeps
    // itemPrice. For example, a plan at 120.0 over an item at 100.0 gives 120.0 and 100.0.
    val basePrice = selectedVariantProduct.pricingPlan?.price ?: selectedVariantProduct.itemPrice
    // This is set before the state update because quantity is read from it.
    selectedVariantProduct.selectedQuantity = 1.0
    // The old line's quantity is carried over, so a receipt qty of 3.0 gives 3.0 here while
    // selectedQuantity stays 1.0.
    selectedVariantProduct.variantProductSelectedQTY = currentReceiptItem.qty

    _uiState.update {
        it.copy(
            receiptItem = selectedVariantProduct,
            productVariantsUiState = current.copy(
                productVariants = updatedList,
                selectedVariantProductCode = productCode,
            ),
            modifierGroupList = modifierGroupsList,
            modifiersList = selectedVariantProduct.modifierList,
            selectedQty = selectedVariantProduct.selectedQuantity,
            lineTotal = basePrice,
            itemPrice = basePrice,
            isDiscountEnabled = discountsEnabled,
            customDiscountValue = receiptItemDiscount,
            customDiscountType = discountType,
            discountPlansList = manualDiscounts,
            selectedDiscountsList = autoDiscountList,
            taxes = allTaxGroupsWithIncluded,
            includeTaxes = allChargeGroupsWithIncluded,
            charges = allTaxGroupsWithOutIncluded,
            includeCharges = allChargeGroupsWithOutIncluded,
            pricingPlansList = allPricingPlans,
            selectedPricingPlan = selectedVariantProduct.pricingPlan,
            isKotNotes = kotNoteEnabled,
            kotNotesList = allKOTNotesGroupList,
            selectedKotNotesList = kotNote,
            selectedKotNote = selectedVariantProduct.kotNote,
            remark = selectedVariantProduct.itemRemark,
        )
    }
}
