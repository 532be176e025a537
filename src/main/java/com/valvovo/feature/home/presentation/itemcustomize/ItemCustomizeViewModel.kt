/*
 * Holds the editing state for one receipt line while the user changes its quantity, price, line
 * total, variant, modifiers, discounts, taxes and charges, pricing plan, KOT notes and remark.
 * initData fills a single MutableStateFlow once from ItemCustomizeUseCase, and each on… handler
 * then replaces that state with an updated copy; the UI observes it through LiveData. One-time UI
 * events travel in the same state as its effect field, which noAction or a later effect
 * overwrites. onAddBtnClicked writes the collected state back onto the ReceiptItem1 object and
 * raises AddItem. Deletion starts in onDeleteBtnClicked and continues in
 * deleteReceiptItemByOriginalLineNo or pinValidationOnResult, while resetUi empties the state so
 * initData can load again.
 */
package com.valvovo.feature.home.presentation.itemcustomize

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvenex.adapter.ModifierGroup
import com.norvenex.models.Discount1
import com.norvenex.models.DiscountPlan
import com.norvenex.models.ItemTax
import com.norvenex.models.PricingPlan
import com.norvenex.models.ReceiptItem1
import com.norvenex.util.Constant
import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.usecase.ItemCustomizeUseCase
import com.valvovo.feature.home.presentation.home.HomeFragment
import com.valvovo.feature.home.presentation.itemcustomize.model.ItemCustomizeEffect
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Settings, lookups, quantity steps and discount limits all come from the injected use case; this
 * class only assembles them into state and edits that state.
 */
