/*
 * Shows the payment screen: it takes the payment and split view models from the parent fragment,
 * and gets a credit top-up view model scoped to that parent. It fills a list of payment method
 * options whose callbacks pass into the payment view model. While the view is at least STARTED,
 * observeState collects the payment state and redraws the total, the split button, the option
 * list, the rounding and currency buttons, and the cash balance row on each emission. The back
 * button checks several cases in turn before it leaves for HomeFragment. Credit top-up and
 * hold-credit deletion go through confirmation dialogs and then call the top-up view model with
 * success and failure callbacks. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.norvenex.payment.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.dialog.NumberInputDialog
import com.norvenex.dialog.DraneTiaProgressDialog
import com.norvenex.fragments.BaseFragment
import com.norvenex.models.PaymentMethod
import com.norvenex.models.SingletonReceipt
import com.norvenex.payment.split.viewModel.SplitViewModel
import com.norvenex.payment.viewModel.PaymentMethodOptionUiState
import com.norvenex.payment.viewModel.PaymentUiState
import com.norvenex.payment.viewModel.PaymentViewModel
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.SnackbarMessageType
import com.norvenex.util.Utility
import com.valvovo.feature.credit_topup.presentation.CreditTopUpViewModel
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog

import kotlinx.coroutines.launch

import dranetia.NCPOS.R
import dranetia.shreyans.databinding.FragmentPaymentBinding

class PaymentFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; delayed callbacks check it for null before
     * they touch views.
     */
    private var _binding: FragmentPaymentBinding? = null
    /**
     * Assigned in setupViewModel during onCreateView, so any read before that throws. Internal
     * visibility lets other code in the same module reach it.
     */
    internal lateinit var paymentViewModel: PaymentViewModel
    private lateinit var splitViewModel: SplitViewModel
    /**
     * Because the owner is the parent fragment, this gets the same instance as any other caller
     * that asks with that parent as owner.
     */
    private val creditTopUpViewModel: CreditTopUpViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * Read once on first use; later changes to the feature flag are not seen by the adapter or by
     * updateCashBalance.
     */
    private val isCreditTopUpFeatureEnabled by lazy { creditTopUpViewModel.isCreditTopUpFeatureEnabled() }


    /**
     * Built lazily on first use in setupRecyclerView, which runs after setupViewModel, so
     * paymentViewModel is ready by then; calling them in the other order would throw. The redeem
     * rollback callback defaults the hold transaction ID to 0 when there is no top-up receipt
     * object. It then asks the user before deleting the hold for the current customer.
     */
    private val paymentOptionsAdapter: PaymentMethodOptionAdapter by lazy {
        PaymentMethodOptionAdapter(
            activity,
            decimalPlaces = paymentViewModel.decimalPlaces,
            isCreditTopUpFeatureEnabled = isCreditTopUpFeatureEnabled,
            onPaymentMethodSelected = { paymentViewModel.onPaymentMethodSelected(it) },
            onCashSuggestionAmountSelected = { paymentMethod, cashSuggestionAmount ->
                paymentViewModel.onCashSuggestionAmountSelected(paymentMethod, cashSuggestionAmount)
            },
            onConfirmPaymentMethod = {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Launched in the view lifecycle scope, so the confirmation is cancelled if
                    // the view is destroyed first.
                    confirmCreditTopUp()
                }
            },
            onAmountChanged = { paymentMethod, amount ->
                paymentViewModel.onAmountChanged(paymentMethod, amount)
            },
            onSurchargeToggled = { showPinValidationDialogForSurcharge(it) },
            onCashierAmountFocused = { position, offset ->
                binding.paymentOptionsRecycler.postDelayed({
                    // The view may already be destroyed when the delayed scroll runs
                    if (_binding != null) {
                        // Runs 10 ms after posting, not inline, so it reads whatever layout
                        // manager the recycler has at that moment.
                        val layoutManager = binding.paymentOptionsRecycler.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            // The offset is negated so the row's top goes above the list's top
                            // edge. For example, an offset of 120 places the row top at -120
                            // pixels, so the focused field within the row comes into view.
                            layoutManager.scrollToPositionWithOffset(position, -offset)
                        }
                    }
                }, 10)
            },
            onCreditTopUpRollback = {
                if (!paymentViewModel.isSplitPayment) {
                    // The split button comes back only outside split mode, because split mode
                    // keeps it hidden anyway.
                    binding.split.visibility = View.VISIBLE
                }
                paymentViewModel.rollbackCredit("TOPUP")
            },
            onCreditRedeemRollback = {
                val creditTopUpReceiptObject =
                    ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject()
                val creditTopUpHoldTransactionId =
                    creditTopUpReceiptObject?.holdTransactionId ?: 0
                val creditTopUpHoldCustomerId =
                    paymentViewModel.uiState.value.customer?.getCustomerId()
                showHoldCreditDeleteDialog(
                    creditTopUpHoldCustomerId.toString(),
                    listOf(creditTopUpHoldTransactionId)
                )
            }
        )
    }


    /**
     * Throws when read outside the view lifecycle, so only code that runs while the view exists
     * may use it.
     */
    private val binding: FragmentPaymentBinding
        get() = _binding!!

    /**
     * The order matters: the binding must exist before the view models are fetched, and the view
     * models must exist before the adapter is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager adds it itself.
        _binding = FragmentPaymentBinding.inflate(inflater, container, false)
        setupViewModel()
        setupRecyclerView()
        setupViews()
        return binding.root
    }

    private fun setupViewModel() {
        // Both view models use the parent fragment as owner, so this screen shares state with the
        // parent. requireParentFragment throws if this fragment is not nested.
        paymentViewModel = ViewModelProvider(requireParentFragment())[PaymentViewModel::class.java]
        splitViewModel = ViewModelProvider(requireParentFragment())[SplitViewModel::class.java]
    }


    private fun setupRecyclerView() {
        val recyclerView = binding.paymentOptionsRecycler
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = paymentOptionsAdapter
    }

    private fun setupViews() {
        setupActionButtons()
    }

    /**
     * Back handling checks its cases in a fixed order: split payment, then payment gateway, then
     * voucher. Only when none applies does it delete the temporary payment data and navigate home.
     */
    private fun setupActionButtons() {
        binding.backPayment.setOnClickListener {
            Utility.hideKeyboad(activity)
            // During split payment, going back is refused for a credit top-up and otherwise
            // returns to the split screen.
            if (paymentViewModel.isSplitPayment) {
                if (paymentViewModel.isCreditTopUp()) {
                    CustomSnackbar.show(
                        requireView(),
                        resources.getString(R.string.payment_pg_cannot_back_msg_credit_topup),
                        SnackbarMessageType.ERROR,
                        isCloseable = true,
                        duration = 0
                    )
                } else {
                    viewLifecycleOwner.lifecycleScope.launch {
                        showSplitPayment()
                    }
                }
            } else if (paymentViewModel.checkPaymentGatewayPaymentEnable()) {
                Utility.showSingleButtonAlertDialog(
                    context,
                    resources.getString(R.string.payment_pg_cannot_back_title),
                    resources.getString(R.string.payment_pg_cannot_back_msg)
                )
            } else if (paymentViewModel.checkVoucherPaymentEnable()) {
                Utility.showSingleButtonAlertDialog(
                    context,
                    resources.getString(R.string.payment_pg_cannot_back_title),
                    resources.getString(R.string.payment_voucher_cannot_back_msg)
                )
            } else {
                // The observer is notified only when the receipt is a channel-wise order (flag 1)
                // from the WEB_STORE channel.
                if (SingletonReceipt.getInstance().getReceipt().getEComChannelWiseOrder() == 1
                    && SingletonReceipt.getInstance().getReceipt().geteComChannelChannelCode()
                        .equals("WEB_STORE")
                ) {
                    // Sends this fragment's tag with an empty bundle, before the temporary data is
                    // deleted and navigation happens.
                    fragmentLifeCycleObserver.sendData(tag, Bundle())
                }
                paymentViewModel.deletePaymentTempData()
                navigator.backToFragment("HomeFragment")
            }
        }

        binding.btnRounding.setOnClickListener {
            paymentViewModel.onManualRoundButtonClicked()
        }

        binding.btnPaymentCurrency.setOnClickListener {
            paymentViewModel.showAlternativeCurrencyDialog()
        }

        // Turns the current cash balance string into a number using the payment's decimal places
        // and opens the top-up amount dialog with it. The dialog also receives this fragment.
        binding.btnCreditTopUp.setOnClickListener {
            val currentBalance = paymentViewModel.uiState.value.cashBalance
            val decimalBalance =
                Utility.convertLocaleDouble(currentBalance, paymentViewModel.decimalPlaces)
            val context = requireContext()
            val dialog = TopUpNumberInputDialog(decimalBalance, this, context)
            dialog.setTitle(requireContext().getString(R.string.select_customer_credit_amount))
            dialog.setTxtDescription(requireContext().getString(R.string.select_customer_value))
            dialog.show()
        }
    }

    /**
     * Click listeners and state collection are set up here, after onCreateView has created the
     * binding and the view models.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeState()
    }

    private fun setupClickListeners() {
        binding.split.setOnClickListener {
            paymentViewModel.initiateSplitPayment()
            Utility.hideKeyboad(activity)
        }
    }

    /**
     * repeatOnLifecycle cancels collection when the view drops below STARTED and starts it again
     * on return, so the screen is redrawn from the latest state after it resumes.
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                paymentViewModel.uiState.collect { primaryState ->

                    val totalAmount = primaryState.paymentTotal

                    updateTotalInfo(totalAmount, primaryState.selectedCurrency)

                    // Computed from the same total on each emission, so the split button follows
                    // changes to the amount.
                    updateSplitButtonVisibility(totalAmount)

                    paymentOptionsAdapter.submitList(primaryState.paymentTypeButtons)

                    updateActionButtons(primaryState)
                    updateCashBalance(
                        primaryState.cashBalance,
                        primaryState.selectedPaymentMethod,
                        primaryState.selectedCurrency
                    )

                    // When a currency is selected, every visible row is rebound, not only the rows
                    // that the submitted list changed, so amounts redraw with the current
                    // currency.
                    primaryState.selectedCurrency?.let {
                        paymentOptionsAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Builds the total label from the selected currency's code and the total string that is
     * already formatted.
     */
    internal fun updateTotalInfo(total: String, selectedCurrency: AlternativeCurrencyAdapter?) {
        binding.paymentTotal.text =
            resources.getString(
                R.string.payment_amount_with_currency,
                selectedCurrency?.code,
                total
            )
    }

    /**
     * The split button shows only when all of these hold: multi-payment is enabled, the payment is
     * not already split, it is not a credit top-up, and the total is strictly above the minimum
     * dividable value. A total equal to that minimum therefore hides it.
     */
    private fun updateSplitButtonVisibility(total: String) {
        binding.split.visibility =
            if (paymentViewModel.isMultiPaymentEnable() && !paymentViewModel.isSplitPayment && !paymentViewModel.isCreditTopUp() && Utility.convertLocaleDouble(
                    total,
                    paymentViewModel.decimalPlaces
                ) > Utility.getMinimumDividableValue(paymentViewModel.decimalPlaces)
            )
                View.VISIBLE
            else View.GONE
    }

    /**
     * Rounding shows when a manual rounding value exists or rounding applies to this state; a
     * non-zero value marks it as applied. The currency button is marked applied whenever the
     * selected currency code differs from the primary one.
     */
    internal fun updateActionButtons(
        state: PaymentUiState
    ) {
        binding.btnRounding.apply {
            visibility =
                if (state.manualRoundInput != 0.0 || paymentViewModel.isManualRoundingApplicable(
                        state
                    )
                ) {
                    View.VISIBLE
                } else View.GONE
            // The wrapper is recalculated after each button's visibility changes. Only the second
            // call, for the currency button, sees both final values.
            this@PaymentFragment.binding.toggleCurrencyAndRoundingWrapperVisibility()
            // Exact comparison with 0.0: any non-zero rounding input counts as applied.
            if (state.manualRoundInput == 0.0) {
                updateSelection(false)
            } else {
                isValueApplied(true)
            }
        }

        binding.btnPaymentCurrency.apply {
            visibility =
                if (paymentViewModel.isAlternativeCurrencyVisible())
                    View.VISIBLE
                else View.GONE
            this@PaymentFragment.binding.toggleCurrencyAndRoundingWrapperVisibility()

            // If both codes are null they count as equal, and the selection is cleared.
            if (state.selectedCurrency?.code != paymentViewModel.primaryCurrency?.code) {
                isValueApplied(true)
            } else {
                updateSelection(false)
            }
        }
    }

    private fun FragmentPaymentBinding.toggleCurrencyAndRoundingWrapperVisibility() {
        // The shared wrapper is hidden only when both buttons are hidden.
        btnRoundingWrapper.isVisible = btnRounding.isVisible || btnPaymentCurrency.isVisible
    }

    /**
     * The cash balance row shows only for a non-blank balance while cash is the selected method.
     * The top-up button depends on the customer, the currency, and the payment type.
     */
    internal fun updateCashBalance(
        newCashBalance: String,
        selectedPaymentMethod: PaymentMethodOptionUiState?,
        selectedCurrency: AlternativeCurrencyAdapter?
    ) {
        binding.apply {
            cashBalanceWrapper.isVisible = newCashBalance.isNotBlank() &&
                    selectedPaymentMethod?.paymentOptionModel?.paymentMethodId.orEmpty() == PaymentMethod.cashPayment

            cashBalance.text = resources.getString(
                R.string.payment_amount_with_currency,
                selectedCurrency?.code,
                newCashBalance
            )
            // Reads the view model's current state directly, not the state passed in by the
            // caller.
            val paymentUiState = paymentViewModel.uiState.value
            val customerId = paymentUiState.customer?.getCustomerId()
            val isSameCurrency =
                paymentUiState.selectedCurrency?.getCode() == paymentViewModel.primaryCurrency?.getCode()
            // A customer counts only if the ID is non-empty and is not "COM1".
            val isValidCustomer = !customerId.isNullOrEmpty() && customerId != "COM1"
            val isTopUpFeatureEnabled = isCreditTopUpFeatureEnabled
            val isAdvancePayment = paymentViewModel.isAdvancePayment
            val isCreditTopUp = paymentViewModel.isCreditTopUp()
            val isCreditRedeemed = paymentViewModel.isCreditRedeem()
            // All six conditions must hold. For example, a redeemed credit or an alternative
            // currency hides the button even for a valid customer.
            btnCreditTopUp.visibility =
                if (isValidCustomer && isTopUpFeatureEnabled && !isAdvancePayment && isSameCurrency && !isCreditTopUp && !isCreditRedeemed) View.VISIBLE else View.GONE
        }
    }

    /**
     * The dialog text and button label depend on whether the surcharge is being added or removed.
     * The listener receives the same flag and this fragment.
     */
    private fun showPinValidationDialogForSurcharge(isChecked: Boolean) {
        val title: String
        val message: String
        val positive: String

        if (isChecked) {
            title = getString(R.string.payment_add_payment_surcharge_title)
            message = getString(R.string.payment_add_payment_surcharge_body)
            positive = getString(R.string.payment_btn_add)
        } else {
            title = getString(R.string.payment_remove_payment_surcharge_title)
            message = getString(R.string.payment_remove_payment_surcharge_body)
            positive = getString(R.string.payment_btn_remove)
        }

        val pinDialog = PinValidationDialog.newInstance(
            title = title,
            message = message,
            positiveBtn = positive,
            negativeBtn = getString(R.string.payment_cancel)
        )

        // The listener is attached before show, so it is in place before the dialog can respond.
        pinDialog.pinValidationListener = SurchargePinValidationListener(isChecked, this)

        // Uses the child fragment manager, which ties the dialog to this fragment's lifecycle.
        pinDialog.show(
            childFragmentManager,
            "PinValidationDialogFragment"
        )
    }

    /**
     * The amount is formatted with the profile's decimal places, not the payment view model's. The
     * split button is hidden only if the state read right after applyCreditTopUp shows a positive
     * top-up value.
     */
    internal fun showTopUpConfirmationDialog(
        amount: Double
    ) {
        val customerName = paymentViewModel.uiState.value.customer?.getCustomerFullName()
        val balance = Utility.getDecimalPlaceString(
            ProfileData.getInstance().decimalPlaces,
            amount
        )

        val message = "" + getString(
            R.string.payment_frament_credit_topup_verification_message,
            customerName,
            balance
        )

        // Not cancelable, so the user has to choose Top Up or Cancel.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.payment_frament_credit_topup_verification_title)
            .setMessage(message)
            .setPositiveButton(R.string.payment_frament_credit_topup_btn_top_up) { dialog, _ ->
                paymentViewModel.applyCreditTopUp(amount)
                if (paymentViewModel.uiState.value.creditTopUpValue > 0.0) {
                    binding.split.visibility = View.GONE
                }
                dialog.dismiss()
            }
            .setNegativeButton(R.string.payment_frament_credit_topup_btn_cancel) { dialog, _ ->
                dialog.dismiss()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * Sends a BALANCE_TOPUP transaction, with the main invoice number as the reference and cash as
     * both payment type and name. On success it calls rollbackTopUp on the receipt's top-up object
     * and then confirms the payment method. On failure it shows the error string resource and
     * resets the method selection.
     */
    internal fun performCreditTopUpApi(
        amount: Double,
        customerId: String,
        mainInvoiceNumber: String
    ) {
        val paymentMethodId = PaymentMethod.cashPayment
        val paymentMethod = PaymentMethod.cashPayment
        val username = ProfileData.getInstance().user.getUserName()
        creditTopUpViewModel.performCreditTopUp(
            transactionCode = "BALANCE_TOPUP",
            customerId = customerId,
            amount = amount,
            referenceNumber = mainInvoiceNumber,
            paymentType = paymentMethodId,
            paymentTypeName = paymentMethod,
            actionBy = username,
            onSuccess = {
                ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject()
                    .rollbackTopUp()
                paymentViewModel.onConfirmPaymentMethod()
            },
            onFailure = { message ->
                CustomSnackbar.show(
                    requireView(),
                    requireContext().getString(message),
                    SnackbarMessageType.ERROR,
                    isCloseable = true,
                    duration = 0
                )
                paymentViewModel.resetPaymentMethodSelection()
            }
        )
    }

    /**
     * A non-cancelable dialog. Confirming dismisses it first and then starts the deletion for the
     * given hold transaction IDs.
     */
    private fun showHoldCreditDeleteDialog(
        customerId: String,
        holdTransactionIds: List<Int>
    ) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(requireContext().getString(R.string.select_customer_delete_hold_amount))

        builder.setMessage(requireContext().getString(R.string.select_customer_create_already_on_hold))

        builder.setCancelable(false)

        builder.setPositiveButton(requireContext().getString(R.string.select_customer_delete_hold)) { dialog, _ ->
            dialog?.dismiss()
            performHoldCreditDeleteApi(customerId, holdTransactionIds)
        }

        builder.setNegativeButton(requireContext().getString(R.string.select_customer_Cancel)) { dialog, _ ->
            dialog?.dismiss()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun performHoldCreditDeleteApi(
        customerId: String,
        holdTransactionIds: List<Int>
    ) {
        // The progress dialog is dismissed in both callbacks, so it stays on screen until the call
        // ends either way.
        val progressDialog = DraneTiaProgressDialog(
            context,
            requireContext().getString(R.string.dranetia_progress_dialog_saving)
        )
        progressDialog.show()
        val username = ProfileData.getInstance().user.getUserName()
        creditTopUpViewModel.performHoldCreditDelete(
            holdTransactionIds = holdTransactionIds,
            actionBy = username,
            onSuccess = {
                progressDialog.dismiss()
                paymentViewModel.rollbackCredit("REDEEM")
            },
            onFailure = { message ->
                progressDialog.dismiss()
                CustomSnackbar.show(
                    requireView(),
                    requireContext().getString(message),
                    SnackbarMessageType.ERROR,
                    isCloseable = true,
                    duration = 0
                )
            }
        )
    }

    interface DeleteVoucherListener {
        fun onSuccess()
        fun onFailure(errorMessage: String?)
    }

    /**
     * Runs on fragment destruction, not view destruction, and rolls back any top-up receipt object
     * still present before the superclass call.
     */
    override fun onDestroy() {
        if (ReceiptDynamicData.getInstance()
                .creditTopUpReceiptObject != null
        ) {
            ReceiptDynamicData.getInstance().getCreditTopUpReceiptObject().rollbackTopUp()
        }
        super.onDestroy()
    }

    companion object {
        private const val TAG = "PaymentFragment"

        @JvmStatic
        fun newInstance(bundle: Bundle): Fragment {
            val fragment = PaymentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the superclass call. From here on the binding getter throws and the posted
        // scroll check skips its work.
        _binding = null
    }
}
