/*
 * Keeps the customer-order screen's state as one immutable CustomerOrderUiState in a
 * MutableStateFlow, exposed to the view as LiveData, and reports one-shot UI requests through the
 * state's effect field. initData seeds the receipt, totals and a default due date. The date
 * picker, the time picker and save form a chain: confirming a date emits ShowTimePicker,
 * confirming a time fills in hour and minute, and save builds the due date string, stores it
 * through the use case and emits SaveClicked. Customer selection runs in viewModelScope and can be
 * refused with a toast effect. An effect stays set until a later update replaces it, for example
 * through noAction.
 */
package com.valvovo.feature.home.presentation.customerorder

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.norvenex.customViews.DraneTiaCart
import com.norvenex.models.OpenBillReceipt
import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.usecase.CustomerOrderUseCase
import com.valvovo.feature.home.presentation.customerorder.model.CustomerOrderEffect
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

class CustomerOrderViewModel @Inject constructor(
    private val useCase: CustomerOrderUseCase
) : ViewModel() {
    val TAG = "CustomerOrderViewModel"

    /**
     * Every handler changes this with update plus copy, so fields it does not name keep their
     * current values.
     */
    private val _uiState = MutableStateFlow(CustomerOrderUiState())
    val uiState: LiveData<CustomerOrderUiState> = _uiState.asLiveData()

    /**
     * These getters call the use case again on each read instead of caching the value.
     */
    val currency get() = useCase.getCurrency()
    val decimalPlaces get() = useCase.getDecimalPlaces()
    val redeemPoint get() = useCase.getRedeemPoint()

    val dateTimeFormat get() = useCase.getDateTimeFormat()
    val timeFormat get() = useCase.getTimeFormat()

    fun initData(openBillReceipt: OpenBillReceipt, receiptStatus: Int) {
        // initData only takes effect on a fresh state; only resetUiState clears openBillReceipt so
        // that it can run again.
        if (_uiState.value.openBillReceipt != null) return

        val orderDueDate = useCase.getCustomerOrderDueDate()
        val defaultTime = useCase.setDefaultDateTime()

        // With a stored due date, that string is kept as is and date, hour and minute keep their
        // prior values. Without one, today's date and the default time fill them in, and
        // orderDueDate becomes "" so that save rebuilds it from those fields.
        val isOrderDueDateEmpty = orderDueDate.isNullOrEmpty()

        _uiState.update { state ->
            state.copy(
                openBillReceipt = openBillReceipt,
                receiptStatus = receiptStatus,
                customer = openBillReceipt.customer,
                orderDueDate = if (!isOrderDueDateEmpty) orderDueDate else "",
                billTotal = useCase.calculateBillAmount(openBillReceipt),
                redeemPoints = useCase.getMinimumRedeemPoint(openBillReceipt),
                isTabOrderingApp = useCase.isTabOrderingApp(),
                advanceAmount = Utility.getDecimalPlaceString(decimalPlaces, 0.0),

                date = if (isOrderDueDateEmpty) SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()) else state.date,
                hourOfDay = if (isOrderDueDateEmpty) defaultTime.hourOfDay else state.hourOfDay,
                minuteOfHour = if (isOrderDueDateEmpty) defaultTime.minuteOfHour else state.minuteOfHour,
                timeAMPM = if (isOrderDueDateEmpty) useCase.convertHourToAMPM(defaultTime.hourOfDay) else state.timeAMPM,
            )
        }
    }

    fun onDateIvClicked() {
        // Reuses the last picker result so the picker reopens on the previous choice, and falls
        // back to the default date and time on first open or after a cancel.
        val calenderResult = _uiState.value.calenderResult ?: useCase.setDefaultDateTime()
        _uiState.update {
            it.copy(
                calenderResult = calenderResult,
                effect = CustomerOrderEffect.ShowDatePicker
            )
        }
    }

    fun onDataPickerCanceled() {
        // Clearing calenderResult makes the next open start again from the default date and time.
        _uiState.update { it.copy(calenderResult = null, effect = CustomerOrderEffect.NoAction) }
    }

    fun onDateChanged(year: Int, month: Int, day: Int) {
        // This tracks only the picker's current selection and leaves the stored date alone; if
        // calenderResult is null the result stays null.
        val calenderResult = _uiState.value.calenderResult?.copy(
            year = year,
            month = month,
            day = day
        )
        _uiState.update { it.copy(calenderResult = calenderResult) }
    }

    fun onDateConfirmed(year: Int, month: Int, day: Int) {
        // The month arrives zero-based and is shifted by one without padding: year y, month 0 and
        // day 5 give "y-1-5", which Utility then converts.
        val fullDate = "$year-${month + 1}-$day"
        Log.d(TAG, "onDateSet: $fullDate")
        val calenderResult = _uiState.value.calenderResult?.copy(
            year = year,
            month = month,
            day = day
        )
        _uiState.update {
            // Clearing orderDueDate makes save build the due date from date, hour and minute, so a
            // newly picked date replaces any stored string.
            it.copy(
                orderDueDate = "",
                calenderResult = calenderResult,
                date = Utility.convertDateToStandedType(fullDate),
                effect = CustomerOrderEffect.ShowTimePicker
            )
        }
    }

    fun onTimeConfirmed(hour: Int, minute: Int) {
        val calenderResult = _uiState.value.calenderResult?.copy(
            hourOfDay = hour,
            minuteOfHour = minute
        )
        // timeAMPM is derived from the 24-hour value through the use case, so all three time
        // fields stay in step.
        _uiState.update {
            it.copy(
                calenderResult = calenderResult,
                hourOfDay = hour,
                minuteOfHour = minute,
                timeAMPM = useCase.convertHourToAMPM(hour),
                effect = CustomerOrderEffect.NoAction
            )
        }
    }

    fun onAddCustomerIvClicked() {
        _uiState.update { it.copy(effect = CustomerOrderEffect.ShowCustomerDialog) }
    }

    fun onSelectCustomer(customerId: String, point: Double) {
        // Launched as a coroutine because isEligibleToChangeCustomer suspends; an ineligible
        // change leaves the state unchanged apart from the toast effect.
        viewModelScope.launch {
            if (!isEligibleToChangeCustomer(customerId)) return@launch
            val customer = useCase.getCustomerByCode(customerId)
            // The ongoing receipt is fetched again and given the new customer. Its total is
            // recomputed, the advance amount goes back to zero, and redeemPoints takes the passed
            // point instead of the receipt minimum.
            val openBillReceipt = useCase.getOnGoingReceiptByUserName().apply { this.customer = customer }
            _uiState.update { state ->
                state.copy(
                    openBillReceipt = openBillReceipt,
                    customer = customer,
                    billTotal = useCase.calculateBillAmount(openBillReceipt),
                    redeemPoints = point,
                    advanceAmount = Utility.getDecimalPlaceString(decimalPlaces, 0.0),
                    effect = CustomerOrderEffect.SelectCustomer(customerId, point)
                )
            }
        }
    }

    fun onAdvancePaymentCheck(state: Boolean) {
        _uiState.update { it.copy(isAdvancedPaymentChecked = state) }
    }

    fun onAdvanceAmountEtChange(amount: String) {
        Log.d(TAG, "onAdvanceAmountEtChange: ${amount == _uiState.value.advanceAmount}")
        // An amount equal to the stored one is ignored, so the formatted value stored below causes
        // no second pass if it is passed back in.
        if (amount.isEmpty() || amount == "." || amount == _uiState.value.advanceAmount) return
        var bigDecimalEnteredAmount = Utility.convertLocaleDouble(amount, decimalPlaces)
        // The cap is the bill total minus redeem points: with billTotal 100 and redeemPoints 20,
        // entering 90 stores 80 and emits AmountExceeded.
        val maxAmount = _uiState.value.run { billTotal - redeemPoints }
        val isExceeding = bigDecimalEnteredAmount > maxAmount
        if (isExceeding) {
            bigDecimalEnteredAmount = maxAmount
        }

        _uiState.update {
            it.copy(
                advanceAmount = Utility.getDecimalPlaceString(decimalPlaces, bigDecimalEnteredAmount),
                effect = if (isExceeding) {
                    CustomerOrderEffect.AmountExceeded
                } else {
                    CustomerOrderEffect.NoAction
                }
            )
        }
    }

    fun onSaveBtnClicked() {
        val state = _uiState.value
        // Only the minute is zero-padded: date D, hour 9 and minute 5 build "D 9:05:00".
        val minuteOfHour = state.minuteOfHour.toString().padStart(2, '0')
        val enteredAdvanceAmount = state.advanceAmount.ifEmpty {
            Utility.getDecimalPlaceString(decimalPlaces, 0.0)
        }
        // A non-empty stored due date wins over the picked date and time.
        val enteredOrderDueDate = state.orderDueDate.ifEmpty {
            "${state.date} ${state.hourOfDay}:$minuteOfHour:00"
        }
        // The due date is saved before the SaveClicked effect is emitted.
        useCase.setCustomerOrderDueDate(enteredOrderDueDate)

        val bigDecimalEnteredAmount = Utility.convertLocaleDouble(enteredAdvanceAmount, decimalPlaces)
        _uiState.update {
            it.copy(
                advanceAmount = enteredAdvanceAmount,
                minuteStr = minuteOfHour,
                effect = CustomerOrderEffect.SaveClicked(bigDecimalEnteredAmount)
            )
        }
    }

    /**
     * Unlike onSelectCustomer, this leaves the advance amount as it is and runs no eligibility
     * check.
     */
    fun setReceipt(openBillReceipt: OpenBillReceipt) {
        _uiState.update {
            it.copy(
                openBillReceipt = openBillReceipt,
                customer = openBillReceipt.customer,
                billTotal = useCase.calculateBillAmount(openBillReceipt),
                redeemPoints = useCase.getMinimumRedeemPoint(openBillReceipt)
            )
        }
        Log.d(TAG, "setReceipt: ${openBillReceipt.receiptWrapper.receiptGrandTotal}")
    }

    fun resetUiState() {
        // Replaces the whole state, which also clears any pending effect and lets initData run
        // again.
        _uiState.value = CustomerOrderUiState()
    }

    fun noAction() {
        _uiState.update { it.copy(effect = CustomerOrderEffect.NoAction) }
    }

    // An updated customer order that already has payments cannot change customer when discounts are involved
    suspend fun isEligibleToChangeCustomer(customerId: String): Boolean {
        // Any status other than customer-order update is allowed at once. An update is also
        // allowed when there is no receipt, or when the receipt has neither advance payments nor
        // payment methods.
        val openBillReceipt = _uiState.value.openBillReceipt
        val isCustomerOrderUpdate =
            _uiState.value.receiptStatus == DraneTiaCart.STATUS_RECEIPT_CUSTOMER_ORDER_UPDATE
        if (!isCustomerOrderUpdate) {
            return true
        }

        val advancePayments = openBillReceipt?.advancePaymentList

        if (openBillReceipt == null
            || (advancePayments.isNullOrEmpty() && openBillReceipt.paymentMethodList.isNullOrEmpty())
        ) {
            return true
        }

        // The receipt's own discounts are checked before the customer discount lookup, so if both
        // apply only this toast is shown.
        if (!openBillReceipt.discountList.isNullOrEmpty()) {
            _uiState.update {
                it.copy(
                    effect = CustomerOrderEffect.ShowCustomToast(
                        R.string.select_customer_cannot_change_customer_when_advance_payment_and_discount_added
                    )
                )
            }
            return false
        }
        if (useCase.doesCustomerHasDiscount(customerId)) {
            _uiState.update {
                it.copy(effect = CustomerOrderEffect.ShowCustomToast(R.string.select_customer_cannot_add_customer_when_customer_has_discount))
            }
            return false
        }

        // Paid update orders pass only when neither the receipt nor the chosen customer has a
        // discount.
        return true
    }
}