class ItemCustomizeViewModel @Inject constructor(
    internal val useCase: ItemCustomizeUseCase
) : ViewModel() {

    val TAG = "ItemCustomizeViewModel"

     /**
      * Single source of truth for the screen; every handler reads its current value and writes a
      * copy, so any field missing from a copy keeps its previous value.
      */
     internal val _uiState = MutableStateFlow(ItemCustomizeUiState())

     /**
      * asLiveData collects the flow only while the LiveData has active observers.
      */
     val uiState: LiveData<ItemCustomizeUiState> = _uiState.asLiveData()

    /**
     * These getters delegate on every read and cache nothing, so each access reflects the use
     * case's current settings.
     */
    val decimalPlaces: Int
        get() = useCase.getDecimalPlaces()
    val thousandSeparator: String
        get() = useCase.getThousandSeparator()
    val decimalSeparator: String
        get() = useCase.getDecimalSeparator()
    val isDiscountDisabled: Boolean
        get() = useCase.isDiscountDisabled()
    val isQtyAutoChange: Boolean
        get() = useCase.isQtyAutoChange()

    /**
     * Runs at most once per loaded item: any later call returns early while receiptItem is set,
     * and only resetUi clears it.
     */
    fun initData(receiptItem: ReceiptItem1, itemCustomizeType: Int) {
        // check whether the data is initialized or not
        if (_uiState.value.receiptItem != null) return

        viewModelScope.launch {

            Log.d(TAG, "initData: $itemCustomizeType")

            // previousQty records the quantity the item had before editing; a new item starts from
            // 0.0.
            if (itemCustomizeType == HomeFragment.UPDATE_EXISTING_ITEM) {
                // set pre qty before any change
                receiptItem.previousQty = receiptItem.selectedQuantity
            } else {
                receiptItem.previousQty = 0.0
            }

            // discount is disabled for a logged-in user without discount permission
            val isDiscountEnabled = useCase.user != null && !useCase.isDiscountDisabled()

            Log.d(TAG, "initData: originalLineNo ${receiptItem.originalLineNo}")

            // updated item
            var catchCustomDiscount = 0.0
            var catchCustomDiscountType = Discount1.DISCOUNT_TYPE_PERCENTAGE
            val discountList = arrayListOf<Discount1>()

            // Without an originalLineNo, preselected discounts are the product's manual plans with
            // applyToInvoice == 1, each cast to Discount1. Otherwise the item's saved discountList
            // is split: an item-discount record with an empty planId becomes the custom discount
            // (if several match, the last one wins), and every other record stays selected.
            if (receiptItem.originalLineNo.isEmpty()) {
                useCase.getManualProductDiscountPlan(receiptItem.productCode)
                    .forEach {
                        if (it.applyToInvoice == 1) {
                            discountList.add(it as Discount1)
                        }
                    }
            } else {
                receiptItem.discountList.forEach {
                    if (it.discountRecordType == Constant.DISCOUNT_RECORD_TYPE_ITEM_DISCOUNT && it.planId.isEmpty()) {
                        catchCustomDiscount = it.discountValue
                        catchCustomDiscountType = it.discountType
                    } else {
                        discountList.add(it)
                    }
                }
            }

            val kotEnable = useCase.isEnableAndNotEmptyKotNotes(emptyList())

            // KOT notes are offered only when the use case reports them enabled and the item's
            // isKot is non-zero.
            val isKotEnable = kotEnable && receiptItem.isKot != 0

            val isDeleteOnly = receiptItem.insertUpdate == ReceiptItem1.ITEM_DELETE_ONLY

            // Each variant's inHandQty is reduced in place by its change quantity, e.g. 10.0 in
            // hand with a change of 3.0 leaves 7.0. The objects returned by the use case are
            // modified themselves, not copies.
            val productVariantsUiState = ProductVariantsUiState(
                productVariants = useCase.getProductVariants(receiptItem.productCode, receiptItem.productCode)
                    .map {
                        val changeQty = useCase.getProductVariantChangeQty(it.productCode)
                        it.apply { inHandQty -= changeQty }
                    },
                isUpdateAllowed = isDeleteOnly
            )

            // All lookups finish before the single state update, so observers receive one fully
            // populated state rather than a partial one.
            useCase.getModifierGroups(
                receiptItem.productCode,
                receiptItem.originalLineNo
            ).also { modifierGroups ->

                val discountPlan = if (receiptItem.originalLineNo.isEmpty()) {
                    useCase.getManualProductDiscountPlan(receiptItem.productCode)
                } else {
                    useCase.getManualProductDiscountPlan(
                        receiptItem.productCode,
                        receiptItem.originalLineNo
                    )
                }

                // The four calls differ only in their two numeric arguments; the resulting lists
                // stay separate in state and are joined again in onAddBtnClicked.
                val taxes = useCase.getItemTaxes(receiptItem, 1, 0)
                val includeTaxes = useCase.getItemTaxes(receiptItem, 2, 0)
                val charges = useCase.getItemTaxes(receiptItem, 1, 1)
                val includeCharges = useCase.getItemTaxes(receiptItem, 2, 1)
                val pricingPlans = useCase.getPricingPlans(receiptItem.productCode)
                val allKotNotes = useCase.getAllKOTNotes(receiptItem.selectedKOTNotes)

                // lineTotal and itemPrice both start at the item's itemPrice, and the quantity
                // starts at the item's selectedQuantity.
                _uiState.update {
                    it.copy(
                        receiptItem = receiptItem,

                        itemCustomizeType = itemCustomizeType,

                        productVariantsUiState = productVariantsUiState,

                        modifierGroupList = modifierGroups,
                        modifiersList = receiptItem.modifierList,

                        selectedQty = receiptItem.selectedQuantity,

                        lineTotal = receiptItem.itemPrice,
                        itemPrice = receiptItem.itemPrice,

                        isDiscountEnabled = isDiscountEnabled,

                        customDiscountValue = catchCustomDiscount,
                        customDiscountType = catchCustomDiscountType,

                        discountPlansList = discountPlan,
                        selectedDiscountsList = discountList,

                        taxes = taxes,
                        includeTaxes = includeTaxes,
                        charges = charges,
                        includeCharges = includeCharges,

                        pricingPlansList = pricingPlans,
                        selectedPricingPlan = receiptItem.pricingPlan,

                        isKotNotes = isKotEnable,
                        kotNotesList = allKotNotes,
                        selectedKotNotesList = receiptItem.selectedKOTNotes,
                        selectedKotNote = receiptItem.kotNote,
                        isUpdateAllowed = isDeleteOnly,
                        remark = receiptItem.itemRemark
                    )
                }
            }
        }
    }

    /**
     * Does nothing before initData has run or when the chosen variant is already selected;
     * otherwise selectVariant runs in viewModelScope with the current variant state and item.
     */
    fun onVariantSelected(productCode: String) {
        // Guard: check whether the data is initialized and selected variant is different
        val productVariantsUiState = _uiState.value.productVariantsUiState ?: return
        val receiptItem = _uiState.value.receiptItem ?: return
        if (productVariantsUiState.selectedVariantProductCode == productCode) return

        viewModelScope.launch {
            selectVariant(
                productVariantsUiState,
                productCode,
                receiptItem
            )
        }
    }

    /**
     * Flattens the modifiers of every group and keeps those with isSelect > 0. The full group list
     * is also stored so the selection flags survive in state.
     */
    fun onModifiersSelected(modifierGroups: List<ModifierGroup>) {
        val selectedModifierList = modifierGroups
            .flatMap {
                it.modifierList
            }
            .filter {
                it.isSelect > 0
            }

        _uiState.update {
            it.copy(
                modifierGroupList = modifierGroups,
                modifiersList = selectedModifierList
            )
        }
    }

    /**
     * A plan counts as selected when its tempTableId > 0 and it is a Discount1 instance; other
     * plans remain in discountPlansList but are left out of the selection.
     */
    fun onDiscountPlansSelected(discountPlans: List<DiscountPlan>) {
        val selectedDiscountPlan = discountPlans
            .filter {
                it.tempTableId > 0
            }
            .filterIsInstance<Discount1>()

        _uiState.update {
            it.copy(
                discountPlansList = discountPlans,
                selectedDiscountsList = selectedDiscountPlan
            )
        }
    }

    /**
     * A null plan falls back to the item's base price. Both lineTotal and itemPrice take the
     * chosen value (a plan priced 12.5 sets both to 12.5), and the quantity is left unchanged.
     */
    fun onPricingPlanSelected(selectedPricingPlan: PricingPlan?) {
        val receiptItem = _uiState.value.receiptItem ?: return
        val lineTotalSum = selectedPricingPlan?.price ?: receiptItem.price
        _uiState.update {
            it.copy(
                lineTotal = lineTotalSum,
                itemPrice = lineTotalSum,
                selectedPricingPlan = selectedPricingPlan
            )
        }
    }

    /**
     * Every entry whose taxCode matches receives the new manualTaxStatus in place; map returns the
     * same instances in a new list, which is then stored. A taxChargeType matching none of the
     * four constants changes nothing.
     */
    fun onTaxChargesSelected(taxChargeType: Int, tax: ItemTax) {
        when (taxChargeType) {
            Constant.TYPE_ITEM_TAX -> {
                val taxes = _uiState.value.taxes.map { itemTax ->
                    if (itemTax.taxCode == tax.taxCode) {
                        itemTax.manualTaxStatus = tax.manualTaxStatus
                    }
                    itemTax
                }
                _uiState.update {
                    it.copy(
                        taxes = taxes
                    )
                }
            }
            Constant.TYPE_INCLUDE_TAX -> {
                val includeTaxes = _uiState.value.includeTaxes.map { itemTax ->
                    if (itemTax.taxCode == tax.taxCode) {
                        itemTax.manualTaxStatus = tax.manualTaxStatus
                    }
                    itemTax
                }
                _uiState.update {
                    it.copy(
                        includeTaxes = includeTaxes
                    )
                }
            }
            Constant.TYPE_CHARGE -> {
                val charges = _uiState.value.charges.map { itemTax ->
                    if (itemTax.taxCode == tax.taxCode) {
                        itemTax.manualTaxStatus = tax.manualTaxStatus
                    }
                    itemTax
                }
                _uiState.update {
                    it.copy(
                        charges = charges
                    )
                }
            }
            Constant.TYPE_INCLUDE_CHARGE -> {
                val includeCharges = _uiState.value.includeCharges.map { itemTax ->
                    if (itemTax.taxCode == tax.taxCode) {
                        itemTax.manualTaxStatus = tax.manualTaxStatus
                    }
                    itemTax
                }
                _uiState.update {
                    it.copy(
                        includeCharges = includeCharges
                    )
                }
            }
        }
    }

    /**
     * Parses the price using the configured decimal places. With automatic quantity enabled, the
     * quantity is recalculated from the unchanged line total and the new price; otherwise the
     * current quantity is kept. The line total itself is not touched.
     */
    fun onPriceETChange(price: String) {

        // get item price
        val tempItemPrice = Utility.convertLocaleDouble(price, useCase.getDecimalPlaces())

        // get line total
        val tempLineTotal = _uiState.value.lineTotal
        val tempQty = if (useCase.isQtyAutoChange()) {
            useCase.calculateQty(tempLineTotal, tempItemPrice!!)
        } else {
            _uiState.value.selectedQty
        }

        _uiState.update {
            it.copy(selectedQty = tempQty, itemPrice = tempItemPrice!!)
        }
    }

    /**
     * Empty text, or text the parser turns into null, gives a total of 0.0. With automatic
     * quantity, the quantity is then recalculated from that total and the current item price.
     */
    fun onLineTotalETChange(lineTotal: String) {
        val decimalPlaces = useCase.getDecimalPlaces()
        val tempTotalCal = if (lineTotal.isNotEmpty()) Utility.convertLocaleDouble(lineTotal, decimalPlaces) else null
        val totalCal = tempTotalCal ?: 0.0

        // get item price
        val itemPrice = _uiState.value.itemPrice

        // set the calculation value to edit text and calculate qty
        val tempQty = if (useCase.isQtyAutoChange()) {
            useCase.calculateQty(totalCal, itemPrice)
        } else {
            _uiState.value.selectedQty
        }

        _uiState.update {
            it.copy(selectedQty = tempQty, lineTotal = totalCal)
        }
    }

    /**
     * The current custom value is checked against the new type. If the use case returns a
     * different allowed amount, e.g. 100.0 for an entered 150.0, the clamped value is stored and
     * ShowAllowedDiscount is raised; if not, only the type changes.
     */
    fun onDiscountTypeChange(type: String) {
        val tempDiscount = _uiState.value.customDiscountValue
        val itemPrice = _uiState.value.itemPrice
        val allowedDiscount = useCase.calculateAllowedDiscount(
            tempDiscount,
            type,
            itemPrice
        )
        if (tempDiscount == allowedDiscount) {
            _uiState.update {
                it.copy(
                    customDiscountValue = allowedDiscount,
                    customDiscountType = type
                )
            }
        } else {
            _uiState.update {
                it.copy(
                    customDiscountValue = allowedDiscount,
                    customDiscountType = type,
                    effect = ItemCustomizeEffect.ShowAllowedDiscount
                )
            }
        }

    }

    /**
     * Three outcomes are possible. Input above the allowed amount is clamped and
     * ShowAllowedDiscount is raised; a valid value that differs from the stored one is saved
     * quietly; a value equal to the stored one produces no new state. The effect field is not
     * changed in the last two cases.
     */
    fun onDiscountETChange(discountText: String) {
        val discountValue = Utility.convertLocaleDouble(
            discountText,
            useCase.getDecimalPlaces()
        )

        val itemPrice = _uiState.value.itemPrice
        val allowedDiscount = useCase.calculateAllowedDiscount(
            discountValue!!,
            _uiState.value.customDiscountType,
            itemPrice
        )

        if (discountValue != allowedDiscount) {
            _uiState.update {
                it.copy(
                    customDiscountValue = allowedDiscount,
                    effect = ItemCustomizeEffect.ShowAllowedDiscount
                )
            }
        } else if (_uiState.value.customDiscountValue != allowedDiscount) {
            _uiState.update {
                it.copy(customDiscountValue = allowedDiscount)
            }
        }
    }

    /**
     * Acts only for an item with a non-empty measurement, raising QtyEtClicked with the product
     * name, or an empty name when it is null.
     */
    fun onQtyETClicked() {
        val receiptItem = _uiState.value.receiptItem ?: return
        val measurement = receiptItem.measurement ?: ""

        if (measurement.isEmpty()) return

         _uiState.update {
            it.copy(
                effect = ItemCustomizeEffect.QtyEtClicked(receiptItem.productName ?: "")
            )
        }

    }

    /**
     * Stores a quantity set from outside the text field and raises ShowSelectedQty.
     */
    fun showSelectedQty(qty: Double) {
        _uiState.update {
            it.copy(
                selectedQty = qty,
                effect = ItemCustomizeEffect.ShowSelectedQty
            )
        }
    }

    /**
     * A quantity equal to the stored one produces no new state.
     */
    fun onQtyETChange(qty: String) {
        val tmpQty = Utility.convertLocaleDouble(qty, useCase.getDecimalPlaces())
        if (_uiState.value.selectedQty == tmpQty) return
        _uiState.update {
            it.copy(selectedQty = tmpQty!!)
        }
    }

    /**
     * Empty text counts as 0.0 before the use case applies its step; the decrease path below uses
     * the same rule.
     */
    fun onPlusBtnClick(qty: String) {

        val selectedQty = if (qty.isNotEmpty())
            Utility.convertLocaleDouble(qty, useCase.getDecimalPlaces()) else 0.0

        val qtyTemp = useCase.increaseQty(selectedQty!!)

        _uiState.update {
            it.copy(selectedQty = qtyTemp)
        }
    }

    fun onMinusBtnClick(qty: String) {

        val selectedQty = if (qty.isNotEmpty())
            Utility.convertLocaleDouble(qty, useCase.getDecimalPlaces()) else 0.0

        val qtyTemp = useCase.decreaseQty(selectedQty!!)

        _uiState.update {
            it.copy(selectedQty = qtyTemp)
        }
    }

    fun onKotNotesTVClicked() {
        _uiState.update {
            it.copy(
                effect = ItemCustomizeEffect.KotNotesClicked
            )
        }
    }

    /**
     * Storing the note also clears any pending effect, such as the KotNotesClicked that opened the
     * picker.
     */
    fun onKotNotesSelected(kotNote: String) {
        _uiState.update {
            it.copy(
                selectedKotNote = kotNote,
                effect = ItemCustomizeEffect.NoAction
            )
        }
    }

    /**
     * An unchanged remark produces no new state.
     */
    fun onRemarkETChange(remark: String) {
        if (_uiState.value.remark == remark) return
        _uiState.update {
            it.copy(remark = remark)
        }
    }

    /**
     * Copies the edited state onto the item only when the quantity passes the check below;
     * otherwise ShowQtyZeroToast is raised and the item is left unchanged.
     */
    fun onAddBtnClicked() {
        val state = _uiState.value
        val receiptItem = state.receiptItem ?: return

        // quantity must be greater than zero
        if (!(state.selectedQty > 0.0)) {
            _uiState.update {
                it.copy(effect = ItemCustomizeEffect.ShowQtyZeroToast)
            }
            return
        }

        receiptItem.apply {

            selectedQuantity = state.selectedQty

            // The custom discount is built every time but appended only when its value is above
            // 0.0. Its empty planId is one of the two conditions initData checks when it splits a
            // saved item's discounts.
            val discount = Discount1().apply {
                discountType = state.customDiscountType
                discountValue = state.customDiscountValue
                planId = ""
                planName = "Custom"
                applyToInvoice = 0
                customerOn = 0
            }

            var selectedDiscountList = state.selectedDiscountsList
            if (state.customDiscountValue > 0.0)
                selectedDiscountList = state.selectedDiscountsList + discount

            itemPrice = state.itemPrice
            // Accumulates quantity, e.g. a previous 2.0 plus a newly set selectedQuantity of 3.0
            // gives 5.0. It relies on selectedQuantity having been assigned just above.
            variantProductSelectedQTY = receiptItem.variantProductSelectedQTY + selectedQuantity
            modifierList = state.modifiersList

            // validate and get max allow discount
            discountList = useCase.getMaxAllowedDiscountList(
                selectedDiscountList,
                state.receiptItem,
                receiptItem.selectedQuantity
            )

            selectedKOTNotes = state.selectedKotNotesList
            kotNote = state.selectedKotNote

            // The four lists are joined in a fixed order: taxes, included taxes, charges, included
            // charges.
            itemTaxList = (
                    state.taxes + state.includeTaxes + state.charges + state.includeCharges
            )

            // set remark
            itemRemark = state.remark

            pricingPlan = state.selectedPricingPlan
        }

        // receiptItem is the same object modified above; re-emitting it with AddItem lets the
        // observer pick up the finished line.
        _uiState.update {
            it.copy(
                receiptItem = receiptItem,
                effect = ItemCustomizeEffect.AddItem
            )
        }
    }

    /**
     * Lines marked ITEM_DELETE_ONLY raise DeleteOpenBillItem; all others, including a missing
     * item, raise DeleteReceiptItem.
     */
    fun onDeleteBtnClicked() {
        _uiState.update {
            it.copy(
                effect = if (_uiState.value.receiptItem?.insertUpdate == ReceiptItem1.ITEM_DELETE_ONLY)
                    ItemCustomizeEffect.DeleteOpenBillItem else ItemCustomizeEffect.DeleteReceiptItem
            )
        }
    }

    /**
     * DeleteItemSuccess is raised only after deleteReceiptItem returns inside the coroutine.
     */
    fun deleteReceiptItemByOriginalLineNo(originalLineNo: String) {
        viewModelScope.launch {
            useCase.deleteReceiptItem(originalLineNo)

            _uiState.update {
                it.copy(effect = ItemCustomizeEffect.DeleteItemSuccess)
            }
        }
    }

    /**
     * A wrong PIN or a voucher item reports false. With a correct PIN, the item's taxes and KOT
     * group are attached before it joins the shared delete receipt's list, and success(true) comes
     * only after the open-bill item has been deleted.
     */
    fun pinValidationOnResult(isPinCorrect: Boolean, success: (Boolean) -> Unit) {
        viewModelScope.launch {
            val receiptItem = _uiState.value.receiptItem
            if (isPinCorrect && receiptItem?.isVoucher != true) {

                if (receiptItem != null && !receiptItem.isVoucher) {

                    // get DeleteBill Singleton object
                    val deleteBill = useCase.deleteSingletonReceipt

                    // get all taxes of item
                    val receiptItemTaxList = useCase.getReceiptItemTaxList(receiptItem.originalLineNo)

                    // set to receipt item
                    receiptItem.itemTaxList = receiptItemTaxList

                    // retrieve kot group from database
                    val kotGroup = useCase.getKOTGroupByGroupId(receiptItem.isKot.toString())

                    // set kot group to receipt item
                    receiptItem.kotGroup = kotGroup

                    // add item to delete bill add list
                    deleteBill.receiptItemList.add(receiptItem)

                    // update singleton object
                    useCase.deleteSingletonReceipt = deleteBill

                    // delete item from table when item added from open order
                    useCase.deleteOpenBillItem(receiptItem.originalLineNo)

                    success(true)
                }
            } else {
                success(false)
            }
        }

    }

    /**
     * The logging runs in viewModelScope and receives this view model together with the tax, its
     * new checked state and the line number.
     */
    fun taxCheckOnChange(isChecked: Boolean, itemTax: ItemTax, originalLineNo: String) {
        viewModelScope.launch {
            insertTaxCheckOnChangeLog(
                isChecked,
                itemTax,
                this@ItemCustomizeViewModel,
                originalLineNo,
            )
        }
    }

    /**
     * Replaces the whole state, which clears receiptItem, so the next initData call loads afresh.
     */
    fun resetUi() {
        _uiState.value = ItemCustomizeUiState()
    }

    /**
     * Clears the pending effect once the UI has handled it, so that a later emission of the state
     * does not repeat the event.
     */
    fun noAction() {
        _uiState.update {
            it.copy(effect = ItemCustomizeEffect.NoAction)
        }
    }
}
