/*
 * Runs the payment screen of a sale. It keeps a PaymentUiState in a StateFlow, turns cashier
 * actions into state changes, and writes temporary payment rows through PaymentRepository until
 * the sale is completed. Validated changes go through updateState, which serialises on stateMutex
 * and checks the proposed state with validateProposedState. It then has createPaymentTypeButtons
 * rebuild every button's payable amount, surcharge, rounding, cash balance and note suggestions,
 * and refreshes the dual display. Locked cashier actions call confirmPayment, which branches per
 * method, waits on dialog callbacks carried by paymentEvents, validates, passes through
 * initPaymentGateway and leaves the entry to performPaymentAfterPG and addPaymentEntry. Finishing
 * redeems held credit first when a credit amount is set, and only then hands over to
 * completePayment.
 */
package com.norvenex.payment.viewModel

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.util.ArrayUtils
import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.adapter.Terminal
import com.norvenex.dualDisplay.DualDisplayManager
import com.norvenex.models.Customer1
import com.norvenex.models.Feature
import com.norvenex.models.Login
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.models.Receipt1
import com.norvenex.models.SingletonReceipt
import com.norvenex.models.User
import com.norvenex.payment.repository.AlternativeCurrencyWiseSalesData
import com.norvenex.payment.repository.FullTempPaymentDetails
import com.norvenex.payment.PaymentProcessor
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.payment.split.model.SplitListItem
import com.norvenex.payment.util.BankNoteSuggestions
import com.norvenex.payment.view.PaymentFragment
import com.norvenex.paymentGateway.di.ServiceLocator
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.domain.usecase.PaymentGatewayManager
import com.norvenex.paymentGateway.domain.usecase.payment.GetFeatureEnable
import com.norvenex.util.CashRoundingServiceImpl
import com.norvenex.util.Constant
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.norvenex.util.ReceiptDynamicData
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpReceiptObject
import com.valvovo.feature.credit_topup.domain.model.result.RedeemCreditResult
import com.valvovo.feature.credit_topup.domain.usecase.RedeemCreditUseCase
import com.valvovo.feature.credit_topup.presentation.RedeemCreditState
import dranetia.NCPOS.R
import kotlin.math.max
import kotlinx.coroutines.async
import kotlin.coroutines.resume
import kotlin.math.min
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Drives the payment screen through _uiState and uses paymentMutex so only one payment action runs
 * at a time.
 * Runs at most one payment confirmation at a time, guarded by paymentMutex.
 */
