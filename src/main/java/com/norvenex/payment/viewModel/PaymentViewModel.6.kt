package com.norvenex.payment.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentMethod
import com.norvenex.models.SingletonReceipt
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import dranetia.NCPOS.R

class PaymentViewModel(
    application: Application,
    private val paymentRepository: PaymentRepository,
    val receipt: OpenBillReceipt,
    val primaryCurrency: AlternativeCurrencyAdapter?
) : AndroidViewModel(application) {

    var isAdvancePayment: Boolean = false

    var isSplitPayment: Boolean = false

    // ==================== STATE MANAGEMENT ====================
    private val paymentMutex = Mutex()
    private val _uiState = MutableStateFlow(PaymentUiState())

    /**
     * Handle customer selection events
     * This method prevents concurrent operations using Mutex
     */
    fun onCustomerSelected(
        customerId: String,
        point: Double,
        credit: Double,
        onSuccessfulCustomerSelection: (PaymentUiState) -> Unit
    ) {
        // tryLock does not suspend. If another selection still holds the lock, this call is
        // dropped rather than queued, and the lock stays held until the launched coroutine's
        // finally block runs.
        if(paymentMutex.tryLock()){
            viewModelScope.launch {
                try {

                   // Advance payments reject any customer or points change before the other rules
                   // are evaluated.
                   if(isAdvancePayment){
                       emitError(context.getString(R.string.split_payment_advance_payment_customer_and_points_cannot_be_modified))
                       return@launch
                   }
                    var currentState = _uiState.value

                    if(point > 0) {
                        // contentEquals treats two null codes as equal, so points are allowed when
                        // both the selected currency and the primary currency have no code.
                        if(!currentState.selectedCurrency?.code.contentEquals(primaryCurrency?.code)){
                            emitError(context.getString(R.string.split_payment_points_cannot_be_modified_with_alternative_currency))
                            return@launch
                        }
                    }

                    // The default customer is stored as "COM1", so isSameCustomer compares the
                    // mapped id with the current customer's id.
                    val customerIdToSet = if (isDefaultCustomer(customerId)) "COM1" else customerId

                    //check whether current customer has discount
                    var isCurrentCustomerHasDiscount =  currentState.customer?.customerId?.let {
                        paymentRepository.doesCustomerHasDiscount(
                            it
                        )
                    } ?: false

                    //check whether the new customer has discount
                    var isNewCustomerHasDiscount =  paymentRepository.doesCustomerHasDiscount(customerId)

                    //check whether the id of the current customer is same as the new customer
                    var isSameCustomer = customerIdToSet == currentState.customer?.customerId

                    //check whether payment is completed partially with credit payment
                    var isCreditPaymentCompleted = currentState.receipt?.paymentMethodList?.firstOrNull { it.paymentMethodId == PaymentMethod.creditPayment } != null

                    //check whether points payment is completed
                    var isPointsPaymentCompleted = currentState.redeemLoyaltyPoint > 0

                    //count the payments made, excluding advance payments
                    var countMadePayments = currentState.receipt?.paymentMethodList?.count { it.isAdvance != 1 } ?: 0

                    // Branches are checked in order and the first match wins, so the
                    // mandatory-customer check comes before the manual-rounding and payment
                    // checks.
                    when{
                        //When the customer ID does not exist and the customer is mandatory
                        ProfileData.getInstance().isCustomerMandatory == 1 && isDefaultCustomer(customerId)   ->{
                            emitError(context.getString(R.string.split_payment_customer_required_for_this_transaction))
                            return@launch
                        }
                        //If a manual rounding value is set, changing the customer is not allowed.
                        !isSameCustomer && currentState.manualRoundInput > 0.0 -> {
                            emitError(context.getString(R.string.payment_cannot_change_the_customer_while_manual_rounding_is_enabled))
                            return@launch
                        }

                        //When a payment has already been made
                        countMadePayments > 0 -> {
                            // There is no else branch. If none of these match, the selection falls
                            // through and the customer is applied below.
                            when {
                                // Points cannot be changed for the same customer once a payment has been made
                                isSameCustomer -> {
                                    emitError(context.getString(R.string.split_payment_unable_to_change_points_because_a_payment_has_been_made))
                                    return@launch
                                }

                                // Prevent updating discounted customer after payment processing
                                isCurrentCustomerHasDiscount -> {
                                    emitError(context.getString(R.string.split_payment_discounted_customer_cannot_be_modified_after_payment))
                                    return@launch
                                }

                                // The customer cannot be changed after a credit payment
                                isCreditPaymentCompleted -> {
                                    emitError(context.getString(R.string.split_payment_customer_cannot_be_modified_after_credit_payment))
                                    return@launch
                                }

                                // The customer cannot be changed after a payment by redeeming points
                                isPointsPaymentCompleted -> {
                                    emitError(context.getString(R.string.split_payment_unable_to_change_the_customer_because_a_payment_has_been_made_by_redeeming_points))
                                    return@launch
                                }

                                // Prevent adding a new discounted customer after payment processing
                                isNewCustomerHasDiscount -> {
                                    emitError(context.getString(R.string.split_payment_new_discounted_customer_cannot_be_added_after_payment))
                                    return@launch
                                }

                                // Payments made with loyalty points after the initial payment are not permitted to be edited.
                                point > 0 -> {
                                    emitError(context.getString(R.string.split_payment_points_cannot_be_modified_after_payment))
                                    return@launch
                                }
                            }
                        }

                    }
                    //Change the customer only when it is not split payment
                    if(!isSplitPayment) {
                        ReceiptDynamicData.getInstance().setCustomerId(customerIdToSet)
                        ReceiptDynamicData.getInstance().redeemPint = point
                        val customer = getCustomerByCode(customerIdToSet)
                        // Any pending points payment is removed before the new customer's points
                        // are redeemed, so earlier points are not counted twice.
                        paymentRepository.deletePaymentTempDataByName(PaymentMethod.pointsPayment)

                        //update customer id in the receipt
                        SingletonReceipt.getInstance().receipt.customer.customerId = customerIdToSet
                        // A null receipt throws here. The catch block then reports it as an update
                        // error.
                        if(!currentState.receipt?.isVoucherReceipt!!){
                            paymentRepository.addCustomerDiscount()
                        }

                        val isRedeemed = redeemLoyaltyPoints(
                            customer,
                            point
                        )

                        redeemCredit(credit)
                        // The state is read again here instead of using currentState, because the
                        // redeem calls above may have updated it. The top-up is rolled back only
                        // when the customer actually changed.
                        if(!isSameCustomer && _uiState.value.creditTopUpValue > 0){
                            updateState { it.copy(creditTopUpValue = 0.0) }
                            ReceiptDynamicData.getInstance().creditTopUpReceiptObject?.rollbackTopUp()
                        }
                        // The callback runs only when redeemLoyaltyPoints returns true, and it
                        // receives the latest state.
                        if (isRedeemed)onSuccessfulCustomerSelection(_uiState.value)
                    }else{
                        emitError(context.getString(R.string.split_payment_customer_cannot_be_modified_during_split_payment))
                    }
                } catch (e: Exception) {
                    // The exception message is appended to the localized error text.
                    emitError(context.getString(R.string.split_payment_customer_update_unavailable) + ": ${e.message}")
                }finally {
                    log("onCustomerSelected: finished CustomerSelected, releasing lock")
                    // This also runs after every early return@launch and after a caught exception,
                    // so the lock is released on every path.
                    paymentMutex.unlock()
                }
            }
        }else{
            log("onCustomerSelected: Payment job is still running, rejected CustomerSelected")
        }
    }
}
