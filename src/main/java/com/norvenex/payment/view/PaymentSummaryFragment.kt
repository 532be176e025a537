/*
 * Shows the outcome of a finished payment and lets the cashier print, email or share the receipt.
 * It then either continues a split payment or returns home. PaymentViewModel and, when available,
 * SplitViewModel are both scoped to the parent fragment, so this screen reads the same payment and
 * split state the parent produced. onCreateView chooses the receipt, computes the paid total in
 * the selected currency, wires every button and fills the total or change panel. It then marks the
 * payment as successful and, except mid-split, pushes the receipt to the customer display.
 * onDestroyView undoes the success flag and drops the view binding.
 */
package com.norvenex.payment.view

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.norvenex.adapter.AlternativeCurrencyAdapter
import com.norvenex.dialog.ShareDialog1
import com.norvenex.fragments.BaseFragment
import com.norvenex.job.SendInvoiceEmailNew
import com.norvenex.models.OpenBillReceipt
import com.norvenex.payment.EmailController
import com.norvenex.payment.split.viewModel.SplitViewModel
import com.norvenex.payment.viewModel.PaymentViewModel
import com.norvenex.printers.print_string_utils.ReceiptStringUtils
import com.norvenex.util.Constant
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.norvenex.wifi_displays.customer_display.CustomerDisplayUpdatesMapper
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog

import dranetia.NCPOS.R
import dranetia.shreyans.databinding.PaymentSummaryBinding

class PaymentSummaryFragment : BaseFragment(){

    private var _binding : PaymentSummaryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the parent fragment's store, so it returns the parent's instance and its state
     * rather than a fresh view model.
     */
    private val paymentViewModel: PaymentViewModel by lazy {
        ViewModelProvider(requireParentFragment() as ViewModelStoreOwner).get(PaymentViewModel::class.java)
    }

    // Null if the split view model can't be obtained from the parent fragment
    private val splitViewModel: SplitViewModel?
        get() = try {
            ViewModelProvider(requireParentFragment() as ViewModelStoreOwner).get(SplitViewModel::class.java)
        } catch (e: Exception) {
            null
        }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Only entering slides in from the right; on exit, returning null leaves the default
        // behaviour.
        return if (enter) AnimationUtils.loadAnimation(context, R.anim.in_from_right)
        else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = PaymentSummaryBinding.inflate(inflater, container, false)
        val receipt: OpenBillReceipt?

        if (paymentViewModel.isSplitPayment && splitViewModel?.isAllItemsCharged?.value == false) {
            binding.sharePaymentSummary.visibility = View.GONE
            receipt = paymentViewModel.uiState.value.receipt as OpenBillReceipt
        } else {
            receipt = paymentViewModel.receiptSummary
        }