class PaymentViewModel(
    private val app: Application,
    internal val paymentRepository: PaymentRepository,
    private val redeemCreditUseCase: RedeemCreditUseCase,
    private val dualDisplayManager: DualDisplayManager,
    val receiptProcessingType: Int = 1,
    val dualPricingEnable: Int = 0,
    val advanceAmount: Double,
    val advancePointPayment: Double
) : AndroidViewModel(app) {

    /**
     * Currency locked in for a split sale. While isSplitPayment is true and this is non-null,
     * validateProposedState rejects any state whose currency code differs from it. setSplitPayment
     * starts each split item in this currency and its rate. initializePayment and
     * initiateSplitPayment clear it back to null.
     */
    var firstSplitPaymentCurrency: AlternativeCurrencyAdapter? = null

    /**
     * Set to true by finishSplitPayment just before the finish flow starts.
     */
    var isSplitEnd = false

    /**
     * Switches the payable amount from the receipt's remaining total to splitAmount. While true,
     * onCustomerSelected refuses customer changes, isPaymentSuccess stamps the receipt as split,
     * and a cancelled voucher or credit note dialog asks the split list to refresh.
     * setSplitPayment sets it, while initializePayment and showSplitPaymentFragment clear it.
     */
    var isSplitPayment = false

    /**
     * Line number cached from the repository. getLineNo keeps returning it until addPaymentEntry
     * saves an entry and resets it, so a failed save reuses the same number on the next attempt.
     */
    var paymentUniqueId: String? = null

    /**
     * Line number of the last saved payment entry. finishPayment deletes that entry when credit
     * redemption fails and no failure callback was supplied.
     */
    var recentlyAddedPaymentUniqueId: String? = null

    /**
     * When true, showSplitPaymentFragment(true) resets state but does not emit
     * NavigateBackToSplitPayment.
     */
    var skipConfirmForSplitPayment = false

    /**
     * Amount of the current split item in the primary currency. While isSplitPayment is true it
     * replaces the receipt's remaining grand total as the base that each button divides by the
     * exchange rate.
     */
    var splitAmount = 0.0

    private val TAG = PaymentViewModel::class.simpleName

    /**
     * Application context, not an activity. It is used for string lookups, repository calls and
     * toasts, so it stays valid for the ViewModel's whole life.
     */
    internal val context: Context
        get() = getApplication<Application>().applicationContext

    /**
     * Holds a denomination list between calls. getBankNoteSuggestionList replaces that list on
     * every call that gets a currency, so suggestions always follow the last currency given.
     */
    private val bankNoteSuggestions = BankNoteSuggestions()

    /**
     * Taken once from SingletonReceipt at construction and used only to build the first state and
     * invoice number. Later states get their receipt from onGoingReceipt.
     */
    val receipt: OpenBillReceipt = SingletonReceipt.getInstance().receipt

    /**
     * Only the value 1 turns on dual pricing. With any other value the discounted totals stay 0.0
     * and no dual-price discount is written on entries.
     */
    private val isDiscountedPriceEnabled = dualPricingEnable == 1

    // Number of decimal places used when rounding and parsing amounts
    val decimalPlaces = ProfileData.getInstance().decimalPlaces

    /**
     * May be null. Currency checks throughout compare codes with this through safe calls, so a
     * null primary currency matches only a null selected currency code.
     */
    val primaryCurrency = paymentRepository.getPrimaryCurrency()

    /**
     * onCurrencySelected accepts only currencies whose code appears here.
     * isAlternativeCurrencyVisible needs at least two entries.
     */
    val currencyList = paymentRepository.getEnabledAlternativeCurrencies()

    // Processing type 9 is an advance payment
    var isAdvancePayment = receiptProcessingType == 9

    /**
     * Read once at construction, so toggling the feature later has no effect on an open payment
     * screen.
     */
    val isAlternativeCurrencyFeatureEnabled = paymentRepository.getFeature(Feature.featureAlternativeCurrency)

    /**
     * Full method list for this sale, fetched once. init and initializePayment restore it as the
     * visible list. setSplitPayment narrows the visible list to one method looked up here, and
     * checkConfirmationSkipEligibility reads method settings from it.
     */
    val originalPaymentMethods: List<PaymentOptionModel> = paymentRepository.getPaymentOptionList(isAdvancePayment)

    /**
     * Its userName selects the ongoing receipt in onGoingReceipt and is stored on each temporary
     * payment entry.
     */
    val user: User = ProfileData.getInstance().user

    /**
     * Held from the moment a confirmation is accepted. Every failed, cancelled or errored path
     * below unlocks it, while a successful payment leaves it held within this class.
     * rollbackCredit only takes this lock without waiting, so a running payment job blocks
     * rollback.
     */
    internal val paymentMutex = Mutex()

    // Mutex to guard read-modify-write state updates (prevents race conditions with concurrent calls)
    private val stateMutex = Mutex()

    /**
     * Built during construction, so creating the ViewModel already draws a main invoice number and
     * looks up the receipt's customer. Derived fields such as paymentTypeButtons and paymentTotal
     * are filled only when the first updateState runs at the end of init.
     */
    internal val _uiState = MutableStateFlow(
        PaymentUiState(
            receipt = receipt,
            receiptProcessingType = receiptProcessingType,
            mainInvoiceId = createMainInvoiceId(receipt),
            customer = paymentRepository.getCustomerByCode(receipt.customer.customerId),
            paymentTypesToShow = originalPaymentMethods,
            selectedCurrency = primaryCurrency,
            alternativeValue = 1.0
        )
    )

    val uiState: StateFlow<PaymentUiState> = _uiState.asStateFlow()

    /**
     * Progress of a credit redemption: loading flag, success and error text. Written only by
     * performRedeemCredit.
     */
    internal val _redeemCreditState = MutableStateFlow(RedeemCreditState())

    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing is collecting
     * is dropped. emit suspends until current collectors take it. The dialog-waiting methods
     * resume only through callbacks carried in these events, so a collector must be active before
     * a dialog is requested.
     */
    internal val _paymentEvents = MutableSharedFlow<PaymentEvent>()

    val paymentEvents: SharedFlow<PaymentEvent> = _paymentEvents.asSharedFlow()

    /**
     * getPGList reads its configured gateways.
     */
    internal val paymentGatewayManager = PaymentGatewayManager()

    /**
     * Emits true after a voucher or credit note dialog is cancelled or fails during a split
     * payment, so the split list can reload.
     */
    internal val _refreshSplitList = MutableSharedFlow<Boolean>()

    val refreshSplitList: SharedFlow<Boolean> = _refreshSplitList.asSharedFlow()

    internal val _splitItemChargedByPaymentGateway = MutableSharedFlow<Boolean>()

    val splitItemChargedByPaymentGateway: SharedFlow<Boolean> = _splitItemChargedByPaymentGateway.asSharedFlow()

    /**
     * Resolved from ServiceLocator on first access rather than at construction, so the locator
     * only needs to be ready by the first use.
     */
    internal val featureEnableUseCase: GetFeatureEnable by lazy {
        ServiceLocator.pgPaymentUseCase.featureEnable
    }

    /**
     * Each step reads what the previous one wrote. Temporary rows other than points are removed
     * first, then paid totals are reloaded from what remains. Points and credit are then
     * re-applied against those totals. The last update rebuilds the buttons and the derived totals
     * from the resulting state.
     */
    init {
        viewModelScope.launch {
            // Clear temporary data and retrieve initial totals
            paymentRepository.deletePaymentTempDataWithoutPoints()
            retrievePreviouslyPaidTotals()
            // Passing the state's own redeemed points re-caps them against the freshly loaded paid
            // total. A value of zero or less clears the redemption instead.
            redeemLoyaltyPoints(
                customer = uiState.value.customer,
                points = uiState.value.redeemLoyaltyPoint
            )
            redeemCredit(
                creditAmount = uiState.value.redeemCredit
            )

            updateState { state ->
                state.copy(
                    paymentTypesToShow = originalPaymentMethods
                )
            }
        }

        // Runs as soon as the constructor reaches it, independent of the launched setup above.
        Log.d(TAG, "paymentMethods:\n${originalPaymentMethods.joinToString("\n")}")
    }

    /**
     * Credit redemption and top-up are marked only by positive amounts in the state. Either one
     * being set hides currency switching in isAlternativeCurrencyVisible.
     */
    fun isCreditRedeem(): Boolean{
        return _uiState.value.redeemCredit > 0.0
    }
    fun isCreditTopUp(): Boolean{
        return _uiState.value.creditTopUpValue > 0.0
    }

    /**
     * Needs the feature on, more than one enabled currency, no advance payment and no credit
     * redeem or top-up. For example, a list holding only the primary currency gives false. Through
     * isAlternativeCurrencyEnabled this also makes validateProposedState force the primary
     * currency.
     */
    fun isAlternativeCurrencyVisible(): Boolean{
        return currencyList.isNotEmpty() && currencyList.size >1 && !isAdvancePayment && !isCreditRedeem() && !isCreditTopUp() && isAlternativeCurrencyFeatureEnabled
    }

    /**
     * Gives suggestions only for the cash method. With a non-null currency, that currency's notes
     * replace the shared denomination list, or the list is emptied when the currency has none.
     * With a null currency the previous list stays. A zero or negative total, or no denominations,
     * gives an empty list.
     */
    private fun getBankNoteSuggestionList(totalAmount: Double, paymentOptionModel: PaymentOptionModel, selectedCurrency: AlternativeCurrencyAdapter?): List<Int> {
        if (paymentOptionModel.paymentMethodId != PaymentMethod.cashPayment) return emptyList()
        if (selectedCurrency != null) {
            if (selectedCurrency.currencyNoteList.size>0){
                bankNoteSuggestions.setDenominationList(selectedCurrency.currencyNoteList)
            } else {
                bankNoteSuggestions.setEmptyDenominationList()
            }
        }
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
        // Writes directly without updateState, so the buttons are not rebuilt until the next
        // updateState, which init runs afterwards.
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
        // Leaves split mode and clears temporary rows other than points. After that, only redeemed
        // points and credit count as paid, so standardPaidTotal and baseAmount restart at their
        // sum. For example, 10 points plus 5 credit give 15.
        viewModelScope.launch {
            Log.d(TAG, "initializePayment: started")
            setIsSplitPayment(false)
            resetFirstSplitPaymentCurrency()
            paymentRepository.deletePaymentTempDataWithoutPoints()
            // The onGoingReceipt getter copies isSplit from the current state, so the flag has to
            // be cleared on the fetched receipt after the getter runs.
            updateState { state ->
                val receipt = onGoingReceipt.apply { isSplit = false }
                state.copy(
                    receipt = receipt,
                    paymentTypesToShow = originalPaymentMethods,
                    selectedPaymentMethod = null,
                    selectedCurrency = primaryCurrency,
                    alternativeValue = 1.0,
                    standardPaidTotal = state.redeemLoyaltyPoint+state.redeemCredit,
                    baseAmount = state.redeemLoyaltyPoint + state.redeemCredit,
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

    /**
     * Holds paymentMutex only while the event is emitted, so a second tap is dropped until the UI
     * has received the first request. The request is refused when currencies are hidden or the
     * selected method is a voucher, credit note, staff or credit payment. With no method selected
     * the method check passes, because a null id matches none of those.
     */
    fun showAlternativeCurrencyDialog() {
        if (paymentMutex.tryLock()) {
            val selectedPaymentMethod = _uiState.value.selectedPaymentMethod
            if (isAlternativeCurrencyEnabled(selectedPaymentMethod?.paymentOptionModel)) {
                viewModelScope.launch {
                    try {
                        _paymentEvents.emit(PaymentEvent.ShowAlternativeCurrencyDialog)
                    } finally {
                        log("showAlternativeCurrencyDialog: finished showAlternativeCurrencyDialog, releasing lock")
                        paymentMutex.unlock()
                    }
                }
            } else {
                emitError(context.getString(R.string.split_payment_alternative_currency_unavailable))
                log("showAlternativeCurrencyDialog: error in showAlternativeCurrencyDialog, releasing lock")
                paymentMutex.unlock()
            }
        } else {
            log("showAlternativeCurrencyDialog: Payment job is still running, rejected showAlternativeCurrencyDialog")
        }
    }

    /**
     * Deletes payment by uniqueId
     *
     * @param uniqueId Payment uniqueID of the payment
     * @return boolean success value, true for success and false for failure
     */
    fun deletePaymentById(uniqueId: String): Boolean {
        var isVoucherDeleted = true
        // Find payment by uniqueId and delete voucher if voucher exists
        val findPaidPaymentTypesById = paymentRepository.findPaidPaymentTypeVsRefById(uniqueId)
        log("deletePaymentById: initialize ${findPaidPaymentTypesById.keys} deletion")
        if (findPaidPaymentTypesById.containsKey(PaymentMethod.voucher)) {
            findPaidPaymentTypesById[PaymentMethod.voucher]?.let {
                deleteVoucher(it, object : PaymentFragment.DeleteVoucherListener {
                    override fun onSuccess() {
                        log("deletePaymentById: Voucher deleted successfully")
                    }

                    override fun onFailure(errorMessage: String?) {
                        log("deletePaymentById: Voucher delete error $errorMessage")
                        errorMessage?.let { emitError(it) }
                        isVoucherDeleted = false
                    }

                })
            }
        }
        if (isVoucherDeleted) {
            val deleteValue = paymentRepository.deletePaymentById(uniqueId)
            // The repository's returned value is taken off standardPaidTotal, floored at zero.
            // With 50 paid, deleting 30 leaves 20, and deleting 60 leaves 0. This writes directly,
            // so the buttons keep their old amounts until the next updateState.
            _uiState.update { state ->
                state.copy(
                    receipt = onGoingReceipt,
                    standardPaidTotal = max(state.standardPaidTotal - deleteValue, 0.0)
                )
            }
        }

        return isVoucherDeleted
    }

    /**
     * Launches its own coroutine, so it can be called from plain code and from inside state
     * reducers. The emit therefore happens after the caller has moved on.
     */
    fun emitError(error: String) {
        viewModelScope.launch {
            _paymentEvents.emit(PaymentEvent.ShowError(error))
        }
    }

    /**
     * The customer finished paying through the gateway QR, so the pending gateway payment is
     * completed.
     */
    suspend fun onPaymentGatewayQRCompleted(event: PaymentEvent.PGPaymentStatus) {
        log("onPaymentGatewayQRCompleted: ${event.invoiceNumber}")
        // The completion work is carried by the event's own callback; this method only logs and
        // invokes it.
        event.onComplete()
    }

    /**
     * Handles the click event for manual rounding button
     * If all rounding condition pass, this will display the dialog.
     * [isManualRoundingApplicable] check if manual rounding is allowed.
     */
    fun onManualRoundButtonClicked() {
        // Holds the lock only while the dialog request is delivered. When rounding is not
        // applicable the lock is released with no error shown. Applicability means the method's
        // cash rounding interval is a manual one, the sale is not an advance payment, and the
        // primary currency is selected.
        if (paymentMutex.tryLock()) {
            // Check if manual rounding is possible
            if (isManualRoundingApplicable(_uiState.value)) {
                viewModelScope.launch {
                    try {
                        _paymentEvents.emit(PaymentEvent.ShowManualRoundDialog)
                    } finally {
                        log("onManualRoundButtonClicked: finished ManualRoundButtonClicked, releasing lock")
                        paymentMutex.unlock()
                    }
                }
            } else {
                paymentMutex.unlock()
            }
        } else {
            log("onManualRoundButtonClicked: Payment job is still running, rejected ManualRoundButtonClicked")
        }
    }

    /**
     * Runs on the caller's thread, unlike deletePaymentTempData, which launches the same
     * repository call.
     */
    fun deletePaymentTempDataWithoutPoints() {
        paymentRepository.deletePaymentTempDataWithoutPoints()
    }

    /**
     * [showSplitPaymentFragment] will reset values to initial state
     * and emit an event to navigate to split payment fragment.
     */
    fun showSplitPaymentFragment(showExistingSplitFragment: Boolean) {
        // Clears the split flag first, then resets selection, currency, rate, manual rounding and
        // base amount. With the split flag off, the locked split currency rule does not apply to
        // this update.
        viewModelScope.launch {
            setIsSplitPayment(false)
            val isUpdated = updateState { state ->
                state.copy(
                    selectedSplitPaymentMethod = null,
                    selectedPaymentMethod = null,
                    selectedCurrency = primaryCurrency,
                    alternativeValue = 1.0,
                    manualRoundInput = 0.0,
                    baseAmount = 0.0,
                )
            }
            // When validation rejects the reset, nothing is navigated and paymentMutex is left as
            // it was.
            if (!isUpdated) {
                return@launch
            }
            // true returns to an existing split screen unless skipConfirmForSplitPayment is set.
            // false opens a new split screen.
            when (showExistingSplitFragment) {
                true -> {
                    if (!skipConfirmForSplitPayment) {
                        _paymentEvents.emit(PaymentEvent.NavigateBackToSplitPayment)
                    }
                }
                false -> {
                    _paymentEvents.emit(PaymentEvent.NavigateToSplitPayment)
                }
            }
            log("showSplitPaymentFragment: finished showSplitPaymentFragment, releasing lock")
            // Releases paymentMutex whenever it is held, whichever path took it. This is one of
            // the places that frees the lock a successful payment leaves held.
            if (paymentMutex.isLocked) {
                paymentMutex.unlock()
            }
        }
    }

    /**
     * Refused while a manual rounding value is set. Otherwise the split currency and temporary
     * rows other than points are cleared before the new split screen is requested.
     * showSplitPaymentFragment launches its own coroutine, so navigation happens after this
     * coroutine finishes.
     */
    fun initiateSplitPayment() {
        viewModelScope.launch {
            if (_uiState.value.manualRoundInput == 0.0) {
                resetFirstSplitPaymentCurrency()
                paymentRepository.deletePaymentTempDataWithoutPoints()
                showSplitPaymentFragment(false)
            } else {
                emitError(context.getString(R.string.split_payment_unavailable_due_to_rounding))
            }
        }
    }

    /**
     * Inputs longer than 24 characters are dropped without feedback. The passed option object is
     * changed in place before it becomes the selected method. createPaymentTypeButtons then copies
     * its cashierAmountInput into textValue and computes the cash balance from it. No paymentMutex
     * is taken, so typing is accepted while a payment job runs.
     */
    fun onAmountChanged(paymentType: PaymentMethodOptionUiState, cashierInput: String) {
        if (cashierInput.length > 24) {
            return
        }
        viewModelScope.launch {
            Log.d(TAG, "onAmountChanged: amount = ${paymentType.textValue}")
            updateState { state ->
                paymentType.apply {
                    this.cashierAmountInput = cashierInput
                    this.selectedBankNoteSuggestion = ""
                }
                state.copy(
                    selectedPaymentMethod = paymentType
                )
            }
        }
    }

    /**
     * Turns on split mode for one item paid by the given method id and returns the line number for
     * it. It returns null when the id is not among originalPaymentMethods or the state update is
     * rejected. Split mode and splitAmount are set before updateState so that validation and the
     * payable amount already use them. The item starts in the first split currency and rate when
     * one is set.
     */
    suspend fun setSplitPayment(
        splitAmount: Double,
        receivedAmount: Double,
        paymentMethod: String
    ): String? {

        return viewModelScope.async {
            var lineNo: String? = null
            Log.d(
                TAG,
                "setSplitPayment: splitAmount = $splitAmount, receivedAmount = $receivedAmount, method = $paymentMethod"
            )
            val selectedMethod = originalPaymentMethods.firstOrNull {
                it.paymentMethodId == paymentMethod
            } ?: return@async lineNo


            setIsSplitPayment(true)
            this@PaymentViewModel.splitAmount = splitAmount

            val updated = updateState { current ->
                val receivedAmount = selectedMethod.toUiState()
                current.copy(
                    paymentTypesToShow = listOf(selectedMethod),
                    selectedPaymentMethod = receivedAmount,
                    selectedSplitPaymentMethod = selectedMethod,
                    selectedCurrency = firstSplitPaymentCurrency ?: primaryCurrency,
                    alternativeValue = firstSplitPaymentCurrency?.value ?: 1.0
                )
            }

            // This reads the view model's line number, not the local of the same name.
            if (updated) lineNo = getLineNo()

            return@async lineNo

        }.await()
    }

    /**
     * Writes the flag directly. In split mode it then stamps the receipt held in state with the
     * main invoice number, the current time, the split flag, printing type 2 and this terminal's
     * id and name.
     */
    fun isPaymentSuccess(isPaymentSuccess: Boolean) {
        _uiState.update { current ->
            current.copy(
                isPaymentSuccess = isPaymentSuccess
            )

        }
        if (isSplitPayment) {
            val inputOutletId = Terminal()
            inputOutletId.terminal_id = ProfileData.getInstance().terminalId
            inputOutletId.terminal_name = Login.getInstance().terminalName
            val receipt = _uiState.value.receipt
            receipt?.mainInvoiceNumber = _uiState.value.mainInvoiceId.mainInvoiceNumber
            receipt?.dateTime = Utility.getDateTime()
            receipt?.isSplit = true
            receipt?.receiptPrintingType = 2
            receipt?.terminal = inputOutletId

        }

    }

    /**
     * Uses the same lock pattern as onPaymentMethodSelected. The chosen note is stored on the
     * passed option object, so createPaymentTypeButtons treats that method as chosen through a
     * suggestion rather than through isSelected.
     */
    fun onCashSuggestionAmountSelected(paymentType: PaymentMethodOptionUiState, amount: String) {
        //single simple mutex to lock payment methods
        if (paymentMutex.tryLock()) {

            viewModelScope.launch {

                Log.d(
                    TAG, "onCashSuggestionAmountSelected: amount = $amount"
                )

                val booleanValue = updateState {

                    Log.d(
                        TAG, "onCashSuggestionAmountSelected: setting Cash as selected method"
                    )

                    paymentType.selectedBankNoteSuggestion = amount
                    it.copy(
                        selectedPaymentMethod = paymentType,
                    )

                }

                // Methods needing double confirmation stop after selection and release the lock.
                // The payment then waits for onConfirmPaymentMethod. This check runs whether or
                // not the update above was accepted.
                if (paymentType.paymentOptionModel.isDoubleConfirmation == 1) {
                    log(
                        "onCashSuggestionAmountSelected: finished onCashSuggestionAmountSelected " +
                                "${paymentType.paymentOptionModel.paymentMethodName}, " +
                                "releasing lock"
                    )
                    //reset lock
                    paymentMutex.unlock()
                    return@launch
                }

                // confirmPayment takes over the held lock. It releases the lock on failure and
                // keeps it after a successful payment.
                if (booleanValue) {
                    val currentState = _uiState.value
                    val selectedPaymentMethod = currentState.selectedPaymentMethod
                    if (selectedPaymentMethod != null) {
                        confirmPayment(selectedPaymentMethod, currentState)
                    } else {
                        log(
                            "onCashSuggestionAmountSelected: finished onCashSuggestionAmountSelected " +
                                    "${paymentType.paymentOptionModel.paymentMethodName}, " +
                                    "releasing lock"
                        )
                        //reset lock
                        paymentMutex.unlock()
                    }
                } else {
                    log(
                        "onCashSuggestionAmountSelected: finished onCashSuggestionAmountSelected " +
                                "${paymentType.paymentOptionModel.paymentMethodName}, " +
                                "releasing lock"
                    )
                    //reset lock
                    paymentMutex.unlock()
                }
            }

        } else {
            log(
                "onCashSuggestionAmountSelected: Payment job is still running, " +
                        "rejected selectedBankNoteSuggestion = $amount"
            )
        }

    }

    /**
     * Advance payments never get a surcharge. A positive method-specific surcharge is used and
     * marked eligible. Otherwise the profile default is used but marked not eligible, so callers
     * that check eligibility do not add it. For example, an amount of 200 with a method surcharge
     * of 2.5 gives 5.0, eligible.
     */
    private fun calculateSurchargeInfo(
        amount: Double, paymentOptionModel: PaymentOptionModel
    ): SurchargeInfo {

        if (isAdvancePayment) {
            return SurchargeInfo()
        }

        val isProductSpecificSurcharge = paymentOptionModel.surchargeValue > 0
        val surchargeValue = if (isProductSpecificSurcharge)
            paymentOptionModel.surchargeValue
        else
            ProfileData.getInstance().defaultSurchargeValue

        // Treats surchargeValue as a percentage of amount, rounded to the configured decimal
        // places.
        val surcharge = Utility.round((amount / 100) * surchargeValue, decimalPlaces)

        return SurchargeInfo(surcharge, isProductSpecificSurcharge)
    }

    /**
     * Returns false at the first failed check and emits an error for every failure except a
     * missing customer. Received amounts are compared with the payment total string parsed back to
     * a number. amountReceivedDouble is the received text multiplied by the exchange rate.
     */
    private suspend fun validatePayment(amountReceived: String): Boolean {

        val currentState = _uiState.value

        val customer = currentState.customer ?: return false

        if (currentState.selectedPaymentMethod == null && Utility.convertLocaleDouble(
                amountReceived,
                decimalPlaces
            ) > 0.0
        ) {
            log("validatePayment: No payment method selected")
            emitError(context.getString(R.string.split_payment_Payment_method_required))
            return false
        }

        val amountReceivedDouble = getCashierTypeAmount(amountReceived)

        val paymentTotal = Utility.convertLocaleDouble(currentState.paymentTotal, decimalPlaces)
        // Amount validation
        log("validatePayment: Amount received = $amountReceivedDouble, Required total = $paymentTotal")

        // Advance payments accept any amount that is not negative. Only non-advance payments must
        // cover the total.
        if (isAdvancePayment) {
            if (amountReceivedDouble < 0.0) {
                log("validatePayment: Invalid amount for advance")
                emitError(context.getString(R.string.split_payment_valid_amount_required))
                return false
            }
        } else {
            // Compares the raw received text, in the selected currency, with the payment total,
            // which is also held in the selected currency.
            if (Utility.convertLocaleDouble(
                    amountReceived,
                    decimalPlaces
                ) < paymentTotal
            ) {
                log("validatePayment: Invalid amount (less than required)")
                emitError(context.getString(R.string.split_payment_valid_amount_required))
                return false
            }

            // Enforce credit top-up amount requires received amount to cover payment total + top-up value
            if (isCreditTopUp()) {
                // With a payment total of 40 and a top-up of 10, a received amount of 45 is
                // rejected and 50 passes.
                val requiredWithTopUp = paymentTotal + (currentState.creditTopUpValue)
                if (amountReceivedDouble < requiredWithTopUp) {
                    log("validatePayment: Amount insufficient for credit top-up (received=$amountReceivedDouble, required=$requiredWithTopUp)")
                    emitError(context.getString(R.string.split_payment_valid_amount_required))
                    return false
                }
            }
        }

        // Validate payment methods
        val selectedMethod = currentState.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId
        // Credit payments are refused for advance payments and for the default customer.
        if (selectedMethod == PaymentMethod.creditPayment) {
            if (isAdvancePayment) {
                log("validatePayment: Credit not allowed for advance payment")
                emitError(context.getString(R.string.split_payment_credit_payments_unavailable))
                return false
            }

            // Check if default customer is selected (not allowed for credit payments)
            if (isDefaultCustomer(customer.customerId)) {
                emitError(context.getString(R.string.split_payment_customer_selection_required))
                return false
            }

            // Enforces the limit only when the customer has limit validation on. An empty limit is
            // rejected, and text that is not a number counts as a limit of 0. Outstanding is
            // fetched through the suspending callback bridge. For example, a limit of 500 with 420
            // outstanding rejects 100, because only 80 is left.
            if (customer.isValidateCreditLimit == 1) {
                val creditLimit = customer.creditLimit

                if (creditLimit.isEmpty()) {
                    log("validatePayment: Customer credit limit is empty")
                    emitError(context.getString(R.string.split_payment_valid_credit_limit_required))
                    return false
                }
                val creditLimit1 = customer.creditLimit.toDoubleOrNull() ?: 0.0
                val outstanding = getCustomerTotalOutstanding(customer)
                if (amountReceivedDouble > creditLimit1.minus(outstanding)) {
                    log("validatePayment: Credit limit exceeded")
                    emitError(context.getString(R.string.split_payment_credit_limit_exceeded))
                    return false
                }
            } else {
                // Without limit validation, the customer is marked as a credit customer if needed
                // and uploaded. The method then returns true straight away, so the checks below
                // never run for credit payments.
                if (customer.isCreditCustomer == 0) {
                    paymentRepository.updateCustomerAsIsCreditCustomer(
                        customer.customerId
                    )
                    paymentRepository.uploadCustomer(context)
                }
                return true
            }
        }

        // Vouchers and credit notes must cover the whole payment total. Partial use is rejected.
        if (selectedMethod == PaymentMethod.voucher) {
            if (amountReceivedDouble < paymentTotal) {
                log("validatePayment: Voucher amount is less than available")
                emitError(context.getString(R.string.split_payment_voucher_invalid_or_expired))
                return false
            }
        }

        if (selectedMethod == PaymentMethod.creditNotePayment) {
            if (amountReceivedDouble < paymentTotal) {
                log("validatePayment: Credit note amount is less than available")
                emitError(context.getString(R.string.split_payment_valid_credit_note_required))
                return false
            }
        }

        return true
    }

    private fun isAlternativeCurrencyEnabled(selectedPaymentMethod: PaymentOptionModel?): Boolean {
        return isAlternativeCurrencyVisible() && isCurrencyConversionEligible(selectedPaymentMethod)
    }

    /**
     * A null method counts as eligible because its id matches none of the excluded ids.
     */
    private fun isCurrencyConversionEligible(paymentMethod: PaymentOptionModel?): Boolean {
        val methodId = paymentMethod?.paymentMethodId
        return methodId != PaymentMethod.voucher &&
            methodId != PaymentMethod.creditNotePayment &&
            methodId != PaymentMethod.staffPayment &&
            methodId != PaymentMethod.creditPayment
    }

    /**
     * Validates the amount that confirming would use. For cash that is the chosen note or else the
     * typed text; for other methods it is the payment total. With no method selected it returns
     * false and emits nothing.
     */
    suspend fun validatePaymentBeforeCreditTopUp(): Boolean {
        val state = _uiState.value
        val selectedMethod = state.selectedPaymentMethod ?: return false
        val txtCash = if (selectedMethod.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment) {
            selectedMethod.selectedBankNoteSuggestion.ifEmpty { selectedMethod.textValue }
        } else {
            state.paymentTotal
        }
        return validatePayment(txtCash)
    }

    /**
     * Bridges the repository's callback into a suspend call. The caller stays suspended until the
     * callback fires or the caller is cancelled. The repository call runs in viewModelScope rather
     * than in the caller's coroutine.
     */
    private suspend fun getCustomerTotalOutstanding(customer: Customer1): Double =
        suspendCancellableCoroutine { continuation ->
            log("getCustomerTotalOutstanding: started for ${customer.customerFirstName}")
            val onResultCallback: (Double) -> Unit = { outstanding ->
                continuation.resume(outstanding)
            }
            viewModelScope.launch {
                paymentRepository.getCustomerTotalOutstanding(context, customer) { outstanding ->
                    onResultCallback(outstanding)
                }
            }
        }

    /**
     * paymentTotal is the paid total without the points currently redeemed. Points are capped at
     * what remains after previously paid amounts and that total. For advance payments,
     * advancePointPayment replaces the requested points. The new paid total is paymentTotal plus
     * the points kept. Returns whether updateState accepted the change.
     */
    private suspend fun redeemLoyaltyPoints(customer: Customer1?, points: Double = 0.0): Boolean {
        val paymentTotal = max(_uiState.value.standardPaidTotal - _uiState.value.redeemLoyaltyPoint, 0.0)

        if (points <= 0.0) {
            return updateState { currentState ->
                currentState.copy(
                    receipt = onGoingReceipt,
                    customer = customer,
                    redeemLoyaltyPoint = 0.0,
                    selectedPaymentMethod = null,
                    standardPaidTotal = paymentTotal + 0.0
                )
            }
        } else {
            val receipt = onGoingReceipt
            val paidTotal = paymentTotal + _uiState.value.standardPreviouslyPaidTotal
            val standardGrandTotal = getStandardGrandTotal(receipt, paidTotal)
            // Example: a receipt grand total of 100, 30 paid without points and nothing paid
            // earlier leave 70. A request for 90 points is capped at 70, and standardPaidTotal
            // becomes 100.
            var leftOverPoints = if (isAdvancePayment) advancePointPayment else min(points, standardGrandTotal)

            // Points cannot be changed once the receipt already holds non-advance payments
            if (receipt.paymentMethodList?.filter { it.isAdvance != 1 }?.isNotEmpty() == true && !isAdvancePayment) {
                leftOverPoints = 0.0
                _uiState.update {
                    emitError(context.getString(R.string.split_payment_points_cannot_be_modified))
                    it.copy(receipt = receipt, customer = customer)
                }
            }

            return updateState { currentState ->
                currentState.copy(
                    receipt = receipt,
                    customer = customer,
                    redeemLoyaltyPoint = leftOverPoints,
                    selectedPaymentMethod = null,
                    standardPaidTotal = paymentTotal + leftOverPoints
                )
            }
        }
    }

    /**
     * Same scheme as redeemLoyaltyPoints, but for credit. A positive amount on a split receipt
     * returns false and changes nothing. Advance payments always redeem 0. Applying credit also
     * forces the primary currency and a rate of 1.0.
     */
    private suspend fun redeemCredit(creditAmount: Double = 0.0): Boolean {
        val paymentTotal = max(_uiState.value.standardPaidTotal - _uiState.value.redeemCredit, 0.0)

        if (creditAmount > 0.0 && _uiState.value.receipt?.isSplit() == true) {
            return false
        }

        return when {
            creditAmount <= 0.0 -> {
                updateState { currentState ->
                    currentState.copy(
                        receipt = onGoingReceipt,
                        standardPaidTotal = paymentTotal + 0.0,
                        redeemCredit = 0.0
                    )
                }
            }

            else -> {
                val receipt = onGoingReceipt
                val standardGrandTotal = getStandardGrandTotal(
                    receipt,
                    _uiState.value.standardPreviouslyPaidTotal + paymentTotal
                )
                // Example: 100 remaining with a credit request of 120 redeems 100, and
                // standardPaidTotal becomes the earlier paid total plus 100.
                var redeemCredit = if (isAdvancePayment) 0.0 else min(creditAmount, standardGrandTotal)

                // Credit cannot be changed once the receipt already holds non-advance payments
                if (receipt.paymentMethodList?.filter { it.isAdvance != 1 }?.isNotEmpty() == true && !isAdvancePayment) {
                    redeemCredit = 0.0
                    _uiState.update {
                        emitError(context.getString(R.string.split_payment_points_cannot_be_modified))
                        it.copy(receipt = receipt)
                    }
                }

                updateState { currentState ->
                    currentState.copy(
                        receipt = receipt,
                        selectedCurrency = primaryCurrency,
                        alternativeValue = 1.0,
                        standardPaidTotal = paymentTotal + redeemCredit,
                        redeemCredit = redeemCredit
                    )
                }
            }
        }
    }

    /**
     * Runs only when the profile's dualDisplay setting is 1. Display failures are logged and
     * swallowed, so they never abort the state update that called this.
     */
    private fun updateDualDisplay(amount: Double, surcharge: Double) {
        if (ProfileData.getInstance().dualDisplay == 1) {
            try {
                dualDisplayManager.setTotal(amount, surcharge)
            } catch (e: Exception) {
                Log.e(TAG, "Failed to update dual display", e)
            }
        }
    }

    /**
     * paymentTotal and cashBalance are kept in state as strings formatted here and are parsed back
     * with convertLocaleDouble wherever arithmetic is needed.
     */
    private fun formatAmount(amount: Double): String {
        return Utility.getDecimalPlaceString(decimalPlaces, amount)
    }

    /**
     * Advance processing wins over a voucher receipt, and a voucher receipt wins over the standard
     * number. It runs while the initial state is built, so each ViewModel draws exactly one main
     * invoice id.
     */
    private fun createMainInvoiceId(onGoingReceipt: Receipt1): MainInvoiceId {
        Log.d(TAG, "createMainInvoiceId: started")
        return when {
            // 9: advance payment
            receiptProcessingType == 9 -> {
                Log.d(TAG, "createMainInvoiceId: Creating temp invoice number for advance payment")
                paymentRepository.makeTempInvoiceNumber()
            }
            onGoingReceipt.isVoucherReceipt -> {
                Log.d(TAG, "createMainInvoiceId: Creating voucher invoice number")
                paymentRepository.makeMainVoucherInvoiceNumber()
            }
            else -> {
                Log.d(TAG, "createMainInvoiceId: Creating standard invoice number")
                paymentRepository.makeMainInvoiceNumber()
            }
        }.also {
            Log.d(TAG, "createMainInvoiceId: invoice created = ${it.mainInvoiceNumber}")
        }
    }

    /**
     * Null, empty and "COM1" all count as the default customer. onCustomerSelected stores "COM1"
     * for every one of them.
     */
    fun isDefaultCustomer(customerId: String?): Boolean {
        if (customerId == null) {
            return true
        }

        return customerId.isEmpty() || customerId.contentEquals("COM1")
    }

    /**
     * Converts text in the selected currency into the primary currency. For example, "20" at a
     * rate of 1.5 gives 30.0, rounded to the configured decimal places.
     */
    private fun getCashierTypeAmount(paymentRefAmount: String): Double {
        return Utility.round(Utility.convertLocaleDouble(paymentRefAmount.trim(), decimalPlaces) * _uiState.value.alternativeValue, decimalPlaces)
    }

    // Reuses the current line number until a payment entry has been saved.
    fun getLineNo(): String {
        if (paymentUniqueId.isNullOrBlank()) {
            paymentUniqueId = paymentRepository.getLineNo()
        }
        return paymentUniqueId!!
    }

    private fun resetPaymentUniqueId() {
        paymentUniqueId = null
    }

    /**
     * Applies the dual-pricing percentage to an amount. With a standard total of 110 and a
     * discounted total of 100 the percentage is 10, so an amount of 55 gives 5.5.
     */
    private fun calculateDiscountedPriceDiscount(
        amountToBeCalculated: Double,
        standardTotal: Double,
        discountedTotal: Double
    ): Double {
        val percentage = calculateDiscountedPriceDiscountPercentage(
            standardTotal,
            discountedTotal
        )
        return percentage / 100 * amountToBeCalculated
    }

    /**
     * A discounted total of zero gives 0.0. A standard total below the discounted one gives a
     * negative percentage; for example, 90 against 100 gives -10.
     */
    private fun calculateDiscountedPriceDiscountPercentage(
        standardTotal: Double, discountedTotal: Double
    ): Double {
        if (discountedTotal == 0.0) return 0.0
        val discountPercentage =
            divide(standardTotal, discountedTotal) * 100.0
        return discountPercentage - 100.0

    }
    /**
     * Builds the main entry and, when the surcharge is added on top, a second surcharge entry
     * under the same line number. Both are saved in one repository call. It returns the state's
     * paid total plus the amount the repository reports saved. When no method is selected or
     * saving throws, it returns the unchanged total; a throw also emits an error.
     */
    private suspend fun addPaymentEntry(
        amount: Double,
        balance: Double,
        creditTopUpValue: Double,
        reference: String = "",
        pgCode: String = "",
        voucherName: String = ""
    ) : Double = coroutineScope {
        val currentUiState = _uiState.value
        var paidTotal = _uiState.value.standardPaidTotal
        try {
            val lineNo = getLineNo()
            val selectedPaymentMethod = currentUiState.selectedPaymentMethod
            var surchargeValue = 0.0

            // The eligible surcharge is held in the selected currency, so multiplying by the rate
            // converts it back to the primary currency.
            if (selectedPaymentMethod?.surchargeInfo?.isSurchargeEligible == true) {
                surchargeValue =
                    selectedPaymentMethod.surchargeInfo.value * currentUiState.alternativeValue
            }
            val addSurCharge = selectedPaymentMethod?.addSurcharge == true

            // When the surcharge is added on top, it is split out of the amount. For example, 105
            // with a surcharge of 5 records 100 on the main entry and 5 on the surcharge entry.
            val payAmount = if (addSurCharge) amount - surchargeValue else amount
            val paymentTypeModel = selectedPaymentMethod?.paymentOptionModel ?: return@coroutineScope paidTotal

            val paymentMethod = PaymentMethod()

            paymentMethod.paymentMethodId = paymentTypeModel.paymentMethodId
            paymentMethod.uniqueId = lineNo
            paymentMethod.payAmount = payAmount
            paymentMethod.creditTopup = creditTopUpValue
            paymentMethod.balance = balance
            paymentMethod.paymentReference = reference
            paymentMethod.isRounding = 0
            paymentMethod.isSurcharge = 0
            paymentMethod.isAdvance = if (isAdvancePayment) 1 else 0
            paymentMethod.pgCode = pgCode
            paymentMethod.defaultSurchargeValue = surchargeValue
            paymentMethod.initialPaymentType = paymentTypeModel.paymentMethodId
            paymentMethod.cashRoundingRuleId = -1
            paymentMethod.voucherName = voucherName

            var surchargePaymentMethod: PaymentMethod? = null
            if (surchargeValue > 0.0 && addSurCharge) {
                surchargePaymentMethod = PaymentMethod()
                surchargePaymentMethod.paymentMethodId = paymentTypeModel.surchargePaymentType
                surchargePaymentMethod.uniqueId = lineNo
                surchargePaymentMethod.payAmount = surchargeValue
                surchargePaymentMethod.balance = 0.0
                surchargePaymentMethod.paymentReference = ""
                surchargePaymentMethod.isRounding = 0
                surchargePaymentMethod.isSurcharge = 1
                surchargePaymentMethod.isAdvance = 0
                surchargePaymentMethod.pgCode = ""
                surchargePaymentMethod.defaultSurchargeValue = 0.0
                surchargePaymentMethod.initialPaymentType = paymentTypeModel.paymentMethodId
                surchargePaymentMethod.cashRoundingRuleId = -1
                surchargePaymentMethod.voucherName = ""


            }
            // Only counts as alternative currency when the method allows conversion, currencies
            // are visible and the selected code differs from the primary one.
            val isAlternativeCurrency =
                isAlternativeCurrencyEnabled(paymentTypeModel) && (currentUiState.selectedCurrency?.code != primaryCurrency?.code)

            var alternativeCurrencyWiseSalesData: AlternativeCurrencyWiseSalesData? = null

            if (isAlternativeCurrency) {
                // Payable amount, already in the selected currency, clamped at zero, so an
                // overpaid sale never gives a negative balance.
                val maxBalance =
                    max(currentUiState.selectedPaymentMethod.payableAmount, 0.0)
                // Divides the amount back into the selected currency with the zero-safe divide,
                // and records the payable balance, the currency code and the rate alongside the
                // entry.
                alternativeCurrencyWiseSalesData = AlternativeCurrencyWiseSalesData(
                    Utility.round(
                        divide(amount, currentUiState.alternativeValue),
                        decimalPlaces
                    ),
                    maxBalance,
                    currentUiState.selectedCurrency?.code ?: "",
                    currentUiState.alternativeValue
                )
            }
            var discountedPriceDiscount = 0.0
            // The dual-price discount is the pricing percentage of the received amount. It is
            // recorded only when positive.
            if (isDiscountedPriceEnabled) {
                val priceDiscount =
                    calculateDiscountedPriceDiscount(
                        amount,
                        currentUiState.standardGrandTotal,
                        currentUiState.discountedGrandTotal
                    )
                if (priceDiscount > 0.0) {
                    discountedPriceDiscount = Utility.round(priceDiscount, decimalPlaces)
                }
            }


            val completePaymentData = FullTempPaymentDetails(
                standardGrandTotal = currentUiState.standardGrandTotal,
                amount = amount,
                creditTopup = creditTopUpValue,
                paymentUniqueId = lineNo,
                mainPaymentDataObject = paymentMethod,
                surchargeDataObject = surchargePaymentMethod,
                paymentType = paymentTypeModel,
                mainInvoiceId = currentUiState.mainInvoiceId,
                manualRoundInput = currentUiState.manualRoundInput,
                manualRoundingDifference = currentUiState.selectedPaymentMethod.manualRoundingDifference,
                isAutoRoundingEligible = currentUiState.selectedPaymentMethod.isAutoRoundingEligible,
                autoRoundingDifference = currentUiState.selectedPaymentMethod.autoRoundingDifference,
                isSplitPayment = isSplitPayment,
                appKey = ProfileData.getInstance().getAppKey(),
                userName = user.userName,
                email = "",
                isAlternativeCurrencyEnabled = isAlternativeCurrency,
                alternativeCurrencyWiseSalesData = alternativeCurrencyWiseSalesData,
                dualPriceDiscount = discountedPriceDiscount

            )
              // The repository decides how much of the entry counts as paid. The line number is
              // released only after a successful save.
              val entryPaidAmount =
                paymentRepository.saveFullTempPayment(
                    fullTempPaymentDetails = completePaymentData,
                    decimalPlaces = decimalPlaces
                )
            recentlyAddedPaymentUniqueId = lineNo
            resetPaymentUniqueId()
            paidTotal += entryPaidAmount

        } catch (e: Exception) {
            emitError(
                context.getString(R.string.split_payment_payment_processing_unavailable) + ": " + e.message
            )
            return@coroutineScope paidTotal
        }
        paidTotal
    }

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
        // The lock is released in finally on every path, including each early return inside the
        // try, so a rejected change never leaves the screen locked.
        if(paymentMutex.tryLock()){
            viewModelScope.launch {
                try {

                   // Customer and points cannot change on an advance payment. Redeeming points
                   // also requires the primary currency.
                   if(isAdvancePayment){
                       emitError(context.getString(R.string.split_payment_advance_payment_customer_and_points_cannot_be_modified))
                       return@launch
                   }
                    var currentState = _uiState.value

                    if(point > 0) {
                        if(!currentState.selectedCurrency?.code.contentEquals(primaryCurrency?.code)){
                            emitError(context.getString(R.string.split_payment_points_cannot_be_modified_with_alternative_currency))
                            return@launch
                        }
                    }

                    // Default ids are normalised to "COM1" before comparison. The new-customer
                    // discount check below uses the id as passed.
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

                    // The first matching rule wins. Once any non-advance payment exists, the inner
                    // rules allow only a change to a different customer. The current customer must
                    // not be discounted or have paid by credit or points, the new customer must
                    // not be discounted, and no points may be requested.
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
                        paymentRepository.deletePaymentTempDataByName(PaymentMethod.pointsPayment)

                        //update customer id in the receipt
                        SingletonReceipt.getInstance().receipt.customer.customerId = customerIdToSet
                        // The non-null assertion throws when the state has no receipt; the catch
                        // below turns that into an error message.
                        if(!currentState.receipt?.isVoucherReceipt!!){
                            paymentRepository.addCustomerDiscount()
                        }

                        val isRedeemed = redeemLoyaltyPoints(
                            customer,
                            point
                        )

                        redeemCredit(credit)
                        if(!isSameCustomer && _uiState.value.creditTopUpValue > 0){
                            updateState { it.copy(creditTopUpValue = 0.0) }
                            ReceiptDynamicData.getInstance().creditTopUpReceiptObject?.rollbackTopUp()
                        }
                        // The callback runs only when the points update passed validation. It
                        // receives the state after credit has also been applied.
                        if (isRedeemed)onSuccessfulCustomerSelection(_uiState.value)
                    }else{
                        emitError(context.getString(R.string.split_payment_customer_cannot_be_modified_during_split_payment))
                    }
                } catch (e: Exception) {
                    emitError(context.getString(R.string.split_payment_customer_update_unavailable) + ": ${e.message}")
                }finally {
                    log("onCustomerSelected: finished CustomerSelected, releasing lock")
                    paymentMutex.unlock()
                }
            }
        }else{
            log("onCustomerSelected: Payment job is still running, rejected CustomerSelected")
        }
    }

    fun getCustomerByCode(customerId: String): Customer1 = paymentRepository.getCustomerByCode(customerId)

    /**
     * Launches the deletion, unlike deletePaymentTempDataWithoutPoints, which runs it immediately.
     */
    fun deletePaymentTempData() {
        viewModelScope.launch {
            paymentRepository.deletePaymentTempDataWithoutPoints()
        }
    }

    /**
     * Clears the selection so the cancelled method no longer shows as chosen. In split mode it
     * also asks the split list to reload.
     */
    private suspend fun onVoucherCancelled() {
        updateState { state ->
            state.copy(
                selectedPaymentMethod = null
            )
        }
        if (!isSplitPayment) return
        _refreshSplitList.emit(true)
    }

    /**
     * Clears any chosen note, so a cash payment uses the typed text or the payable amount. For
     * methods without double confirmation the payment starts at once, and confirmPayment takes
     * over the lock. In every other case the lock is released here.
     */
    fun onPaymentMethodSelected(
        paymentType: PaymentMethodOptionUiState
    ) {
        if (paymentMutex.tryLock()) {
            viewModelScope.launch {
                log("onPaymentMethodSelected: started ${paymentType.paymentOptionModel.paymentMethodName}")
                val booleanValue =
                    updateState { state ->
                        paymentType.selectedBankNoteSuggestion = ""
                        state.copy(
                            selectedPaymentMethod = paymentType
                        )
                    }
                if (paymentType.paymentOptionModel.isDoubleConfirmation != 1) {
                    if (booleanValue) {
                        val uiState = _uiState.value
                        uiState.selectedPaymentMethod?.let {
                            confirmPayment(
                                selectedPaymentMethod = it,
                                currentState = uiState
                            )
                        } ?: run {
                            log("onPaymentMethodSelected: finished onPaymentMethodSelected ${paymentType.paymentOptionModel.paymentMethodName}, releasing lock")
                            paymentMutex.unlock()
                        }

                    } else {
                        log("onPaymentMethodSelected: finished onPaymentMethodSelected ${paymentType.paymentOptionModel.paymentMethodName}, releasing lock")
                        paymentMutex.unlock()
                    }
                } else {
                    log("onPaymentMethodSelected: finished onPaymentMethodSelected ${paymentType.paymentOptionModel.paymentMethodName}, releasing lock")
                    paymentMutex.unlock()
                }
            }
        } else {
            log("onPaymentMethodSelected: Payment job is still running, rejected ${paymentType.paymentOptionModel.paymentMethodName}")
        }
    }

    /**
     * True while a positive amount remains to be paid in the current payable total.
     */
    fun isMultiPaymentEnable(): Boolean {
        return Utility.convertLocaleDouble(_uiState.value.paymentTotal, decimalPlaces) > 0.0
    }

    /**
     * True only when a method is selected, its cash rounding interval is one of the manual
     * interval ids, the sale is not an advance payment and the primary currency is selected.
     */
    fun isManualRoundingApplicable(state: PaymentUiState): Boolean {
        val payment = state.selectedPaymentMethod ?: return false
        return ArrayUtils.contains(
            CashRoundingServiceImpl.manualRoundingIntervalIds, payment.paymentOptionModel.cashRoundingIntervalId
        ) && !isAdvancePayment && state.selectedCurrency?.code == primaryCurrency?.code
    }

    fun getFeature(featureId: String): Boolean {
        return paymentRepository.getFeature(featureId)
    }


    /**
     * Takes no lock. Codes not in currencyList are ignored, and validateProposedState can still
     * reject the change, for example when the method does not allow conversion or a manual
     * rounding is set.
     */
    fun onCurrencySelected(currency: AlternativeCurrencyAdapter) {
        viewModelScope.launch {
            currencyList.firstOrNull { it.code == currency.code }?.let {
                updateState { state ->
                    state.copy(
                        selectedCurrency = it,
                        alternativeValue = it.value
                    )
                }
            }
        }
    }

    /**
     * Returns false without waiting when another payment job holds the lock. Otherwise it suspends
     * until completePayment reports the flow finished, returning true, or credit redemption fails,
     * returning false. On success the lock stays held. On failure it is released, and the usual
     * failure cleanup in finishPayment is skipped because a callback is supplied.
     */
    suspend fun finishSplitPayment(uiContext: Context): Boolean {
        if (!paymentMutex.tryLock()) {
            log("finishSplitPayment: Payment job is still running, rejected finishSplitPayment")
            return false
        }
        isSplitEnd = true
        return suspendCancellableCoroutine { cont ->
            val onFlowCompleted: () -> Unit = {
                if (cont.isActive) {
                    cont.resume(true)
                }
            }
            finishPayment(
                onFlowCompleted = onFlowCompleted, uiContext = uiContext
            ) {
                if (paymentMutex.isLocked) {
                    paymentMutex.unlock()
                }
                if (cont.isActive) {
                    cont.resume(false)
                }
            }
        }
    }

    /**
     * With redeemed credit, the redemption runs first and completion happens only after it
     * succeeds. On failure the error is shown, then either the caller's callback runs or the
     * default cleanup runs. The default cleanup deletes the last added entry, clears the selection
     * and releases the lock. Without credit, completion starts at once.
     */
    fun finishPayment(
        onFlowCompleted: () -> Unit,
        uiContext: Context,
        onFailCallback: (() -> Unit)? = null
    ) {
        val uiState = _uiState.value

        val confirmPaymentFinishListener =
            object : PaymentProcessor.ConfirmPaymentFinishListener {
                override fun confirmPaymentFinished() {
                    log("confirmPaymentFinished")
                    onFlowCompleted()
                }
            }

        if (uiState.redeemCredit > 0) {
            performRedeemCredit(onSuccess = {
                completePayment(confirmPaymentFinishListener, uiContext)
            }, onFailure = { errorMsg ->
                emitError(errorMsg)
                if (onFailCallback != null) {
                    onFailCallback()
                } else {
                    recentlyAddedPaymentUniqueId?.let { deletePaymentById(it) }
                    resetPaymentMethodSelection()
                    if (paymentMutex.isLocked) {
                        paymentMutex.unlock()
                    }
                }
            })
        } else {
            completePayment(confirmPaymentFinishListener, uiContext)
        }

    }

    private fun completePayment(
        listener1: PaymentProcessor.ConfirmPaymentFinishListener,
        uiContext: Context
    ) {
        // The state is captured when this is called, not when the launched coroutine runs. The
        // work is handed to the completePayment overload that takes the state, listener and
        // context.
        val uiState = _uiState.value
        viewModelScope.launch {
            completePayment(
                uiState, listener1, context = uiContext
            )
        }
    }

    /**
     * Builds the points entry for the redeemed points. The line number is cleared first so that
     * this entry draws a fresh one. That number then stays cached for the next getLineNo call
     * until an entry is saved.
     */
    internal fun createPointsPaymentObject(redeemLoyaltyPoint: Double): PaymentMethod {
        resetPaymentUniqueId()
        val paymentMethod = PaymentMethod()
        paymentMethod.paymentMethodId = PaymentMethod.pointsPayment
        paymentMethod.uniqueId = getLineNo()
        paymentMethod.payAmount = redeemLoyaltyPoint
        paymentMethod.balance = 0.0
        paymentMethod.paymentReference = ""
        paymentMethod.isRounding = 0
        paymentMethod.isSurcharge = 0
        paymentMethod.isAdvance = if (isAdvancePayment) 1 else 0
        paymentMethod.pgCode = ""
        paymentMethod.defaultSurchargeValue = 0.0
        paymentMethod.initialPaymentType = PaymentMethod.pointsPayment
        paymentMethod.cashRoundingRuleId = -1
        paymentMethod.voucherName = ""
        return paymentMethod
    }

    /**
     * Same shape as the points entry, but its reference is the top-up object's hold transaction
     * id, or empty when there is none. isAdvance is always 0 here.
     */
    internal fun createCreditRedeemPaymentObject(creditAmount: Double): PaymentMethod {
        resetPaymentUniqueId()
        val paymentMethod = PaymentMethod()
        paymentMethod.paymentMethodId = PaymentMethod.creditRedeem
        paymentMethod.uniqueId = getLineNo()
        paymentMethod.payAmount = creditAmount
        paymentMethod.balance = 0.0
        val creditReceiptObject = ReceiptDynamicData.getInstance().creditTopUpReceiptObject
        paymentMethod.paymentReference =
            creditReceiptObject?.holdTransactionId?.toString() ?: ""
        paymentMethod.isRounding = 0
        paymentMethod.isSurcharge = 0
        paymentMethod.isAdvance = 0
        paymentMethod.pgCode = ""
        paymentMethod.defaultSurchargeValue = 0.0
        paymentMethod.initialPaymentType = PaymentMethod.creditRedeem
        paymentMethod.cashRoundingRuleId = -1
        paymentMethod.voucherName = ""
        return paymentMethod
    }

    /**
     * Confirms the method already selected, mainly used for methods needing double confirmation.
     * With nothing selected, the lock is released at once.
     */
    fun onConfirmPaymentMethod() {
        if (!paymentMutex.tryLock()) {
            log("onConfirmPaymentMethod: Payment job is still running, rejected ConfirmPaymentMethod")
            return
        }
        // Lock acquired — safe to proceed
        viewModelScope.launch {
            val currentState = _uiState.value
            val selectedPaymentMethod = currentState.selectedPaymentMethod
                ?: run {
                    log("onConfirmPaymentMethod: no payment method selected, releasing lock")
                    paymentMutex.unlock()
                    return@launch
                }
            log("onConfirmPaymentMethod: started ${selectedPaymentMethod.paymentOptionModel.paymentMethodName}")
            confirmPayment(selectedPaymentMethod = selectedPaymentMethod, currentState = currentState)
        }
    }

    /**
     * The caller must already hold paymentMutex. Vouchers and credit notes first wait for their
     * dialog and pay the amount it returns; cash pays the chosen note or typed text; other methods
     * pay the payment total string. onPaymentSuccess runs and is awaited whether or not processing
     * succeeded. The lock is released afterwards only on failure, so a successful payment keeps it
     * held.
     */
    private suspend fun confirmPayment(selectedPaymentMethod: PaymentMethodOptionUiState, currentState: PaymentUiState) {
        val currentPaymentMethodName: String = selectedPaymentMethod.paymentOptionModel.paymentMethodName
        log("confirmPayment: started $currentPaymentMethodName")
        when (selectedPaymentMethod.paymentOptionModel.paymentMethodId) {
            PaymentMethod.voucher -> {
                when (val result =showVoucherDialogAndWaitForResult()) {
                    is VoucherResult.Success -> {
                        // A voucher returning zero or less is treated as a failure, with no
                        // processing and no success handling.
                        if (result.amount > 0) {
                            val success = processPayment(
                                amountReceived = result.amount.toString(),
                                reference = result.code,
                                pgCode = "",
                                voucherName = result.name
                            )
                            onPaymentSuccess(success)
                            if (!success){
                                log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                                paymentMutex.unlock()
                            }
                        } else {
                            log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                            paymentMutex.unlock()
                        }
                    }
                    is VoucherResult.Cancelled -> {
                        onVoucherCancelled()
                        log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                        paymentMutex.unlock()
                    }
                    is VoucherResult.Error -> {
                        onVoucherCancelled()
                        val message = context.getString(R.string.split_payment_voucher_redemption_unavailable)
                        emitError(message)
                        log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                        paymentMutex.unlock()
                    }
                }
            }
            PaymentMethod.creditNotePayment -> {
                when (val result=showCreditNoteDialogAndWaitForResult()) {
                    is CreditNoteResult.Success -> {
                        val success = processPayment(
                            amountReceived = result.amount.toString(),
                            reference = result.code,
                            pgCode = "",
                            voucherName = result.name
                        )
                        onPaymentSuccess(success)
                        if (!success){
                            log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                            paymentMutex.unlock()
                        }
                    }
                    is CreditNoteResult.Cancelled -> {
                        onVoucherCancelled()
                        log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                        paymentMutex.unlock()
                    }
                    is CreditNoteResult.Error -> {
                        onVoucherCancelled()
                        val message = context.getString(R.string.split_payment_credit_note_payment_unavailable)
                        emitError(message)
                        log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                        paymentMutex.unlock()
                    }
                }
            }
            PaymentMethod.cashPayment -> {
                val cash = if (selectedPaymentMethod.selectedBankNoteSuggestion != "") {
                    selectedPaymentMethod.selectedBankNoteSuggestion
                } else {
                    selectedPaymentMethod.textValue
                }
                val success = processPayment(amountReceived = cash, reference = "", pgCode = "", voucherName = "")
                onPaymentSuccess(success)
                if (!success){
                    log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                    paymentMutex.unlock()
                }
            }
            PaymentMethod.creditPayment -> {
                val success = processPayment(amountReceived = currentState.paymentTotal, reference = "", pgCode = "", voucherName = "")
                onPaymentSuccess(success)
                if (!success){
                    log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                    paymentMutex.unlock()
                }
            }
            else -> {
                val success = processPayment(amountReceived = currentState.paymentTotal, reference = "", pgCode = "", voucherName = "")
                onPaymentSuccess(success)
                if (!success){
                    log("confirmPayment: error confirmPayment $currentPaymentMethodName, releasing lock")
                    paymentMutex.unlock()
                }
            }

        }
    }

    /**
     * Show the CreditNoteDialog and wait for user result.
     */
    private suspend fun showCreditNoteDialogAndWaitForResult(): CreditNoteResult {
        // Suspends until the dialog reports a result through the callback in the emitted event.
        // The event also carries lookups for a credit note's value and availability. Only the
        // first result resumes the call; later ones are ignored because the continuation is no
        // longer active.
        return suspendCancellableCoroutine { cont ->
            log("showCreditNoteDialog: open CreditNoteDialog")

            val onResult: (CreditNoteResult) -> Unit = { result ->
                if (cont.isActive) {
                    cont.resume(result)
                }
            }

            viewModelScope.launch {
                _paymentEvents.emit(
                    PaymentEvent.ShowCreditNoteDialog(
                        onResult,
                        { creditNoteId: String -> getCreditNoteValue(creditNoteId) },
                        { creditNoteId: String -> isCreditNoteAvailable(creditNoteId) }
                    )
                )
            }

            cont.invokeOnCancellation {
                // you may cancel or cleanup if needed
            }
        }
    }

    /**
     * Show VoucherDialog and wait for user result.
     */
    private suspend fun showVoucherDialogAndWaitForResult(): VoucherResult {
        // Suspends until the voucher dialog reports a result through the callback in the emitted
        // event. Only the first result resumes the call.
        return suspendCancellableCoroutine { cont ->
            val onResult: (VoucherResult) -> Unit = { result ->
                if (cont.isActive) {
                    cont.resume(result)
                }
            }

            viewModelScope.launch {
                _paymentEvents.emit(
                    PaymentEvent.ShowVoucherDialog(onResult = onResult)
                )
            }

            cont.invokeOnCancellation {
                // you may cancel or cleanup if needed
            }
        }
    }

    /**
     * Emits print invoice event and waits for the UI layer to signal that
     * the invoice print/email dispatch is complete.
     */
    private suspend fun onPaymentSuccess(isPaymentSuccess: Boolean) {
        // Suspends until handlePaymentSuccess invokes the handled callback it is given.
        // confirmPayment therefore releases or keeps the lock only after that handling ends.
        suspendCancellableCoroutine<Unit> { continuation ->
            val onHandled = {
                if (continuation.isActive) {
                    continuation.resume(Unit)
                }
            }
            viewModelScope.launch {
                handlePaymentSuccess(isPaymentSuccess, onHandled)
            }
        }
    }

    suspend fun getCreditNoteValue(creditNoteId: String): Double {
        return paymentRepository.getCreditNoteValue(creditNoteId)
    }

    suspend fun isCreditNoteAvailable(creditNoteId: String): Boolean {
        return paymentRepository.isCreditNoteAvailable(creditNoteId)
    }

    /**
     * A failed validation on a voucher payment also deletes the voucher by its code, with any
     * deletion error shown as a toast. Any gateway result other than Failure counts as success. A
     * thrown exception is reported as an error and counts as failure.
     */
    private suspend fun processPayment(
        amountReceived: String = "0.0",
        reference: String = "",
        pgCode: String = "",
        voucherName: String = ""
    ): Boolean {
        val currentState = _uiState.value
        val selectedPaymentMethod = currentState.selectedPaymentMethod
        val paymentMethodId = selectedPaymentMethod?.paymentOptionModel?.paymentMethodId
        log("processPayment: Start - Amount Received = $amountReceived, Payment Method = $paymentMethodId")
        return try {
            if (!validatePayment(amountReceived)) {
                 if(currentState.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId == PaymentMethod.voucher){
                     deleteVoucher(reference, object :PaymentFragment.DeleteVoucherListener{
                         override fun onSuccess() {}
                         override fun onFailure(error: String?) {
                            if(error != null){
                                Toast.makeText(context,error,Toast.LENGTH_LONG).show()
                            }
                         }
                     })
                 }
                log("processPayment: Validation failed for amount $amountReceived")
                return false
            }
            // The gateway step resumes once PaymentResultCallback hands back its result.
            val paymentResult = initPaymentGateway(currentState, amountReceived, reference, pgCode, voucherName)
            paymentResult !is PaymentGatewayManager.PaymentResult.Failure

        } catch (e: Exception) {
            e.localizedMessage?.let { log(it) }
            e.printStackTrace()
            emitError(context.getString(R.string.split_payment_payment_processing_unavailable) + ": " + e.message)
            false
        }
    }

    /**
     * Queries the repository on every read, so each access returns a freshly loaded receipt for
     * this user. The split flag of the receipt currently in state is copied onto it.
     */
    val onGoingReceipt: OpenBillReceipt
        get() {
            val openBillReceipt = paymentRepository.getOnGoingReceipt(user.userName)


            // Preserve split flag from current UI state
            if (_uiState.value.receipt?.isSplit == true) {
                openBillReceipt.isSplit = true
            }
            return openBillReceipt
        }
    /**
     * Rounds automatically only in the primary currency and only for methods with cash rounding
     * on. The difference is the amount minus the repository's rounded value. For example, if 10.03
     * is rounded to 10.05, the difference is -0.02.
     */
    private fun getAutoRoundingInfo(
        amount: Double,
        paymentType: PaymentOptionModel,
        selectedCurrency: AlternativeCurrencyAdapter?
    ): RoundingInfo {
        // 1.If the selected currency is NOT primary currency -> NO auto rounding
        if (selectedCurrency?.code != primaryCurrency?.code) {
            return RoundingInfo(amount, 0.0, "NONE")
        }

        // 2.Auto rounding only if cash rounding is enabled
        if (paymentType.cashRoundingEnable != 1) {
            return RoundingInfo(amount, 0.0, "NONE")
        }

        // 3.Perform calculation
        val roundedAmount = paymentRepository.calculateAutoRounding(
            amount,
            paymentType
        )

        val adjustment = Utility.round(amount - roundedAmount, decimalPlaces)

        return RoundingInfo(roundedAmount, adjustment, "AUTO")
    }

    /**
     * Refused while a manual rounding is set. The flag is changed on the selected option object
     * inside the reducer, and copy() yields a new state. createPaymentTypeButtons then reads
     * addSurcharge from that selected object when it rebuilds the buttons.
     */
    fun updateSurchargeState(isChecked: Boolean) {
        if (paymentMutex.tryLock()) {
            viewModelScope.launch {
                try {
                    if (_uiState.value.manualRoundInput != 0.0) {
                        emitError(context.getString(R.string.split_payment_surcharge_cannot_be_modified_due_to_rounding))
                        return@launch
                    }
                    updateState { state ->
                        state.selectedPaymentMethod?.addSurcharge = isChecked
                        state.copy()
                    }
                } finally {
                    log("updateSurchargeState: finished updateSurchargeState $isChecked, releasing lock")
                    paymentMutex.unlock()
                }
            }
        } else {
            log("updateSurchargeState: Payment job is still running, rejected updateSurchargeState $isChecked")
        }
    }

    /**
     * A positive rounding value turns the surcharge off on the selected method, and zero or less
     * turns it back on. validateProposedState accepts this because the method and currency stay
     * the same.
     */
    fun applyManualRound(roundedValue: Double) {
        if (paymentMutex.tryLock()) {
            viewModelScope.launch {
                try {
                    updateState { state ->
                        state.selectedPaymentMethod?.addSurcharge = !(roundedValue > 0.0)
                        state.copy(manualRoundInput = roundedValue)
                    }
                } finally {
                    paymentMutex.unlock()
                }
            }
        } else {
            log("applyManualRound: Payment job is still running, rejected ManualRound $roundedValue")
        }
    }

    /**
     * Takes no lock and clears the rounding without touching addSurcharge.
     */
    fun removeManualRound() {
        viewModelScope.launch {
            updateState { state ->
                state.copy(
                    manualRoundInput = 0.0
                )
            }
        }
    }

    fun checkPaymentGatewayPaymentEnable(): Boolean {
        return paymentRepository.checkPaymentGatewayPaymentEnable()
    }

    /**
     * Loads the saved record for the current main invoice number. A voucher receipt is loaded as a
     * bill receipt with printing type 1. An advance payment loads the customer order, and any
     * other sale loads the normal receipt, again as a bill with printing type 1. Null when the
     * repository finds nothing.
     */
    val receiptSummary: OpenBillReceipt?
        get() {
            val order: OpenBillReceipt? = if (SingletonReceipt.getInstance().receipt.isVoucherReceipt) {
                val openBill = paymentRepository.getVoucherReceiptByMainInvoiceNumber(
                    _uiState.value.mainInvoiceId.mainInvoiceNumber
                )
                openBill?.receiptPrintingType = 1
                openBill?.receiptType = Constant.BILL_TYPE_RECEIPT
                openBill
            } else {
                if (isAdvancePayment) {
                    val invoicePrefixNext = paymentRepository.getCOByMainInvoiceNumber(
                        _uiState.value.mainInvoiceId.mainInvoiceNumber
                    )
                    invoicePrefixNext?.receiptType = Constant.BILL_TYPE_CUSTOMER_ORDER

                    invoicePrefixNext
                } else {
                    val openBill = paymentRepository.getReceiptByMainInvoiceNumber(
                        _uiState.value.mainInvoiceId.mainInvoiceNumber
                    )
                    openBill?.receiptPrintingType = 1
                    openBill?.receiptType = Constant.BILL_TYPE_RECEIPT
                    openBill
                }
            }
            return order
        }

    fun checkVoucherPaymentEnable(): Boolean {
        return paymentRepository.checkVoucherPaymentEnable()
    }

    /**
     * Only creates the request with the code, this ViewModel, the listener and the profile's app
     * key and location. The outcome arrives through the listener.
     */
    private fun deleteVoucher(
        code: String,
        listener: PaymentFragment.DeleteVoucherListener
    ) {
        DeleteVoucherRequest(
            code,
            this,
            listener,
            app,
            ProfileData.getInstance().appKey,
            ProfileData.getInstance().locationID
        )
    }

    /**
     * Attaches the email to the current main invoice and the latest temporary payment unique id.
     */
    fun addEmail(email: String) {
        paymentRepository.addCustomerEmail(_uiState.value.mainInvoiceId.mainInvoiceNumber, email, paymentRepository.getLatestPaymentTempUniqueID())
    }

    /**
     * Manual rounding has priority over auto rounding, and applies whatever the method's rounding
     * setting is. An infinite amount is treated as 0.0. For example, a due of 19.97 with a manual
     * value of 20.00 gives a difference of -0.03 and a rounded amount of 20.00. A difference of
     * zero keeps the due amount itself.
     */
    private fun calculateRoundingInfo(
        amount: Double,
        state: PaymentUiState,
        selectedPayment: PaymentOptionModel
    ): RoundingInfo {
        val totalDue = if (amount.isInfinite()) 0.00 else amount
        return when {
            state.manualRoundInput > 0.0 -> {
                val roundedValue = Utility.round(
                    totalDue - state.manualRoundInput,
                    decimalPlaces
                )
                if (roundedValue == 0.0) {
                    RoundingInfo(totalDue, 0.0, "MANUAL")
                } else {
                    RoundingInfo(state.manualRoundInput, roundedValue, "MANUAL")
                }
            }

            selectedPayment.cashRoundingEnable == 1 -> {
                getAutoRoundingInfo(
                    amount = totalDue,
                    paymentType = selectedPayment,
                    selectedCurrency = state.selectedCurrency
                )
            }

            else -> {
                // Unrounded / Exact total scenario
                RoundingInfo(totalDue, 0.0, "NONE")
            }
        }
    }

    /**
     * For advance payments paid by credit note, the credit note is first marked finished against
     * the main invoice number. Then it works out the change owed and the amount actually paid, and
     * adds one payment entry.
     */
    internal suspend fun PaymentViewModel.performPaymentAfterPG(
        state: PaymentUiState,
        reference: String?,
        amountReceived: String,
        pgCode: String,
        voucherName: String
    ) {
        if (isAdvancePayment) {
            log("processPayment: Is Advance Payment")
            if (state.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId == PaymentMethod.creditNotePayment
            ) {
                log("processPayment: Updating credit note as finished")
                paymentRepository.updateCreditNoteIsFinish(
                    paymentMethodId = reference ?: "",
                    isFinish = receiptProcessingType,
                    reference = state.mainInvoiceId.mainInvoiceNumber,
                    invoiceNumber = ""
                )
            }
        }

        // Remaining total in the selected currency when it differs from the primary currency
        val totalToSettle = if (state.selectedCurrency?.code != primaryCurrency?.code) {
            // Only in an alternative currency: the payment total minus the method's base amount,
            // both scaled by the rate. It is added to a positive cash balance.
            val totalDueAfterManualRounding =
                Utility.convertLocaleDouble(state.paymentTotal, decimalPlaces) * state.alternativeValue
            Utility.round(
                totalDueAfterManualRounding - (state.selectedPaymentMethod?.baseAmount
                    ?: 0.0) * state.alternativeValue, decimalPlaces
            )
        } else {
            0.0
        }

        val addedBalance =
            Utility.convertLocaleDouble(state.cashBalance, decimalPlaces) * state.alternativeValue
        val totalBalance = if (addedBalance > 0) {
            addedBalance + totalToSettle
        } else {
            addedBalance
        }

        // Cash records what was handed over minus change and top-up. For example, 50 received on a
        // total of 40 with a top-up of 5 leaves a balance of 5, so 40 is recorded. Vouchers and
        // credit notes record exactly the payment total. Other methods record the received amount
        // converted to the primary currency.
        var paidCash: Double? = when (state.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId) {
            PaymentMethod.cashPayment -> {
                Utility.round(
                    getCashierTypeAmount(amountReceived) - totalBalance - state.creditTopUpValue,
                    decimalPlaces
                )
            }

            PaymentMethod.voucher -> {
                Utility.convertLocaleDouble(state.paymentTotal, decimalPlaces)
            }

            PaymentMethod.creditNotePayment -> {
                Utility.convertLocaleDouble(state.paymentTotal, decimalPlaces)
            }

            else -> {
                getCashierTypeAmount(amountReceived)
            }
        }

        val creditValueToSettle = state.creditTopUpValue

        log("processPayment: Adding payment entry with amount = $paidCash, balance = $totalBalance")
        var totalPaid = 0.0

        // Skip the entry only when nothing is paid and both paid totals are non-zero
        if (paidCash != 0.00 || state.standardPaidTotal == 0.00 || state.discountedPaidTotal == 0.00) {
            totalPaid = addPaymentEntry(
                paidCash!!,
                totalBalance,
                creditValueToSettle,
                reference ?: "",
                pgCode,
                voucherName
            )
        }

        // Only a positive running total is written back, directly into state without rebuilding
        // the buttons. It replaces standardPaidTotal and reloads the receipt.
        if (totalPaid > 0) {
            _uiState.update {
                it.copy(
                    receipt = onGoingReceipt,
                    standardPaidTotal = totalPaid
                )
            }
        }
        log("processPayment: Payment entry added successfully with the total paid = $totalPaid")
    }

    /**
     * Validates a proposed state against the payment rules.
     * Checks:
     * - Currency consistency after partial split payment
     * - Payment method consistency when manualRoundInput is active
     * - Currency consistency when manualRoundInput is active
     * - Alternative currency not allowed for non-alternative-currency payment types
     *
     * @param proposedState the state being proposed
     * @return null if valid, or error message string if validation fails
     */
    private fun validateProposedState(proposedState: PaymentUiState): String? {
        // Rules compare the proposed state with the committed one. Applying a rounding value
        // therefore passes as long as the method and currency stay the same, while any later
        // change of either is refused until the rounding is cleared.
        val currentState = _uiState.value

        // Rule 1: Cannot change currency after partial split payment
        if (isSplitPayment && firstSplitPaymentCurrency != null) {
            if (proposedState.selectedCurrency?.code != firstSplitPaymentCurrency?.code) {
                return context.getString(R.string.split_payment_currency_cannot_be_modified_after_partial_payment)
            }
        }

        // Rule 2: Cannot change selected payment method while a manual round input is set (manualRoundInput > 0)
        if (proposedState.manualRoundInput > 0) {
            if (proposedState.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId !=
                currentState.selectedPaymentMethod?.paymentOptionModel?.paymentMethodId) {
                return context.getString(R.string.split_payment_payment_method_cannot_be_modified_due_to_rounding)
            }

            // Rule 3: Cannot change currency while a manual round input is set
            if (proposedState.selectedCurrency?.code != currentState.selectedCurrency?.code) {
                return context.getString(R.string.split_payment_currency_cannot_be_modified_due_to_rounding)
            }
        }

        // Rule 4: Alternative currency not allowed for payment types that don't support it
        if (!isAlternativeCurrencyEnabled(proposedState.selectedPaymentMethod?.paymentOptionModel)) {
            if (proposedState.selectedCurrency?.code != primaryCurrency?.code) {
                return context.getString(R.string.split_payment_alternative_currency_not_allowed_for_this_payment_type)
            }
        }

        return null // Valid
    }

    /**
     * Updates UI state by applying the given reducer and deriving all computed values.
     * Validates business rules before applying changes.
     *
     * @param reducer function that receives current state and returns updated state
     * @return true if state was updated successfully, false if validation failed
     */
    internal suspend fun updateState(reducer: (PaymentUiState) -> PaymentUiState): Boolean = stateMutex.withLock {
        val current = _uiState.value
        val proposed = reducer(current)

        // Validate before committing
        val validationError = validateProposedState(proposed)
        if (validationError != null) {
            log("updateState: Validation failed - $validationError")
            emitError(validationError)
            return@withLock false
        }

        // Buttons are rebuilt from the proposed state. isSelected is set only when no note
        // suggestion is chosen, so the second lookup finds a method chosen through a note.
        val updatedMethods = createPaymentTypeButtons(proposed)
        Log.d(TAG, "paymentMethods:\n${proposed.paymentTypesToShow.joinToString("\n")}")
        val selected = updatedMethods.firstOrNull { it.isSelected }
            ?: updatedMethods.firstOrNull { it.selectedBankNoteSuggestion != "" }

        // Calculate payable amount based on selected method, split amount or remaining grand total
        val nonRoundedPayableAmount = selected?.payableAmount
            ?: if (isSplitPayment) splitAmount
              else max(getStandardGrandTotal(proposed.receipt, proposed.standardPreviouslyPaidTotal + proposed.standardPaidTotal) / proposed.alternativeValue, 0.0)

        // Calculate cash balance for cash payment method
        val balance = if (selected != null && selected.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment) {
            max(Utility.convertLocaleDouble(formatAmount(selected.cashBalance), decimalPlaces), 0.0)
        } else {
            0.0
        }

        _uiState.update {
            proposed.copy(
                paymentTypeButtons = updatedMethods,
                selectedPaymentMethod = selected,
                baseAmount = Utility.round(selected?.baseAmount ?: 0.0, decimalPlaces),
                paymentTotal = formatAmount(nonRoundedPayableAmount),
                cashBalance = if (balance > 0) formatAmount(balance) else "",
                standardGrandTotal = getStandardGrandTotal(proposed.receipt, proposed.standardPreviouslyPaidTotal + proposed.standardPaidTotal),
                discountedGrandTotal = getDiscountedGrandTotal(proposed.receipt, proposed.discountedPreviouslyPaidTotal + proposed.discountedPaidTotal)
            )
        }
        log("updateState: UI state committed successfully")

        val isSurchargeEnabled = (selected?.surchargeInfo?.isSurchargeEligible ?: false)

        // The payable amount and the surcharge are each divided by the rate once more before going
        // to the dual display. At a rate of 1.0 they pass through unchanged.
        val primaryAmount = divide(nonRoundedPayableAmount, proposed.alternativeValue)
        val secondaryAmount = if (selected != null && isSurchargeEnabled && selected.surchargeInfo != null)
            divide(selected.surchargeInfo.value, proposed.alternativeValue) else 0.0

        // Update dual-currency display
        updateDualDisplay(primaryAmount, secondaryAmount)
        return@withLock true
    }

    /**
     * Calculates the available amount for surcharge calculation purposes.
     * Respects dual pricing configuration for transactions with discounts.
     *
     * @param state The payment state to calculate from
     * @param selectedPaymentMethod The payment method to calculate surcharge for
     * @return The amount used for surcharge calculation in the selected currency
     */
    private fun getAvailableAmountForPaymentTypeToCalculateSurcharge(
        state: PaymentUiState,
        selectedPaymentMethod: PaymentOptionModel
    ): Double {
        // Unlike getAvailableAmountForPaymentType, this ignores manual rounding, so the surcharge
        // is always computed on the unrounded remaining or split amount. Dual-pricing methods use
        // the discounted figure.
        return if (isSplitPayment) {
            // Split payment: Stored amounts are in primary currency, convert to selected currency
            if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                val discountedSplitAmount = splitAmount -
                    calculateDiscountedPriceDiscount(splitAmount,
                        state.receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0,
                        state.receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0)
                divide(discountedSplitAmount, state.alternativeValue)
            } else {
                divide(splitAmount, state.alternativeValue)
            }
        } else {
            // Single payment: Calculate from grand total in selected currency
            if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                divide(getDiscountedGrandTotal(state.receipt, state.discountedPaidTotal + state.discountedPreviouslyPaidTotal),
                    state.alternativeValue)
            } else {
                divide(getStandardGrandTotal(state.receipt, state.standardPaidTotal + state.standardPreviouslyPaidTotal),
                    state.alternativeValue)
            }
        }
    }

    /**
     * Safely divides dividend by divisor, ensuring non-negative results.
     * Returns 0.0 if the result is infinite.
     */
    private fun divide(dividend: Double, divisor: Double): Double =
        (dividend / divisor).takeIf { !it.isInfinite() }?.let { max(it, 0.0) } ?: 0.0

    /**
     * Returns the available amount to pay by the current payment type
     * Respects dual pricing configuration for transactions with discounts
     * @param state The payment state to calculate from
     * @param selectedPaymentMethod The payment method to calculate available amount for
     * @return Available amount in the selected currency
     */
    private fun getAvailableAmountForPaymentType(state: PaymentUiState, selectedPaymentMethod: PaymentOptionModel): Double {
         // Manual rounding replaces the computed amount with the entered value, less the
         // dual-pricing discount for dual-pricing methods. For example, a manual value of 55 with
         // totals of 110 and 100 gives 55 - 5.5 = 49.5. The manual value is not divided by the
         // rate, because manual rounding applies only in the primary currency.
         return if (state.manualRoundInput == 0.0) {
            if (isSplitPayment) {
                // Split payment: Use discounted split amount if applicable
                if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                    val discountedSplitAmount = splitAmount -
                        calculateDiscountedPriceDiscount(splitAmount,
                            state.receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0,
                            state.receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0)
                    divide(discountedSplitAmount, state.alternativeValue)
                } else {
                    // Use regular split amount
                    divide(splitAmount, state.alternativeValue)
                }
            } else {
                // Single payment: Use grand total
                if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                    divide(getDiscountedGrandTotal(state.receipt, state.discountedPaidTotal + state.discountedPreviouslyPaidTotal),
                        state.alternativeValue)
                } else {
                    divide(getStandardGrandTotal(state.receipt, state.standardPaidTotal + state.standardPreviouslyPaidTotal),
                        state.alternativeValue)
                }
            }
        } else {
            // Manual round input: Apply discount to manual amount if applicable
            if (isDiscountedPriceEnabled && selectedPaymentMethod.isDualPricing == 1) {
                max(state.manualRoundInput - calculateDiscountedPriceDiscount(state.manualRoundInput,
                    state.receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0,
                    state.receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0), 0.0)
            } else {
                state.manualRoundInput
            }
        }
    }

    fun log(message: String) {
        Log.d(TAG, message)
    }

    private fun createPaymentTypeButtons(state: PaymentUiState): List<PaymentMethodOptionUiState> {
        // FOC payment types are hidden for advance, loyalty, voucher or partly paid receipts
        val paymentTypesToShow = when {
            // Free-of-charge methods are hidden once points are redeemed, on advance payments and
            // voucher receipts, and when something was paid earlier.
            isAdvancePayment || state.redeemLoyaltyPoint > 0 || SingletonReceipt.getInstance().receipt.isVoucherReceipt || state.standardPreviouslyPaidTotal > 0 -> {
                state.paymentTypesToShow.filter { it.isFoc != 1 }
            }
            else -> {
                state.paymentTypesToShow
            }
        }
        val selectedCurrency = state.selectedCurrency
        // Existing buttons are reused as copies when the same method ids appear in the same order,
        // which keeps typed cashier input. The assignments below change these copies rather than
        // the objects in the committed state. Any difference in count or order starts fresh
        // buttons from the method list.
        var paymentMethodUiStates = state.paymentTypeButtons.map { it.copy() }
        if (state.paymentTypeButtons.size == paymentTypesToShow.size) {
            outerloop@ for (i in state.paymentTypeButtons.indices) {
                if (state.paymentTypeButtons[i].paymentOptionModel.paymentMethodId != paymentTypesToShow[i].paymentMethodId) {
                    paymentMethodUiStates = paymentTypesToShow.map { it.toUiState() }
                    break@outerloop
                }
            }
        } else {
            paymentMethodUiStates = paymentTypesToShow.map { it.toUiState() }
        }
        for (uiState in paymentMethodUiStates) {
            val availableAmount = getAvailableAmountForPaymentType(state, uiState.paymentOptionModel)
            val surchargeAvailableAmount = getAvailableAmountForPaymentTypeToCalculateSurcharge(state, uiState.paymentOptionModel)
            val surchargeInfo = calculateSurchargeInfo(surchargeAvailableAmount, uiState.paymentOptionModel)
            val selectedItem = state.selectedPaymentMethod
            // Only the selected method can have its surcharge turned off. Every other button shows
            // its surcharge included.
            val addSurcharge = if (selectedItem != null && uiState.paymentOptionModel.paymentMethodId == selectedItem.paymentOptionModel.paymentMethodId) selectedItem.addSurcharge else true
            val payableAmount = surchargeAvailableAmount + if (surchargeInfo.isSurchargeEligible && addSurcharge) surchargeInfo.value else 0.0
            val roundingInfo = calculateRoundingInfo(payableAmount, state, uiState.paymentOptionModel)
            val manualRoundingEligible = roundingInfo.roundingType.contentEquals("MANUAL")
            val autoRoundingEligible = roundingInfo.roundingType.contentEquals("AUTO")
            // baseAmount holds the payable amount before rounding, while payableAmount below holds
            // the rounded one.
            uiState.baseAmount = payableAmount
            val roundedAmount = Utility.round(roundingInfo.roundedAmount, decimalPlaces)
            val cashBalanceInput = uiState.cashierAmountInput.ifEmpty {
                formatAmount(roundedAmount)
            }
            // These two flags are mutually exclusive. A method chosen through a note suggestion is
            // found through selectedBankNoteSuggestion and is not marked isSelected.
            val selected = (selectedItem != null && uiState.paymentOptionModel.paymentMethodId.contentEquals(selectedItem.paymentOptionModel.paymentMethodId)) && selectedItem.selectedBankNoteSuggestion == ""
            val bankSuggestionSelected = (selectedItem != null && uiState.paymentOptionModel.paymentMethodId.contentEquals(selectedItem.paymentOptionModel.paymentMethodId) && selectedItem.selectedBankNoteSuggestion != "")
            uiState.buttonTextSuffix = if (isDiscountedPriceEnabled) {
                " - ${formatAmount(availableAmount)}"
            } else {
                ""
            }
            uiState.selectedBankNoteSuggestion = if (uiState.paymentOptionModel.paymentMethodId == selectedItem?.paymentOptionModel?.paymentMethodId) {
                selectedItem.selectedBankNoteSuggestion
            } else {
                ""
            }
            uiState.surchargeInfo = surchargeInfo
            uiState.isManualRoundingEligible = manualRoundingEligible
            uiState.isAutoRoundingEligible = autoRoundingEligible
            uiState.autoRoundingDifference = if (autoRoundingEligible) roundingInfo.roundingDifference else 0.0
            uiState.manualRoundingDifference = if (manualRoundingEligible) roundingInfo.roundingDifference else 0.0
            uiState.isCurrencyConversionEligible = isCurrencyConversionEligible(uiState.paymentOptionModel)
            uiState.isSelected = selected
            // While a credit top-up is set, only cash stays enabled. Otherwise a button is enabled
            // when its rounded payable amount is positive, and cash is always enabled.
            uiState.isEnable = if (state.creditTopUpValue > 0.0) uiState.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment else Utility.round(payableAmount, decimalPlaces) > 0.0 || uiState.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment
            uiState.isSplitPayment = isSplitPayment
            uiState.addSurcharge = addSurcharge
            uiState.payableAmount = roundedAmount
            // Suggestions are formatted to the configured decimal places, and the one whose text
            // equals the chosen note is marked selected.
            uiState.bankNoteSuggestions = getBankNoteSuggestionList(roundedAmount, uiState.paymentOptionModel, selectedCurrency).map {
                val value = Utility.getDecimalPlaceString(decimalPlaces, it) ?: ""
                val selected = bankSuggestionSelected && value.contentEquals(selectedItem?.selectedBankNoteSuggestion)
                BankNoteSuggestionButtonUiState(value, selected)
            }
            val inputAmount = (
                if (bankSuggestionSelected)
                    Utility.convertLocaleDouble(selectedItem?.selectedBankNoteSuggestion, decimalPlaces)
                else
                    Utility.convertLocaleDouble(cashBalanceInput, decimalPlaces)
                ).toDouble()
            uiState.textValue = cashBalanceInput
            // Change owed: input minus the rounded payable amount minus any top-up, floored at
            // zero. For example, an input of 50 with 42.5 payable and a top-up of 5 gives 2.5.
            uiState.cashBalance = max(inputAmount - roundedAmount - state.creditTopUpValue, 0.0)
            uiState.creditTopUpValue = state.creditTopUpValue
            uiState.creditRedeemValue = state.redeemCredit
        }
        return paymentMethodUiStates
    }

    private fun PaymentOptionModel.toUiState(): PaymentMethodOptionUiState {
        return PaymentMethodOptionUiState(paymentOptionModel = this)
    }

    /**
     * Advance payments use the fixed advance amount and ignore what was paid. Otherwise it is the
     * receipt's grand total minus the paid total, floored at zero, and 0.0 without a receipt.
     */
    private fun getStandardGrandTotal(receipt: Receipt1?, paidTotal: Double): Double {
        val receiptGrandTotal = if (isAdvancePayment) {
            advanceAmount.coerceAtLeast(0.0)
        } else {
            (receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0).minus(paidTotal).coerceAtLeast(0.0)
        }
        return receiptGrandTotal
    }

    /**
     * Stays 0.0 unless dual pricing is on. For advance payments the advance amount is reduced by
     * the pricing percentage. For example, an advance of 110 with totals of 110 and 100 loses 11,
     * leaving 99.
     */
    private fun getDiscountedGrandTotal(receipt: Receipt1?, paidTotal: Double): Double {
        val receiptGrandTotal = if (isDiscountedPriceEnabled) {
            if (isAdvancePayment) {
                var discountAmount = calculateDiscountedPriceDiscount(advanceAmount, receipt?.receiptWrapper?.receiptGrandTotal ?: 0.0, receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0)
                advanceAmount.minus(discountAmount).coerceAtLeast(0.0)
            } else {
                (receipt?.receiptDualPriceWrapper?.receiptGrandTotal ?: 0.0).minus(paidTotal).coerceAtLeast(0.0)
            }
        } else {
            0.0
        }
        return receiptGrandTotal
    }

    /**
     * With dual pricing on, the dual-price discount rows count as paid on the standard side. For
     * example, 80 in temporary totals plus 5 in discounts gives 85; without dual pricing it gives
     * 80.
     */
    private fun getStandardPaidTotal(): Double {
        val paidTotal = if (!isDiscountedPriceEnabled) {
            paymentRepository.getPaymentTempTotal()
        } else {
            (paymentRepository.getPaymentTempTotal() + paymentRepository.getDualPriceDiscountTempTotal())
        }.coerceAtLeast(0.0)
        return paidTotal
    }

    /**
     * Same sum as the standard total when dual pricing is on, otherwise 0.0.
     */
    private fun getDiscountedPaidTotal(): Double {
        val paidTotal = if (isDiscountedPriceEnabled) {
            (paymentRepository.getPaymentTempTotal() + paymentRepository.getDualPriceDiscountTempTotal()).coerceAtLeast(0.0)
        } else {
            0.0
        }
        return paidTotal
    }

    fun deletePaymentTempDataByName(paymentMethod: String) {
        paymentRepository.deletePaymentTempDataByName(paymentMethod)
    }

    fun hasAdvancePayments(): Boolean {
        return paymentRepository.hasAdvancePayments()
    }

    /**
     * Cash never skips confirmation, and neither does a method not in originalPaymentMethods. A
     * skip is allowed only when currencies are hidden, the method has no own surcharge and no cash
     * rounding, and no manual rounding is set.
     */
    fun checkConfirmationSkipEligibility(splitListItem: SplitListItem): Boolean {
        val isCash = splitListItem.paymentMethodId == PaymentMethod.cashPayment
        if (isCash) return false
        val originalMethod = originalPaymentMethods.firstOrNull {
            it.paymentMethodId == splitListItem.paymentMethodId
        } ?: return false

        return !isAlternativeCurrencyVisible() &&
            originalMethod.surchargeValue == 0.0 &&
            originalMethod.cashRoundingEnable != 1 &&
            uiState.value.manualRoundInput == 0.0
    }

    fun getFiscalizationQRIfExist(receipt: OpenBillReceipt): String? {
        return paymentRepository.getFiscalizationQRIfExist(receipt)
    }

    fun getPGList(): List<ConfiguredPaymentGateway> = paymentGatewayManager.getPGList()

    /**
     * Refuses a top-up larger than the current cash balance. For example, a balance of 8 rejects a
     * top-up of 10. The shared CreditTopUpReceiptObject is registered if absent and given the
     * amount; a positive top-up then disables non-cash buttons and reduces the cash balance. The
     * lock is released after the update whatever its result.
     */
    fun applyCreditTopUp(amount: Double) {
        val isLocked = paymentMutex.tryLock()
        if (isLocked) {
            viewModelScope.launch {
                val cashBalance = Utility.convertLocaleDouble(_uiState.value.cashBalance, decimalPlaces)
                if (amount > cashBalance) {
                    emitError(context.getString(R.string.payment_dialog_topup_exceed_the_balance))
                    paymentMutex.unlock()
                    return@launch
                }
                updateState {
                    if (ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject() == null) {
                        ReceiptDynamicData.getInstance().setCreditTopUpReceiptObject(CreditTopUpReceiptObject)
                    }
                    CreditTopUpReceiptObject.creditTopUpAmount = amount
                    it.copy(
                        creditTopUpValue = amount
                    )
                }
                paymentMutex.unlock()
            }
        } else {
            log("applyCreditTopUp: Payment job is still running, rejected applyCreditTopUp $amount")
        }
    }

    /**
     * isSurchargeEligible is true only for a method-specific surcharge; see
     * calculateSurchargeInfo.
     */
    data class SurchargeInfo(
        var value: Double = 0.0,
        val isSurchargeEligible: Boolean = false
    )

    /**
     * roundingType is one of "NONE", "AUTO" or "MANUAL", compared as text when the buttons are
     * built.
     */
    private data class RoundingInfo(
        val roundedAmount: Double,
        val roundingDifference: Double,
        val roundingType: String
    )

    /**
     * Goes through updateState, so the buttons are rebuilt without a selection and paymentTotal
     * falls back to the split or remaining amount.
     */
    fun resetPaymentMethodSelection() {
        viewModelScope.launch {
            updateState {
                it.copy(
                    selectedPaymentMethod = null
                )
            }
        }
    }

    /**
     * Runs only when no payment job holds the lock. This method itself does not release the lock
     * it takes.
     */
    fun rollbackCredit(transactionType: String) {
        if (paymentMutex.tryLock()){
            viewModelScope.launch {
                rollbackCreditTransaction(transactionType)
            }
        }else{
            log("rollbackCredit: Payment job is still running, rejected rollbackCredit")
        }
    }

    fun performRedeemCredit(
        onSuccess: () -> Unit,
        onFailure: (String) -> Unit
    ) {
        // The request uses the state's credit amount formatted without separators, the hold id of
        // the top-up object and the main invoice number. A missing customer id becomes the text
        // "null". Every outcome except Loading clears the loading flag and calls exactly one
        // callback; Loading only sets the flag and calls neither.
        viewModelScope.launch {
            // Set loading state
            _redeemCreditState.update { currentState ->
                currentState.copy(isLoading = true, errorMessage = null)
            }

            // Prepare data for API call
            val username = ProfileData.getInstance().user.userName
            val type = "CREDIT_REDEEM"
            val holdTransactionId = ReceiptDynamicData.getInstance().creditTopUpReceiptObject.holdTransactionId
            val redeemAmount = Utility.getDecimalPlaceStringWithoutSeparator(
                ProfileData.getInstance().decimalPlaces,
                _uiState.value.redeemCredit
            )
            val customerId = _uiState.value.customer?.customerId.toString()
            val orderId = _uiState.value.mainInvoiceId.mainInvoiceNumber

            // Call the UseCase
            val result = redeemCreditUseCase.invoke(
                customerId = customerId,
                holdTransactionId = holdTransactionId,
                invoiceMainNumber = orderId!!,
                transactionCode = type,
                transactionAmount = redeemAmount!!,
                actionBy = username!!
            )

            // Handle result
            when (result) {
                is RedeemCreditResult.Success -> {
                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = false, isSuccess = true, redeemCreditModel = result.data)
                    }
                    onSuccess()
                }
                is RedeemCreditResult.Failure -> {
                    _redeemCreditState.update { currentState ->
                        currentState.copy(
                            isLoading = false,
                            errorMessage = context.getString(R.string.payment_frament_credit_redeem_fail)
                        )
                    }
                    onFailure(context.getString(R.string.payment_frament_credit_redeem_fail))
                }
                is RedeemCreditResult.HoldDeleted -> {
                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = false, errorMessage = context.getString(R.string.payment_pg_credit_redeem_deleted))
                    }
                    onFailure(context.getString(R.string.payment_pg_credit_redeem_deleted))
                }

                is RedeemCreditResult.NoInternet -> {
                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = false, errorMessage = "No internet connection")
                    }
                    onFailure("No internet connection")
                }
                is RedeemCreditResult.Unauthorized -> {

                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = false, errorMessage = "Unauthorized access")
                    }
                    onFailure("Unauthorized access")
                }

                is RedeemCreditResult.Loading -> {
                    _redeemCreditState.update { currentState ->
                        currentState.copy(isLoading = true)
                    }
                }
            }
        }
    }
}
