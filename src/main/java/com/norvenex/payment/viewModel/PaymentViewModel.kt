package com.norvenex.payment.viewModel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.dualDisplay.DualDisplayManager
import com.norvenex.models.Feature
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.models.SingletonReceipt
import com.norvenex.models.User
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.payment.util.BankNoteSuggestions
import com.norvenex.paymentGateway.di.ServiceLocator
import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import com.norvenex.paymentGateway.domain.usecase.payment.GetFeatureEnable
import com.norvenex.util.ProfileData
import com.valvovo.feature.credit_topup.domain.usecase.RedeemCreditUseCase
import com.valvovo.feature.credit_topup.presentation.RedeemCreditState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class PaymentViewModel(
    private val app: Application,
    private val paymentRepository: PaymentRepository,
    private val redeemCreditUseCase: RedeemCreditUseCase,
    private val dualDisplayManager: DualDisplayManager,
    val receiptProcessingType: Int = 1,
    val dualPricingEnable: Int = 0,
    val advanceAmount: Double,
    val advancePointPayment: Double
) : AndroidViewModel(app) {

    var firstSplitPaymentCurrency: AlternativeCurrencyAdapter? = null

    var isSplitEnd = false

    var isSplitPayment = false

    var paymentUniqueId: String? = null

    var recentlyAddedPaymentUniqueId: String? = null

    var skipConfirmForSplitPayment = false

    var splitAmount = 0.0

    private val TAG = PaymentViewModel::class.simpleName

    private val context: Context
        get() = getApplication<Application>().applicationContext

    private val bankNoteSuggestions = BankNoteSuggestions()

    val receipt: OpenBillReceipt = SingletonReceipt.getInstance().receipt

    /**
     * Only the value 1 turns on discounted pricing.
     */
    private val isDiscountedPriceEnabled = dualPricingEnable == 1

    val decimalPlaces = ProfileData.getInstance().decimalPlaces

    val primaryCurrency = paymentRepository.getPrimaryCurrency()

    val currencyList = paymentRepository.getEnabledAlternativeCurrencies()

    // Processing type 9 is an advance payment
    var isAdvancePayment = receiptProcessingType == 9

    val isAlternativeCurrencyFeatureEnabled = paymentRepository.getFeature(Feature.featureAlternativeCurrency)

    /**
     * Loaded once, at construction, with the advance flag as it stands then; changing
     * isAdvancePayment later does not reload this list.
     */
    val originalPaymentMethods: List<PaymentOptionModel> = paymentRepository.getPaymentOptionList(isAdvancePayment)

    val user: User = ProfileData.getInstance().user

    private val paymentMutex = Mutex()

    private val stateMutex = Mutex()

    /**
     * The initial state uses the primary currency, so the rate starts at 1.0, and the customer is
     * looked up once, from the receipt's customer code.
     */
    private val _uiState = MutableStateFlow(
        PaymentUiState(
            receipt = receipt,
            receiptProcessingType = receiptProcessingType,
            mainInvoiceId = createMainInvoiceId(receipt),
            customer = paymentRepository.getCustomerByCode(receipt.customer.customerId),
            originalPaymentMethods = originalPaymentMethods,
            primaryCurrency = primaryCurrency,
            exchangeRate = 1.0
        )
    )

    val uiState: StateFlow<PaymentUiState> = _uiState.asStateFlow()

    private val _redeemCreditState = MutableStateFlow(RedeemCreditState())

    private val _paymentEvents = MutableSharedFlow<PaymentEvent>()

    val paymentEvents: SharedFlow<PaymentEvent> = _paymentEvents.asSharedFlow()

    private val paymentGatewayManager = PaymentGatewayManager()

    private val _refreshSplitList = MutableSharedFlow<Boolean>()

    val refreshSplitList: SharedFlow<Boolean> = _refreshSplitList.asSharedFlow()

    private val _splitItemChargedByPaymentGateway = MutableSharedFlow<Boolean>()

    val splitItemChargedByPaymentGateway: SharedFlow<Boolean> = _splitItemChargedByPaymentGateway.asSharedFlow()

    /**
     * Resolved on first use, so the service locator is not needed while the view model is being
     * built.
     */
    private val featureEnableUseCase: GetFeatureEnable by lazy {
        ServiceLocator.pgPaymentUseCase.featureEnable
    }

    init {
        // Temporary payment data is cleared before the paid totals are read, so the totals come
        // only from the remaining data; loyalty points and credit are then applied from the state
        // that was just set.
        viewModelScope.launch {
            // Clear temporary data and retrieve initial totals
            paymentRepository.deletePaymentTempDataWithoutPoints()
            retrievePreviouslyPaidTotals()
            redeemLoyaltyPoints(
                customer = uiState.value.customer,
                points = uiState.value.redeemLoyaltyPoint
            )
            redeemCredit(
                creditAmount = uiState.value.redeemCredit
            )

            // Sets the payment options again once the redemptions have run.
            updateState { state ->
                state.copy(
                    originalPaymentMethods = originalPaymentMethods
                )
            }
        }

        Log.d(TAG, "paymentMethods:\n${originalPaymentMethods.joinToString("\n")}")
    }

    fun isCreditRedeem(): Boolean{
        // Zero means no credit is being redeemed.
        return _uiState.value.redeemCredit > 0.0
    }
    fun isCreditTopUp(): Boolean{
        return _uiState.value.creditTopUpValue > 0.0
    }

    fun isAlternativeCurrencyVisible(): Boolean{
        // Needs at least two enabled currencies, and stays hidden for advance payments, credit
        // redemption, credit top-up, or when the feature is off.
        return currencyList.isNotEmpty() && currencyList.size >1 && !isAdvancePayment && !isCreditRedeem() && !isCreditTopUp() && isAlternativeCurrencyFeatureEnabled
    }

    private fun getBankNoteSuggestionList(totalAmount: Double, paymentOptionModel: PaymentOptionModel, selectedCurrency: AlternativeCurrencyAdapter?): List<Int> {
        // Only cash payments get bank-note suggestions.
        if (paymentOptionModel.paymentMethodId != PaymentMethod.cashPayment) return emptyList()
        // A null currency keeps whatever denominations an earlier call set; a currency with no
        // notes clears them, which yields no suggestions.
        if (selectedCurrency != null) {
            if (selectedCurrency.currencyNoteList.size>0){
                bankNoteSuggestions.setDenominationList(selectedCurrency.currencyNoteList)
            } else {
                bankNoteSuggestions.setEmptyDenominationList()
            }
        }
        // A zero or negative total gives no suggestions.
        return if (totalAmount > 0 && bankNoteSuggestions.denominations.isNotEmpty()) {
            bankNoteSuggestions.getSuggestedAmounts(totalAmount, 4)
        } else {
            emptyList()
        }
    }

    /**
     * Stores the standard and discounted totals already paid for the current receipt in the UI state.
     */
    private fun retrievePreviouslyPaidTotals() {
        // update may rerun this lambda if the state changes at the same time, so both totals can
        // be computed more than once.
        _uiState.update { currentState ->
            currentState.copy(
                standardPaidTotal = getStandardPaidTotal(),
                discountedPaidTotal = getDiscountedPaidTotal()
            )
        }
    }

    /**
     * Initializes the payment process by clearing temporary data and updating
     * payment-related UI state.
     *
     * This method ends any split payment, clears previous payment data that is
     * not related to points, takes the ongoing receipt, restores the payment
     * options and sets the primary currency, exchange rate and redeemed totals.
     */
    fun initializePayment(){
        viewModelScope.launch {
            Log.d(TAG, "initializePayment: started")
            // The split flag and the first split currency are reset before temporary data is
            // cleared, so the new payment starts without any split context.
            setIsSplitPayment(false)
            resetFirstSplitPaymentCurrency()
            paymentRepository.deletePaymentTempDataWithoutPoints()
            updateState { state ->
                val receipt = getOnGoingReceipt().apply { setSplit(false) }
                state.copy(
                    receipt = receipt,
                    originalPaymentMethods = originalPaymentMethods,
                    selectedPaymentOption = null,
                    primaryCurrency = primaryCurrency,
                    exchangeRate = 1.0,
                    totalRedeemed = state.redeemLoyaltyPoint+state.redeemCredit,
                    remainingTotal = state.redeemLoyaltyPoint + state.redeemCredit,
                    creditTopUpValue = 0.0,
                    redeemCredit = state.redeemCredit
                )
            }
        }
    }

    private fun setIsSplitPayment(splitPayment: Boolean){
        isSplitPayment = splitPayment
    }

    fun resetFirstSplitPaymentCurrency() {
        firstSplitPaymentCurrency = null
    }
}
