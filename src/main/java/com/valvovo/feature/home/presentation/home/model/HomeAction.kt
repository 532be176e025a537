/*
 * Defines a closed set of action values: cases with no payload are data objects, and the rest are
 * data classes carrying the receipt, item, product or order fields they need. Because the
 * hierarchy is sealed, a when over HomeAction can be exhaustive without an else branch.
 */
package com.valvovo.feature.home.presentation.home.model

import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.ProductNew
import com.norvenex.models.Receipt1
import com.norvenex.models.ReceiptItem1
import com.norvenex.validator.Validator

sealed class HomeAction {
    data class HomeOptionItemClicked(val actionId: Int, val receipt: Receipt1) : HomeAction()
    data class ShowHomeOptionsClicked(
        val receipt: Receipt1,
        val currentOrientation: Int,
        val validator: Validator
    ) : HomeAction()
    data object ShowAddProductsErrorDialogOnVoucher : HomeAction()
    data object OnAddVoucherToProductErrorDialog : HomeAction()
    data class OnItemCustomizeClicked(
        val itemCustomizeType: Int,
        val receiptItem: ReceiptItem1
    ) : HomeAction()

    data class ComboItemClicked(
        val writeMethod: Int,
        val receiptItem: ReceiptItem1
    ) : HomeAction()

    data object OnDiscountButtonClicked : HomeAction()
    data object OnShiftCloseDialogClicked : HomeAction()
    data object OnCustomerOrderClicked : HomeAction()
    data class OnReservationInfo(
        val openBillReceipt: OpenBillReceipt
    ) : HomeAction()
    data object OnVoucherCategoryClicked : HomeAction()
    data class OnProductsInfoClick(val product: ProductNew) : HomeAction()
    /**
     * orderPrefix is a var, so it can be reassigned after construction, and equals and hashCode
     * then follow its current value.
     */
    data class OnSaveOrderClicked(
        val orderType: String,
        var orderPrefix: String
    ) : HomeAction()
}
