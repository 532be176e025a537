/*
 * Turns screen actions into one-shot effects on uiEffect and persistent screen flags on uiState,
 * both as LiveData for the home screen to observe. handleHomeAction dispatches each HomeAction
 * inside viewModelScope, either emitting an effect directly or routing it to a helper that first
 * asks a use case. Saving orders, loading home options, discount plans, voucher status changes,
 * item customization and employee selection each go through their own use case. Effects stay as
 * the current LiveData value until replaced, so several helpers overwrite them with NoAction.
 */
package com.valvovo.feature.home.presentation.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.norvenex.adapter.Employe
import com.norvenex.helpers.CartItemOnClickFinishedListener
import com.norvenex.models.Receipt1
import com.norvenex.models.ReceiptItem1
import com.norvenex.models.VoucherStatusChangeDataList
import com.norvenex.validator.Validator
import com.valvovo.feature.home.data.repository.model.GenerateStockTransferIdAPIResult
import com.valvovo.feature.home.domain.model.ChangeVoucherStatus
import com.valvovo.feature.home.domain.model.SaveOrderResult
import com.valvovo.feature.home.domain.usecase.HomeOptionsUseCase
import com.valvovo.feature.home.domain.usecase.ItemCustomizeUseCase
import com.valvovo.feature.home.domain.usecase.SaveOrderUseCase
import com.valvovo.feature.home.domain.usecase.SelectEmployeeUseCase
import com.valvovo.feature.home.domain.usecase.VoucherUseCase
import com.valvovo.feature.home.domain.usecase.discountPlan.DiscountUseCases
import com.valvovo.feature.home.presentation.home.model.HomeAction
import com.valvovo.feature.home.presentation.home.model.HomeEffect

import javax.inject.Inject

import kotlinx.coroutines.launch