        receipt?.let {
            initials(it)
            setValues(it)
            // A var because the split-end branch may replace it; the print and share handlers and
            // the amount labels all read its final value.
            var alternativeCurrencyAdapter: AlternativeCurrencyAdapter? = paymentViewModel.uiState.value.selectedCurrency
            // Paid total as text: a split part uses uiState.paymentTotal as is, while the other
            // cases take (standardPaidTotal - redeemLoyaltyPoint) / rate, clamped at 0. For
            // example, 120 paid with 20 redeemed at rate 2.5 gives 40, formatted to decimalPlaces.
            val paymentTotal = when {
                paymentViewModel.isSplitPayment -> {
                    paymentViewModel.uiState.value.paymentTotal
                }
                paymentViewModel.isSplitEnd -> {
                    // At the end of a split, the first split payment's currency and rate take
                    // priority over the currently selected ones.
                    alternativeCurrencyAdapter =
                        paymentViewModel.firstSplitPaymentCurrency ?: paymentViewModel.uiState.value.selectedCurrency
                    val alternativeValue = paymentViewModel.firstSplitPaymentCurrency?.value
                        ?: paymentViewModel.uiState.value.alternativeValue
                    val total = maxOf(
                        (paymentViewModel.uiState.value.standardPaidTotal - paymentViewModel.uiState.value.redeemLoyaltyPoint) / alternativeValue,
                        0.0
                    )
                    Utility.getDecimalPlaceString(paymentViewModel.decimalPlaces, total)
                }
                else -> {
                    val alternativeValue = paymentViewModel.uiState.value.alternativeValue
                    val total = maxOf(
                        (paymentViewModel.uiState.value.standardPaidTotal - paymentViewModel.uiState.value.redeemLoyaltyPoint) / alternativeValue,
                        0.0
                    )
                    Utility.getDecimalPlaceString(paymentViewModel.decimalPlaces, total)
                }
            }
            if (paymentViewModel.isSplitPayment) {
                if (splitViewModel?.isAllItemsCharged?.value == false) {
                    // Relabels the button to continue when the split still has items left to
                    // charge.
                    binding.splitCompleteButton.setText(resources.getString(R.string.payment_success_continue))
                }
            }
            binding.splitCompleteButton.setOnClickListener {
                // The local copy reads the getter once, so the null check and the later calls use
                // the same instance.
                val splitViewModel = splitViewModel
                // With items still left in the split, the split screen is shown again and the
                // charge is reported done. Otherwise the observer gets the fragment tag with an
                // empty bundle and navigation returns to HomeFragment.
                if (splitViewModel != null && paymentViewModel.isSplitPayment && !splitViewModel.isAllItemsCharged.value) {
                    paymentViewModel.showSplitPaymentFragment(true)
                    splitViewModel.chargeDone()
                } else {
                    fragmentLifeCycleObserver.sendData(tag, Bundle())
                    navigator.backToFragment("HomeFragment")
                }
            }

            // The button is disabled at once to block repeat taps. It is enabled again when
            // printing ends, when the printer is not connected, or when the PIN dialog closes.
            binding.printReceiptButton.setOnClickListener {view ->
                view.isEnabled = false
                val dialog = PinValidationDialog.newInstance(
                    title = resources.getString(R.string.pin_validation_dialog_frag_print_receipt),
                    message = resources.getString(R.string.pin_validation_dialog_frag_are_you_sure_you_want_to_print_this_receipt),
                    positiveBtn = resources.getString(R.string.pin_validation_dialog_frag_print),
                    moduleKey = "3016"
                )
                dialog.pinValidationListener = (
                    object : PinValidationDialog.PinValidationListener {
                        override fun onPinValidationSuccess(pin: String, isCorrect: Boolean) {
                            if (isCorrect) {
                                // Here `it` is the receipt from the enclosing let, printed as a
                                // hard copy.
                                val receiptStringUtils =
                                    ReceiptStringUtils(requireContext(), it, Constant.RECEIPT_HARD_COPY)
                                receiptStringUtils.registerListener(object : ReceiptStringUtils.Listener{
                                    // Each callback removes its own listener so the one-off print
                                    // does not keep receiving events.
                                    override fun receiptStringUtilsPrintingEnd(printFinish: String) {
                                        view.isEnabled = true
                                        receiptStringUtils.unRegisterListener(this)
                                    }

                                    override fun printerNotConnected() {
                                        view.isEnabled = true
                                        receiptStringUtils.unRegisterListener(this)
                                    }

                                })
                                receiptStringUtils.setAlternativeCurrency(alternativeCurrencyAdapter?.code)
                                // Without a selected currency, a rate of 1.0 leaves the amounts
                                // unchanged.
                                receiptStringUtils.setAlternativeValue(alternativeCurrencyAdapter?.value ?: 1.0)
                                receiptStringUtils.setFiscalizationQRLink(paymentViewModel.getFiscalizationQRIfExist(it))
                                paymentViewModel.isSplitPayment
                                receiptStringUtils.setSplit(paymentViewModel.isSplitPayment)
                                receiptStringUtils.printReceipt(true)
                            }
                        }
                        override fun onPinValidationClosed() {
                            view.isEnabled = true
                        }
                    })

                if (!dialog.hasModuleAccess(requireContext())) {
                    dialog.show(childFragmentManager, "PinValidationDialogFragment")
                }
            }
            // Inside this handler, `it` still refers to the receipt, because the click parameter
            // is named view.
            binding.sendEmail.setOnClickListener {view ->
                Utility.hideKeyboad(activity)
                val enterEmail = binding.enterEmail
                // The trim drops every character up to the space code, including control
                // characters, before validating the address.
                if (Utility.validateEmail(enterEmail.text.toString().trim { it <= ' ' })) {
                    // The address is written onto the receipt's customer and registered with the
                    // view model before EmailController is asked to send pending emails.
                    it.customer.email = enterEmail.text.toString().trim { it <= ' ' }
                    paymentViewModel.addEmail(it.customer.email)
                    EmailController.sendEmails(requireContext())
                    val handler = Handler(Looper.getMainLooper())
                    // After 100 ms the input area is swapped for the success message.
                    handler.postDelayed({
                        binding.emailSuccessWrapper.visibility =
                            View.VISIBLE
                        binding.emailWrapper.visibility = View.GONE
                    }, 100)
                    val activity = this@PaymentSummaryFragment.context
                    val imm = activity
                        ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Uses the clicked button's window token to dismiss the soft keyboard.
                    imm.hideSoftInputFromWindow(view.windowToken, 0)
                } else {
                    val context = context
                    if (context != null) {
                        // An invalid address turns the text and hint red; the TextWatcher below
                        // restores the dark colour on the next edit.
                        enterEmail.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.red
                            )
                        )
                        enterEmail.setHintTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.red
                            )
                        )
                    }
                }
            }
            // The receipt is captured under a name so the share handler uses it regardless of the
            // nested lambda parameters.
            val receipt = it
            binding.sharePaymentSummary.setOnClickListener {view ->
                view.isEnabled = false
                // The dialog receives the report type chosen by getShareReportType and the
                // currency in effect; the button is enabled again when the dialog is dismissed.
                val dialog = context?.let { context ->
                    ShareDialog1(context, receipt, getShareReportType(receipt), alternativeCurrencyAdapter)
                }
                dialog?.show()
                dialog?.setOnDismissListener {
                    view.isEnabled = true
                }
            }
            binding.enterEmail.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                // Any edit clears the red error colouring set by a failed email validation.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val context = context
                    if (context != null) {
                        binding.enterEmail.setHintTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_dark
                            )
                        )
                        binding.enterEmail.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.text_color_dark
                            )
                        )
                    }
                }

                override fun afterTextChanged(s: Editable) {
                }
            })

            // A positive cash balance means change is due: the two-amount layout shows the total
            // and the change. Otherwise the single layout shows only the total. Both use the
            // currency code as the label.
            if (Utility.convertLocaleDouble(paymentViewModel.uiState.value.cashBalance,paymentViewModel.uiState.value.decimalPlaces) > 0.0){
                binding.splitPaymentRemaining.remainingSubLayoutDualPrice.remainingPrice.text =
                    resources.getString(R.string.payment_amount_with_currency, alternativeCurrencyAdapter?.code,paymentTotal)
                binding.splitPaymentRemaining.remainingSubLayoutDualPrice.remaining.text = resources.getString(R.string.payment_layout2_inv_total)
                binding.splitPaymentRemaining.remainingSubLayoutDualPrice.price2RemainingPrice.text = resources.getString(R.string.payment_amount_with_currency, alternativeCurrencyAdapter?.code,paymentViewModel.uiState.value.cashBalance)
                binding.splitPaymentRemaining.remainingSubLayoutDualPrice.price2Remaining.text = resources.getString(R.string.payment_success_change)
                binding.splitPaymentRemaining.remainingSubLayout.root.visibility = View.GONE
                binding.splitPaymentRemaining.remainingSubLayoutDualPrice.root.visibility = View.VISIBLE
            }else{
                binding.splitPaymentRemaining.remainingSubLayout.remainingPrice.text =
                    resources.getString(R.string.payment_amount_with_currency, alternativeCurrencyAdapter?.code,paymentTotal)
                binding.splitPaymentRemaining.remainingSubLayout.remaining.text = resources.getString(R.string.payment_layout2_inv_total)
                binding.splitPaymentRemaining.remainingSubLayout.root.visibility = View.VISIBLE
                binding.splitPaymentRemaining.remainingSubLayoutDualPrice.root.visibility = View.GONE
            }

        }

        // Set on every view creation and cleared in onDestroyView.
        paymentViewModel.isPaymentSuccess(true)

        // During a split with items still uncharged, the view is returned early and the customer
        // display is not updated.
        if (paymentViewModel.isSplitPayment) {
            if (!paymentViewModel.isSplitPayment || !splitViewModel?.isAllItemsCharged?.value!!){
                return binding.root
            }
        }

        // Sends uiState's receipt, which can differ from the receiptSummary displayed above, to
        // the customer display.
        ProfileData.getInstance().wifiDisplayUpdatesSender.sendCustomerDisplayUpdates(CustomerDisplayUpdatesMapper.mapToCustomerDisplayUpdatesObj(paymentViewModel.uiState.value.receipt!!,2,context))
        return binding.root
    }

    /**
     * Receipt-type bills share the voucher report when they are voucher receipts and the default
     * report otherwise; every other bill type shares the customer order report.
     */
    private fun getShareReportType(receipt: OpenBillReceipt): Int {
        var shareReportType = SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE
        if (receipt.receiptType == Constant.BILL_TYPE_RECEIPT) {
            if (receipt.isVoucherReceipt) {
                shareReportType = SendInvoiceEmailNew.DEFAULT_REPORT_TYPE_TO_SHARE_VOUCHER
            }
        } else {
            shareReportType = SendInvoiceEmailNew.CUSTOMER_ORDER_REPORT_TYPE_TO_SHARE
        }
        return shareReportType
    }

    private fun setValues(receipt: OpenBillReceipt) {
        // Pre-fills the email only for a customer other than the default one.
        if (!paymentViewModel.isDefaultCustomer(receipt.customer.customerId)) {
            binding.enterEmail.setText(receipt.customer.email)
        }
        // The earned points use the profile's decimal places, not the view model's, and are hidden
        // when the points are zero or below.
        if (receipt.receiptPoint.earnPoint > 0.0) {
            binding.pointEarn.text = resources.getString(R.string.payment_success_earned_points, Utility.getDecimalPlaceString(ProfileData.getInstance().decimalPlaces, receipt.receiptPoint.earnPoint))
            binding.pointEarn.visibility = View.VISIBLE
        } else binding.pointEarn.visibility = View.GONE    }

    /**
     * Resets the email area to its input state before any send.
     */
    fun initials(receipt: OpenBillReceipt) {
        binding.emailSuccessWrapper.visibility = View.GONE
        binding.emailWrapper.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
        paymentViewModel.isPaymentSuccess(false)
    }

    companion object {
        @JvmStatic
        fun newInstance(): Fragment {
            return PaymentSummaryFragment()
        }
    }
}
