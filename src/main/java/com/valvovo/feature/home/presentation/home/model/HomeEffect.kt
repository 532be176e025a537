/*
 * Defines the closed set of one-shot effects for the home screen. Each one is either a
 * payload-free singleton or a data class that carries the values needed to act on it, such as a
 * cart item, a saved receipt or a list of options. Because the hierarchy is sealed, a `when` over
 * these effects can be checked for exhaustiveness, so a new subtype must be handled by every such
 * `when` that has no else branch.
 */
package com.valvovo.feature.home.presentation.home.model

import com.norvenex.adapter.ExternalPrinterAdapter
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.ProductNew
import com.norvenex.models.ReceiptItem1
import com.norvenex.openBills.MakeKOTReceiptKT
import com.valvovo.feature.home.presentation.homeoptions.model.HomeOptionItem

import java.util.HashMap

sealed class HomeEffect {

    /**
     * As a data object it has a single instance, and its toString prints just the object name.
     */
    data object NoAction: HomeEffect()

    data object ShowLoader: HomeEffect()

    data object HideLoader: HomeEffect()

    data object ShowOrderTypesSpinner: HomeEffect()

    data class ShowVoucherDeletionFromCartErrorMsg(val error: String): HomeEffect()

    data object AskPermissionToDeleteVoucher : HomeEffect()

    data object OnAddVoucherToProductErrorDialog : HomeEffect()

    data object ShowAddProductsErrorDialogOnVoucher : HomeEffect()

    /**
     * writeMethod is an unconstrained Int, so its accepted values are set by whoever builds and
     * reads this effect.
     */
    data class ShowComboDialog(
        val writeMethod: Int,
        val receiptItem: ReceiptItem1
    ) : HomeEffect()

    data class ShowReservationInfo(val openBillReceipt: OpenBillReceipt) : HomeEffect()

    data class ShowItemCustomizeDialog(
        val itemCustomizeType: Int,
        val receiptItem: ReceiptItem1
    ) : HomeEffect()

    /**
     * Has the same fields as ShowItemCustomizeDialog but is a distinct type, so the two never
     * compare equal even with identical values.
     */
    data class SaveReceiptItem(
        val itemCustomizeType: Int,
        val receiptItem: ReceiptItem1
    ) : HomeEffect()

    data object ShowSaveOrderDialog : HomeEffect()

    data object OnCartClearOption : HomeEffect()

    data class ShowSaveOrderEditNotAllowedAlert(
        val mainInvoiceNumber: String,
        val isEditReceipt: Boolean
    ) : HomeEffect()

    data object ShowCustomerOrderDialog : HomeEffect()

    data class OnVoucherDeletionResponseReceived(
        val error: String,
        val hasDeletedVoucher: Boolean,
        val toClearCart: Boolean
    ) : HomeEffect()

    data class OnCartItemUpdateSuccess(val receiptItem: ReceiptItem1) : HomeEffect()

    data object ShowEmployeeReservationDialog : HomeEffect()

    data object ShowCustomDiscountDialog : HomeEffect()

    data class ShowProductInfo(val product: ProductNew) : HomeEffect()

    data object ShowShiftCloseDialog : HomeEffect()

    data object ShowDiscountPlanDialog : HomeEffect()

    data object ShowVoucherDialog : HomeEffect()

    data class OnSaveOrderSuccess(
        val openBillReceipt: OpenBillReceipt,
        val kotPrinterList: List<ExternalPrinterAdapter>,
        val openOrderStatus: MakeKOTReceiptKT.OrderStatus
    ) : HomeEffect()

    /**
     * The mutable java.util.HashMap is held by reference, so later changes to it show up in this
     * effect and in its equals and hashCode.
     */
    data class OnSaveOrderFailed(val queryResultMap : HashMap<String, Boolean>) : HomeEffect()

    data class DisplayHomeOptions(val options: List<HomeOptionItem>): HomeEffect()

    data object OnSyncOption: HomeEffect()

    data object OnShowKOTLogOption: HomeEffect()

    data object OnOpenDrawerOption: HomeEffect()

    data object OnAssignAgentOption: HomeEffect()

    data object OnAddCommonTaxOption: HomeEffect()

    data object OnAssignEmployeesOption: HomeEffect()

    data object OnCreateCustomerOrderOption: HomeEffect()

    data object OnViewReservationOption: HomeEffect()

    data object OnReserveTablesOption: HomeEffect()

    data object OnCreateCustomerReservationOption: HomeEffect()

}