class HomeViewModel @Inject constructor(
    val saveOrderUseCase: SaveOrderUseCase,
    val homeOptionsUseCase: HomeOptionsUseCase,
    val discountPlanUseCase: DiscountUseCases,
    val voucherUseCase: VoucherUseCase,
    val itemCustomizeUseCase: ItemCustomizeUseCase,
    val selectEmployeeUseCase: SelectEmployeeUseCase
) : ViewModel() {

    //live data for UI states
    private val _uiState = MutableLiveData(HomeUiState())
    /**
     * Every writer replaces the state with a copy of the current value. Because of the safe call,
     * a null value would stay null.
     */
    val uiState: LiveData<HomeUiState> = _uiState

    // live data for UI effect
    private val _uiEffect = MutableLiveData<HomeEffect>()
    /**
     * LiveData hands its latest value to any observer that starts observing, so an effect is not
     * consumed by being read; it stays until another effect or NoAction replaces it.
     */
    val uiEffect: LiveData<HomeEffect> = _uiEffect


    /**
     * The launch uses viewModelScope, which runs on the main dispatcher, so the plain value
     * assignments below are allowed and suspending helpers can be awaited inside the same
     * coroutine.
     */
    fun handleHomeAction(action: HomeAction) {
        viewModelScope.launch {
            when (action) {
                // events
                is HomeAction.OnProductsInfoClick ->  _uiEffect.value = HomeEffect.ShowProductInfo(action.product)
                is HomeAction.ComboItemClicked -> showComboDialog(action.writeMethod,action.receiptItem)
                is HomeAction.ShowAddProductsErrorDialogOnVoucher -> _uiEffect.value = HomeEffect.ShowAddProductsErrorDialogOnVoucher
                is HomeAction.OnVoucherCategoryClicked -> _uiEffect.value = HomeEffect.ShowVoucherDialog
                is HomeAction.OnShiftCloseDialogClicked -> _uiEffect.value = HomeEffect.ShowShiftCloseDialog
                is HomeAction.OnAddVoucherToProductErrorDialog -> _uiEffect.value = HomeEffect.OnAddVoucherToProductErrorDialog
                is HomeAction.OnCustomerOrderClicked -> _uiEffect.value = HomeEffect.ShowCustomerOrderDialog
                is HomeAction.OnReservationInfo -> _uiEffect.value = HomeEffect.ShowReservationInfo(action.openBillReceipt)


                // open bill actions
                is HomeAction.OnSaveOrderClicked -> prepareSaveOrder(action.orderType, action.orderPrefix)

                // home options actions
                is HomeAction.ShowHomeOptionsClicked ->
                    loadAndDisplayHomeOptions(
                        action.receipt, action.currentOrientation, action.validator
                    )

                is HomeAction.HomeOptionItemClicked -> processHomeOptionSelection(
                    action.actionId,
                    action.receipt
                )


                // cart discount actions
                is HomeAction.OnDiscountButtonClicked -> prepareDiscountDialog()
                is HomeAction.OnItemCustomizeClicked -> _uiEffect.value = HomeEffect.ShowItemCustomizeDialog(action.itemCustomizeType,action.receiptItem)
            }
        }
    }

    fun resetHomeOptionMenuVisibility() {
        // Clears the effect only when the pending one is the options menu, so a different pending
        // effect is left in place.
        if (_uiEffect.value is HomeEffect.DisplayHomeOptions) {
            noAction()
        }
    }

    fun noAction(){
        _uiEffect.value = HomeEffect.NoAction
    }

    fun prepareSaveOrder(
        orderType: String, orderPrefix: String
    ) {
        viewModelScope.launch {
            // Preparation must finish before shouldShowSaveOrderDialog is asked, since the dialog
            // decision is read from the use case after it has the order type and prefix.
            saveOrderUseCase.prepareSaveOrder(orderType, orderPrefix)
            if (saveOrderUseCase.shouldShowSaveOrderDialog()) {
                // On this path nothing is saved yet; the save happens later through
                // executeSaveOrder with the values the user enters.
                _uiEffect.value = HomeEffect.ShowSaveOrderDialog
            } else {
                saveOrderSilently()
            }
        }
    }

    fun executeSaveOrder(receiptDescription: String, receiptName: String) {
        viewModelScope.launch {
            saveOrderToDb(receiptName, receiptDescription)
        }
    }

    fun saveOrderSilently() {
        // Saves with no name or description input, used when the use case says no dialog is
        // needed.
        viewModelScope.launch { saveOrderToDb("", null) }
    }

    private suspend fun saveOrderToDb(receiptDescription: String?, receiptName: String?) {
        // Maps each save outcome to one effect: success carries the receipt, KOT printer list and
        // order status; failure carries the query result map; an edit block carries the main
        // invoice number and edit flag.
        when (val result = saveOrderUseCase.saveOrderToDb(receiptDescription, receiptName)) {
            is SaveOrderResult.Success -> {
                _uiEffect.value = HomeEffect.OnSaveOrderSuccess(
                    result.openBillReceipt, result.kotPrinterList, result.openOrderStatus
                )
            }

            is SaveOrderResult.Failure -> _uiEffect.value =
                HomeEffect.OnSaveOrderFailed(result.queryResultMap)

            is SaveOrderResult.EditNotAllowed -> _uiEffect.value =
                HomeEffect.ShowSaveOrderEditNotAllowedAlert(
                    result.mainInvoiceNumber, result.isEditReceipt
                )
        }
    }

    private suspend fun loadAndDisplayHomeOptions(
        receipt: Receipt1, orientation: Int, validator: Validator
    ) {
        // Suspends until the use case builds the option list for this receipt, orientation and
        // validator; the menu is shown only through the effect below.
        val homeOptions = homeOptionsUseCase.getHomeOptions(receipt, orientation, validator)
        _uiEffect.value = HomeEffect.DisplayHomeOptions(homeOptions)
    }

    // actionId is the id of the selected home option menu entry
    private fun processHomeOptionSelection(
        actionId: Int, receipt: Receipt1
    ) {
        // There is no else branch, so an id not listed here, such as 4, emits nothing and leaves
        // the current effect unchanged.
        when (actionId) {
            // Id 16 does not emit directly; setSelectedEmployee launches its own coroutine and
            // emits OnAssignEmployeesOption when it finishes.
            16 -> setSelectedEmployee()
            1 -> {
                // For id 1 a voucher receipt first gets a permission prompt, while any other
                // receipt gets the plain cart-clear effect.
                if (receipt.isVoucherReceipt) _uiEffect.value =
                    HomeEffect.AskPermissionToDeleteVoucher
                else _uiEffect.value = HomeEffect.OnCartClearOption
            }

            19 -> _uiEffect.value =
                HomeEffect.OnAssignAgentOption
            7 -> _uiEffect.value =
                HomeEffect.OnShowKOTLogOption
            2 -> _uiEffect.value =
                HomeEffect.OnSyncOption
            3 -> _uiEffect.value =
                HomeEffect.OnOpenDrawerOption
            8 -> _uiEffect.value =
                HomeEffect.OnReserveTablesOption
            5 -> _uiEffect.value =
                HomeEffect.OnAddCommonTaxOption
            32 -> _uiEffect.value =
                HomeEffect.OnViewReservationOption
            33 -> _uiEffect.value =
                HomeEffect.OnCreateCustomerOrderOption
            34 -> _uiEffect.value =
                HomeEffect.OnCreateCustomerReservationOption
        }
    }

    private fun prepareDiscountDialog() {
        viewModelScope.launch {
            // An empty plan list falls back to the custom discount dialog, so the user always gets
            // one of the two dialogs.
            val plansAvailable = discountPlanUseCase.getAvailablePlans()
            if (plansAvailable.isNotEmpty()) {
                _uiEffect.value = HomeEffect.ShowDiscountPlanDialog
            } else {
                showCustomDiscountDialog()
            }
        }
    }

    fun showCustomDiscountDialog() {
        _uiEffect.value = HomeEffect.ShowCustomDiscountDialog
    }

    fun showComboDialog(writeMethod: Int, receiptItem: ReceiptItem1){
        // writeMethod and the item are passed through unchanged for the dialog to use.
        _uiEffect.value = HomeEffect.ShowComboDialog(writeMethod,receiptItem)
    }

    fun syncCart(){
        // syncCart and finishSyncCart are a pair that set and clear isSyncCart; nothing here
        // resets it automatically.
        _uiState.value = _uiState.value?.copy(
            isSyncCart = true
        )
    }

    fun finishSyncCart() {
        _uiState.value = _uiState.value?.copy(
            isSyncCart = false
        )
    }

    fun resetData() {
        // Only the selected employee is cleared; loading, sync and delete-confirmation flags are
        // kept.
        _uiState.value =  _uiState.value?.copy(
            selectedEmployee = null
        )
    }

    fun showCartItemDeleteConfirmation(item: ReceiptItem1) {
        // The item is stored with the visible flag so the confirmation knows what to delete;
        // hideCartItemDeleteConfirmation clears both together.
        _uiState.value =  _uiState.value?.copy(
            isCartItemDeleteConfirmationVisible = true,
            itemToDelete = item
        )
    }

    fun hideCartItemDeleteConfirmation() {
        _uiState.value =  _uiState.value?.copy(
            isCartItemDeleteConfirmationVisible = false,
            itemToDelete = null
        )
    }

    fun clearVoucherCart(receiptItemsInCart: List<ReceiptItem1>){
        val statusTobeChangedVoucherList = VoucherStatusChangeDataList()
        // One code is added per cart item, taken from its productCode.
        for (cartVoucherItem in receiptItemsInCart) {
            statusTobeChangedVoucherList.addVoucherCode(cartVoucherItem.productCode)
        }
        // A null listener makes skipAddToCart true in the resulting effect. changeVoucherStatus
        // returns once its coroutine is launched, so resetData does not wait for the status
        // change.
        changeVoucherStatus(statusTobeChangedVoucherList,receiptItemsInCart,null)
        resetData()
    }

    fun deleteVoucherFromCart(
        voucherItem: ReceiptItem1,
        receiptItemsInCart: List<ReceiptItem1>,
        cartItemOnClickFinishListener: CartItemOnClickFinishedListener?
    ){
        // The confirmation is hidden before the request starts, so it closes whatever the
        // request's outcome.
        hideCartItemDeleteConfirmation()
        val statusTobeChangedVoucherList = VoucherStatusChangeDataList()
        statusTobeChangedVoucherList.addVoucherCode(voucherItem.productCode)
        // Passing the caller's listener makes skipAddToCart false when it is non-null.
        changeVoucherStatus(statusTobeChangedVoucherList,receiptItemsInCart,cartItemOnClickFinishListener)
    }

    fun changeVoucherStatus(
        statusTobeChangedVoucherList: VoucherStatusChangeDataList?,
        receiptItemsInCart: List<ReceiptItem1>,
        cartItemOnClickFinishListener: CartItemOnClickFinishedListener?
    ) {
        // The flow is: show the loader, get a stock transfer id from the use case, then send the
        // status change with that id and the cart items.
        viewModelScope.launch {

            showLoader()

            when (val result = voucherUseCase.generateStockTransferId()) {

                is GenerateStockTransferIdAPIResult.GenerateSuccess -> {
                    val stockTransferId = result.stockTransferId
                    // A blank id is treated as nothing to do: the loader is hidden and NoAction is
                    // emitted without calling the status change.
                    if (stockTransferId.isBlank()) {
                        hideLoader()
                        _uiEffect.value = HomeEffect.NoAction
                        return@launch
                    }

                    if (statusTobeChangedVoucherList == null) {
                        _uiEffect.value = null
                        return@launch
                    }


                    // The freshly generated id is used for this single status change request.
                    when (val changeVoucherStatusResult = voucherUseCase.changeVoucherStatus(stockTransferId,statusTobeChangedVoucherList,receiptItemsInCart)) {

                        is ChangeVoucherStatus.Success -> {
                            hideLoader()
                            // For example, clearVoucherCart passes null and gets true;
                            // deleteVoucherFromCart with a listener gets false.
                            val skipAddToCart = cartItemOnClickFinishListener == null
                            _uiEffect.value = HomeEffect.OnVoucherDeletionResponseReceived(
                                changeVoucherStatusResult.error,
                                changeVoucherStatusResult.hasDeletedVoucher,
                                skipAddToCart
                            )
                        }

                        is ChangeVoucherStatus.Error -> {
                            hideLoader()
                            _uiEffect.value =
                                HomeEffect.ShowVoucherDeletionFromCartErrorMsg(changeVoucherStatusResult.error)
                        }
                    }
                }

                is GenerateStockTransferIdAPIResult.GenerateError -> {
                    hideLoader()
                    // A failure to get the id reuses the same error effect as a failed status
                    // change.
                    _uiEffect.value =
                        HomeEffect.ShowVoucherDeletionFromCartErrorMsg(result.error)
                }

                is GenerateStockTransferIdAPIResult.None -> {
                    hideLoader()
                    _uiEffect.value = HomeEffect.NoAction
                }
            }
        }
    }

    fun showLoader(){
        // showLoader and hideLoader only toggle isLoading; the voucher flow calls them around its
        // network steps.
        _uiState.value = _uiState.value?.copy(
            isLoading = true
        )
    }

    fun hideLoader(){
        _uiState.value = _uiState.value?.copy(
            isLoading = false
        )
    }

    //on change order types
    fun showOrderTypesSpinner(){
        _uiEffect.value = HomeEffect.ShowOrderTypesSpinner
    }

    fun saveReceiptItem(itemCustomizeType: Int, receiptItem: ReceiptItem1){
        // Only emits the effect; storing the change goes through updateReceiptItem.
        _uiEffect.value = HomeEffect.SaveReceiptItem(itemCustomizeType,receiptItem)
    }

    fun updateReceiptItem(receiptItem: ReceiptItem1){
        viewModelScope.launch {
            // The success effect is emitted only after the use case's update call returns, and it
            // carries the same item that was passed in.
            itemCustomizeUseCase.updateReceiptItem(receiptItem)
            _uiEffect.value = HomeEffect.OnCartItemUpdateSuccess(receiptItem)

        }
    }

    fun setSelectedEmployee(){
        viewModelScope.launch {
            // If an employee is already held in state, it is pushed to the use case; otherwise the
            // use case's current selection is loaded into state. Both paths end with the same
            // effect.
            if (_uiState.value?.selectedEmployee != null) {
                selectEmployeeUseCase.onEmployeeSelect(_uiState.value?.selectedEmployee)

                // An empty id from the use case after the push means no selection holds, so state
                // is cleared to match.
                if (selectEmployeeUseCase.getSelectedEmployeeId().isEmpty()) {
                    _uiState.value = _uiState.value?.copy(
                        selectedEmployee = null
                    )
                }
                _uiEffect.value = HomeEffect.OnAssignEmployeesOption
            } else {
                val employe = selectEmployeeUseCase.getSelectedEmployee()
                _uiState.value = _uiState.value?.copy(
                    selectedEmployee = employe
                )
                _uiEffect.value = HomeEffect.OnAssignEmployeesOption
            }
        }
    }

    fun onEmployeeSelect(employee: Employe?) {
        // Runs synchronously with no coroutine: state is updated first, then the use case is told
        // of the same employee, which may be null.
        _uiState.value = _uiState.value?.copy(
            selectedEmployee = employee
        )
        selectEmployeeUseCase.onEmployeeSelect(employee)
    }

    fun createReservationBtnClick() {
        // Emits the dialog effect only; no state changes.
        _uiEffect.value = HomeEffect.ShowEmployeeReservationDialog
    }

}
