/*
 * Holds the state of a bill split screen. It wraps a SplitManager that does the split arithmetic
 * and mirrors its totals, split count and charged state into StateFlows. It also works out whether
 * adding or removing a split is allowed. Manager list events go to the most recently registered
 * RefreshListener, charges go to the most recent charge Listener, and cancellation goes to the
 * most recent SplitCancel. Charging takes two calls in order: chargeSplit records the item, then
 * chargeDone marks it charged.
 */
package com.norvenex.payment.split.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.PaymentOptionModel
import com.norvenex.payment.split.SplitManager
import com.norvenex.payment.split.model.SplitListItem
import com.norvenex.util.ReceiptDynamicData
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SplitViewModel(
    val paymentMethodList: List<PaymentOptionModel> = emptyList(),
    var total: Double = 0.0,
    private var dualPriceTotal: Double = 0.0,
    val decimalPlaces: Int
) : ViewModel() {

    /**
     * Split currently being charged. It is set by chargeSplit and used and cleared by chargeDone,
     * so null means no charge is pending.
     */
    var chargingSplitListItem: SplitListItem? = null
    /**
     * Read once from the shared receipt data when the view model is built, so later changes there
     * are not picked up.
     */
    val dualPricingEnabled = ReceiptDynamicData.getInstance().dualPricingEnable
    /**
     * Built from the constructor values and replaced by resetSplit, which is why its listener has
     * to be attached again after each reset.
     */
    var splitManager: SplitManager = initSplitManager()
    /**
     * Callers fill these three lists, but the code only notifies the last element of each, so the
     * newest registration receives the calls.
     */
    val chargeListeners: MutableList<Listener> = mutableListOf()
    val splitCancelListeners: MutableList<SplitCancel> = mutableListOf()
    val refreshListeners: MutableList<RefreshListener> = mutableListOf()

    // StateFlows
    private val _splitTotal: MutableStateFlow<Double> = MutableStateFlow(0.0)
    val splitTotal: StateFlow<Double> = _splitTotal.asStateFlow()

    private val _splitDualPriceTotal: MutableStateFlow<Double> = MutableStateFlow(0.0)
    val splitDualPriceTotal: StateFlow<Double> = _splitDualPriceTotal

    private val _splitCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val splitCount: StateFlow<Int> = _splitCount.asStateFlow()

    private val _isAllItemsCharged = MutableStateFlow(false)
    val isAllItemsCharged: StateFlow<Boolean> = _isAllItemsCharged.asStateFlow()

    private val _isAddEnabled = MutableStateFlow(true)
    val isAddEnabled: StateFlow<Boolean> = _isAddEnabled.asStateFlow()

    private val _isRemoveEnabled = MutableStateFlow(false)
    val isRemoveEnabled: StateFlow<Boolean> = _isRemoveEnabled.asStateFlow()

    /**
     * Connects SplitManager events to the screen. List changes go to the newest refresh listener,
     * and number and charged-state changes are written into the StateFlows. This has to run again
     * whenever splitManager is replaced, because the listener belongs to that instance.
     */
    private fun setSplitListener() {
        splitManager.listener = object : SplitManager.Listener {
            override fun splitItemsAllChanged() {
                refreshSplitItemsList()
            }

            override fun addSplit(position: Int) {
                refreshListeners.last().addItem(position)
            }

            override fun removeSplit(position: Int) {
                refreshListeners.last().removeItem(position)
            }

            override fun splitItemsChangedExcept(splitListItem: SplitListItem, position: Int) {
                refreshListeners.last().refreshListExcept(splitListItem, position)
            }

            override fun splitCountChanged(count: Int) {
                _splitCount.value = count
            }

            override fun splitTotalChanged(total: Double) {
                _splitTotal.value = total
            }

            override fun splitDualPriceTotalChanged(total: Double) {
                _splitDualPriceTotal.value = total
            }

            override fun splitAllItemsCharged(allCharged: Boolean) {
                _isAllItemsCharged.value = allCharged
            }
        }
    }

    /**
     * Pushes the current manager's totals and count into the flows and resets the buttons to add
     * on, remove off and nothing charged. During init the refresh list is still empty, so only the
     * flows are set.
     */
    private fun setSplitData() {
        if (refreshListeners.isNotEmpty()) {
            refreshListeners.last().refreshList()
        }
        _splitTotal.value = splitManager.total
        _splitDualPriceTotal.value = splitManager.dualPriceTotal
        _splitCount.value = splitManager.splitCountWithPaid
        _isAllItemsCharged.value = false
        _isAddEnabled.value = true
        _isRemoveEnabled.value = false
    }

    private fun initSplitManager(): SplitManager {
        return SplitManager(
            paymentMethodListOriginal = paymentMethodList,
            total = total,
            dualPriceTotal = dualPriceTotal,
            decimalPlaces = decimalPlaces
        )
    }

    /**
     * Runs after every property initializer above, so the flows already exist when setSplitData
     * writes to them.
     */
    init {
        setSplitData()
        setSplitListener()
    }

    fun addSplit() {
        splitManager.split()
        checkAddRemoveButtons()
    }

    /**
     * After the removal, if no paid split remains, the newest charge listener is told to reset the
     * split payment currency.
     */
    fun removeSplit(position: Int) {
        splitManager.removeSplit(position)
        checkAddRemoveButtons()
        if (!hasPaidSplits()) {
            chargeListeners.last().resetSplitPaymentCurrency(true)
        }
    }

    /**
     * Remembers the item so chargeDone can mark it, then runs onCharged in viewModelScope and
     * suspends until it returns.
     */
    suspend fun chargeSplit(splitListItem: SplitListItem) {
        chargingSplitListItem = splitListItem
        viewModelScope.async {
            chargeListeners.last().onCharged(splitListItem)
        }.await()
    }

    /**
     * Does nothing unless chargeSplit left a pending item. The item is marked charged before the
     * list refresh and button check so that both see the new state.
     */
    fun chargeDone() {
        chargingSplitListItem?.let {
            splitManager.itemCharged(it)
            chargingSplitListItem = null
            _isAllItemsCharged.value = splitManager.isAllItemsCharged()
            refreshSplitItemsList()
            checkAddRemoveButtons()
        }
    }

    /**
     * Add is allowed below 50 splits while an amount remains: with 49 splits and money left it is
     * on, and at 50 it is off. Remove needs more than 2 splits and hasAtLeastTwoUnPaidSplits to
     * hold, so with only 2 splits it is always off.
     */
    private fun checkAddRemoveButtons() {
        _isAddEnabled.value = splitManager.splitList.size < 50 && splitManager.hasRemainingAmount()
        _isRemoveEnabled.value =
            splitManager.splitList.size > 2 && splitManager.hasAtLeastTwoUnPaidSplits()
    }

    private fun refreshSplitItemsList() {
        if (refreshListeners.isNotEmpty()) {
            refreshListeners.last().refreshList()
        }
    }

    fun hasPaidSplits(): Boolean {
        return splitManager.hasPaidSplits()
    }

    /**
     * Rebuilds the split from the stored totals, then informs the newest cancel listener.
     */
    fun clearSplit() {
        resetSplit()
        splitCancelListeners.last().onCancelled()
    }

    /**
     * The new manager must exist before its values are pushed and its listener attached, and the
     * old manager is dropped.
     */
    private fun resetSplit() {
        splitManager = initSplitManager()
        setSplitData()
        setSplitListener()
    }

    /**
     * Refresh listeners are not removed here, only the given cancel and charge listeners.
     */
    fun clearListeners(
        splitCancelListener: SplitCancel,
        chargeListener: Listener
    ) {
        splitCancelListeners.remove(splitCancelListener)
        chargeListeners.remove(chargeListener)
    }

    fun onAmountChanged(
        splitListItem: SplitListItem,
        amount: Double,
        callBack: (() -> Unit)? = null
    ) {
        splitManager.splitValueChanged(
            splitListItem = splitListItem, value = amount, callBack = callBack
        )
        checkAddRemoveButtons()
    }

    fun removeUnPaidLastSplit() {
        splitManager.removeUnPaidLastSplit()
        checkAddRemoveButtons()
    }

    fun editDone() {
        splitManager.resetRemainingManualChange()
    }

    /**
     * initSplitManager reads these stored fields, so a later clearSplit rebuilds the split with
     * these totals rather than the constructor ones.
     */
    fun changeTotal(total: Double, dualPriceTotal: Double) {
        this.total = total
        this.dualPriceTotal = dualPriceTotal
        splitManager.changeTotal(total, dualPriceTotal)
    }

    fun getPaymentMethodList(splitListItem: SplitListItem): List<PaymentOptionModel> {
        // Keeps only the options whose isFoc is 0.
        return splitManager.getPaymentMethodList(splitListItem).filter { it.isFoc == 0 }
    }

    fun isCreditPayment(splitListItem: SplitListItem): Boolean {
        return splitManager.isCreditPayment(splitListItem)
    }

    fun hasRedeemedVouchers(): Boolean{
        return splitManager.hasRedeemedVouchers()
    }

    fun isPaymentGatewayPaymentCreated(): Boolean {
        return splitManager.checkPaymentGatewayPaymentCreated()
    }

    fun hasCreditTopUp(): Boolean{
        return splitManager.hasCreditTopUp()
    }

    interface SplitCancel {
        fun onCancelled()
    }

    interface Listener {
        suspend fun onCharged(splitListItem: SplitListItem)
        fun paidSplitDelete(splitListItem: SplitListItem)
        fun resetSplitPaymentCurrency(resetSplitPaymentCurrency: Boolean)
    }

    interface RefreshListener {
        fun refreshList()
        fun addItem(position: Int)
        fun removeItem(position: Int)
        fun refreshListExcept(splitListItem: SplitListItem?, position: Int)
    }
}
