/*
 * Runs the payment screen: it reads advance and processing settings from its arguments, builds a
 * PaymentViewModel and a SplitViewModel seeded from it, and hosts PaymentFragment, SplitFragment
 * and PaymentSummaryFragment in one child container. It installs itself as PaymentProcessor's
 * finish listener, so a finished payment either returns to HomeFragment or opens the summary,
 * depending on ProfileData's receiptSummary. Customer, manual-round and currency dialogs share the
 * single dialog field and open only when it is free, while gateway, QR, credit-note and voucher
 * prompts report back through callbacks. State and event collectors run only while the view is at
 * least STARTED. onDestroyView clears the processor listener, split listeners and binding, so
 * binding must not be touched after it.
 */
package com.norvenex.payment.view

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.textfield.TextInputLayout
import com.norvenex.api.model.request.ImageUploadRequest
import com.norvenex.dialog.DialogSelectCustomer
import com.norvenex.dialog.ESignatureDialog
import com.norvenex.dialog.DraneTiaProgressDialog
import com.norvenex.fiscalization.SPFeatures
import com.norvenex.fiscalization.XmlReceipt
import com.norvenex.models.Customer1
import com.norvenex.models.InvoiceSignatureModel
import com.norvenex.models.MainInvoiceId
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.PaymentMethod
import com.norvenex.models.Receipt1
import com.norvenex.observers.FragmentLifeCycleObserver
import com.norvenex.payment.PaymentProcessor
import com.norvenex.payment.repository.PaymentRepository
import com.norvenex.payment.split.model.SplitListItem
import com.norvenex.payment.split.view.SplitFragment
import com.norvenex.payment.split.viewModel.SplitViewModel
import com.norvenex.payment.split.viewModel.SplitViewModelFactory
import com.norvenex.payment.viewModel.CreditNoteResult
import com.norvenex.payment.viewModel.PaymentEvent
import com.norvenex.payment.viewModel.PaymentUiState
import com.norvenex.payment.viewModel.PaymentViewModel
import com.norvenex.payment.viewModel.PaymentViewModelFactory
import com.norvenex.payment.viewModel.VoucherResult
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.paymentGateway.presentation.pgPayment.DialogPGQRDisplay
import com.norvenex.paymentGateway.presentation.pgPayment.DialogPaymentTypeSelectorDialog
import com.norvenex.paymentGateway.presentation.pgPayment.PGProcessCancelDialog
import com.norvenex.printers.print_string_utils.PaymentQRPrintUtils
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.SnackbarMessageType
import com.norvenex.util.Utility
import com.norvenex.viewmodels.CartViewModel
import com.valvovo.feature.credit_topup.domain.usecase.RedeemCreditUseCase
import com.valvovo.feature.home.presentation.home.HomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.BaseActivity
import dranetia.shreyans.databinding.PaymentLayout2Binding

/**
 * Hilt injects redeemCreditUseCase before onCreateView uses it; the three interfaces let
 * SplitViewModel and FragmentLifeCycleObserver call back into this fragment.
 */
@AndroidEntryPoint
class PaymentBaseFragment : Hilt_PaymentBaseFragment(),FragmentLifeCycleObserver.onDestroyListener,SplitViewModel.SplitCancel,SplitViewModel.Listener {
    /**
     * Assigned in onCreateView, so any member that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var paymentViewModel: PaymentViewModel
    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window.
     */
    private var _binding: PaymentLayout2Binding? = null
    /**
     * One slot shared by the customer, manual-round and currency dialogs; each opens only when
     * this is null or not showing, so these guarded dialogs never stack.
     */
    private var dialog: Dialog? = null
    private val TAG = "PaymentBaseFragment"
    /**
     * These defaults survive only when arguments is null; if a bundle is present but lacks a key,
     * getInt and getDouble return 0 and 0.0 instead.
     */
    private var receiptProcessingType =1
    private var advanceAmount = 00.00
    private var advancePointPayment = 00.00
    /**
     * Kept so goToPaymentSummaryFragment can dismiss the gateway selector before showing the
     * summary.
     */
    private var pgDialog: Dialog? = null
    /**
     * Created once in initSplitViewModel; callers use safe calls because it is nullable.
     */
    var splitViewModel: SplitViewModel? = null

    var draneTiaProgressDialog: DraneTiaProgressDialog? = null

    var pgProgressDialog: PGProcessCancelDialog? = null

    @Inject
    lateinit var redeemCreditUseCase: RedeemCreditUseCase
    companion object {
        /**
         * Lives in the companion, so every instance shares the value from the latest newInstance
         * call, and it throws if read before any assignment.
         */
        lateinit var homeViewModel: HomeViewModel
        @JvmStatic // Optional, but good practice for Java access
        fun newInstance(bundle: Bundle, homeViewModel: HomeViewModel): Fragment {
            val fragment = PaymentBaseFragment()
            fragment.arguments = bundle
            Companion.homeViewModel = homeViewModel
            return fragment
        }
    }

    // Optional: Getter to access binding if needed inside Fragment extension
    internal val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before the factory below, which receives these three values.
        arguments?.let {
            receiptProcessingType = it.getInt("receiptProcessingType")
            advanceAmount = it.getDouble("advanceAmount")
            advancePointPayment = it.getDouble("advancePointPayment")
        }
         _binding = PaymentLayout2Binding.inflate(inflater, container, false)
        draneTiaProgressDialog = DraneTiaProgressDialog(context,"")
        // Taken from the activity scope, so the cart view works on the same CartViewModel as other
        // screens of the activity.
        _binding?.cartViewPayment?.setCartViewModel(ViewModelProvider(requireActivity())[CartViewModel::class.java])
        _binding?.cartViewPayment?.showOrderTypesSpinner()
        val factory = PaymentViewModelFactory(
            requireActivity().application,
          PaymentRepository(dataBase),
            redeemCreditUseCase,
            dualDisplayManager,
            receiptProcessingType,
            ReceiptDynamicData.getInstance().dualPricingEnable,
            advanceAmount,
            advancePointPayment
        )
        // Scoped to this fragment: if a PaymentViewModel already exists for it, the provider
        // returns that one and the factory arguments are ignored.
        paymentViewModel = ViewModelProvider(this, factory)[PaymentViewModel::class.java]
        // Must follow the line above because the split factory reads payment methods, totals and
        // decimal places from paymentViewModel.
        initSplitViewModel()
        // The processor keeps one listener; this assignment replaces any earlier one and
        // onDestroyView sets it back to null.
        PaymentProcessor.getInstance()
            .paymentFinishListener = object : PaymentProcessor.PaymentFinishListener {
                override fun showESignatureDialog(
                    receipt: OpenBillReceipt,
                    mainInvoiceId: MainInvoiceId,
                    showSignature: Boolean,
                    callBack: (
                        Boolean,
                        String,
                        InvoiceSignatureModel?,
                        ImageUploadRequest?
                    ) -> Unit
                ) {
                    showESignature(receipt, mainInvoiceId, showSignature, callBack)
                }
                override fun paymentProcessFinished(confirmPaymentFinishListener: PaymentProcessor.ConfirmPaymentFinishListener?) {

                    // With XML fiscalization on, the XML is built from the current receipt, the
                    // selected currency code (empty when none is selected) and the alternative
                    // value before any navigation.
                    if (SPFeatures.getInstance().isEnableXMLReceiptFiscalization(dataBase)) {
                        val xmlReceipt = XmlReceipt(activity)
                        xmlReceipt.createXmlFromReceipt(
                            paymentViewModel.receipt, paymentViewModel.uiState.value.selectedCurrency?.code ?: "",
                            paymentViewModel.uiState.value.alternativeValue,
                            context
                        )
                    }

                    // A receiptSummary of 0 goes straight back to HomeFragment; any other value
                    // locks customer selection and adds the summary fragment.
                    if (ProfileData.getInstance().receiptSummary == 0) {
                        navigator.backToFragment("HomeFragment")
                    } else {
                        setCustomerSelectable(false);
                        goToPaymentSummaryFragment();
                    }
                    // Runs after navigation has been requested, and only if the processor passed a
                    // listener.
                    confirmPaymentFinishListener?.confirmPaymentFinished()
                }

            }
        setupViews()

        observeState()

        fragmentLifeCycleObserver.registerListener(this)

        return binding.root
    }

    private fun initSplitViewModel() {
        // A second call keeps the existing model, and the provider would return the stored one
        // anyway, so these totals only seed first creation; later changes go through
        // syncSplitTotalWithPaymentState.
        splitViewModel = splitViewModel
            ?: ViewModelProvider(
                this,
                SplitViewModelFactory(
                    paymentViewModel.originalPaymentMethods,
                    paymentViewModel.uiState.value.standardGrandTotal,
                    paymentViewModel.uiState.value.discountedGrandTotal,
                    paymentViewModel.decimalPlaces
                )
            ).get(SplitViewModel::class.java)
    }


    private fun showESignature(  receipt: OpenBillReceipt, mainInvoiceId: MainInvoiceId, showSignature: Boolean
                                 ,callBack:
                                 ( Boolean,  String,  InvoiceSignatureModel?,  ImageUploadRequest?) ->Unit ) {
        // The callback is handed over unchanged, so the processor gets the signature result
        // straight from the dialog.
        val eSignatureDialog = PaymentESignatureDialog(receipt, mainInvoiceId, showSignature, callBack, requireContext())
        eSignatureDialog.show()
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ADJUST_NOTHING stops the layout resizing when the keyboard opens; it is set on the
        // activity window and is not restored by this fragment.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        // PaymentFragment always gets receiptProcessingType 1 here, whatever this fragment read
        // from its own arguments; its back-stack name is the target that popSplitFragment pops
        // back to.
        val bundle = Bundle()
        bundle.putInt("receiptProcessingType", 1)
        val fragment = PaymentFragment.newInstance(bundle)
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.fragment_container_view, fragment, "CreatePaymentFragment")
            .addToBackStack("CreatePaymentFragment")
            .commit()
    }



    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Slides in from the right on enter; returning null on exit leaves the exit unanimated.
        if (enter) return AnimationUtils.loadAnimation(context, R.anim.in_from_right)

        return null // no animation when exiting
    }

    private fun setupViews() {
        // The guard stops a second customer dialog, or another dialog in the shared slot, from
        // opening over one still showing.
        binding.cusImage?.setOnClickListener{v-> if(dialog == null || (!dialog!!.isShowing)){showCustomerDialog()}}
    }


    private fun observeState() {
        // repeatOnLifecycle cancels all three collectors when the view drops below STARTED and
        // restarts them on return, so events are not handled while the screen is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { collectPaymentEvents() }
                launch { collectReceiptChanges() }
                // The two child collectors are launched first because this collect suspends for as
                // long as the block runs; the icon updates only when the state holds a customer
                // id.
                paymentViewModel.uiState.collect { state: PaymentUiState ->
                    state.customer?.getCustomerId()?.let { customerId ->
                        binding.cusImage?.setImageResource(
                            getCustomerSelectImage(paymentViewModel.isDefaultCustomer(customerId))
                        )
                    }
                }
            }
        }
    }

    internal fun showPGSelectDialog(
        configPaymentGateways: List<ConfiguredPaymentGateway>,
        onSelect: suspend (ConfiguredPaymentGateway, Double, String) -> Unit,
        cancelled: suspend () -> Unit,
        isTipFeatuerEnable: Boolean
    ) {
        // The selection callback runs onSelect on Dispatchers.IO, so it must not touch views;
        // cancellation runs on lifecycleScope's main dispatcher, and both are tied to the
        // fragment's lifecycle rather than the view's.
        pgDialog = DialogPaymentTypeSelectorDialog(
            requireContext(),
            configPaymentGateways,
            isTipFeatuerEnable,
            paymentViewModel.uiState.value.customer,
            onPaymentSelected = { pgCodeJson, amount, phoneNo ->
                lifecycleScope.launch(Dispatchers.IO) {
                    onSelect(pgCodeJson, amount, phoneNo)
                }

            },
            onPaymentCancelled = {
                lifecycleScope.launch {
                    cancelled()
                }

            }
        )
        pgDialog?.show()
    }


    internal fun showPaymentGatewayQR(event: PaymentEvent.PGPaymentStatus) {
        // Without pending data neither the dialog nor the secondary-display QR is shown.
        val pgInput = event.pendingData ?: return
        val dialog = DialogPGQRDisplay.newInstance(pgInput)
        // Completion hands the original event back to the view model, while closing hides the
        // secondary QR before running the event's own close callback.
        dialog.onComplete = {
            lifecycleScope.launch {
                paymentViewModel.onPaymentGatewayQRCompleted(event)
            }

        }
        dialog.onPrint = { data ->
            val printHelper = PaymentQRPrintUtils(requireContext())
            printHelper.print(
                event.invoiceNumber,
                event.amount,
                data
            )
        }
        dialog.onClose = {
            updateSecondaryDisplayQR(null)

            event.onClose.invoke()
        }
        // Shown through the parent fragment manager, so it is not placed inside this fragment's
        // child container.
        dialog.show(parentFragmentManager, "PGQR")

        // Show QR on Display (if available)
        updateSecondaryDisplayQR(pgInput)
    }


    /**
     * Does nothing unless the activity is a BaseActivity with a dual display manager; null or
     * empty input hides the QR, anything else shows it.
     */
    internal fun updateSecondaryDisplayQR(pgInput: String?) {
        (activity as? BaseActivity)?.dualDisplayManager?.let { manager ->
            if (pgInput.isNullOrEmpty()) {
                manager.hidePaymentGatewayQR()
            } else {
                manager.setPaymentGatewayQR(pgInput)
            }
        }
    }


    /**
     * A null receipt leaves the cart view untouched.
     */
    internal fun syncCartViewInPayment(receipt: Receipt1?) {
        if (receipt != null) {
            binding.cartViewPayment?.sync();
        }
    }

    /**
     * Inverts the flag: after a successful payment the customer icon is disabled.
     */
    internal fun checkCustomerSelectable(isPaymentSuccess: Boolean) {
        setCustomerSelectable(!isPaymentSuccess);//ui
    }

    private fun setCustomerSelectable(isSelectable: Boolean) {
        binding.cusImage?.isEnabled = isSelectable
    }

    internal fun showErrors(error: String?) {
        // A null error shows nothing; otherwise an error snackbar is shown on this fragment's root
        // view.
        error?.let {
            CustomSnackbar.show(
                requireView(),
                it,
                SnackbarMessageType.ERROR,
                null,
                true,
                0,
                onActionClick = {}
            )
        }
    }

    private fun showCustomerDialog() {
        val receipt = paymentViewModel.uiState.value.receipt
        // Stored in the shared slot; the advance-payment flag is applied only when the dialog is a
        // DialogSelectCustomer.
        dialog = PaymentCustomerDialog(receipt, this, requireActivity())
        (dialog as? DialogSelectCustomer)?.setAdvancePayment(paymentViewModel.isAdvancePayment);
        dialog?.show();
    }

    internal fun goToSplitFragment() {
        // add keeps PaymentFragment underneath, so popping to "CreatePaymentFragment" later brings
        // it back without recreating it.
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(R.id.fragment_container_view, SplitFragment(), "CreateSplitFragment")
            .addToBackStack("CreateSplitFragment")
            .commit()
    }
    internal fun goBackToSplitFragment() {
        // Uses replace, unlike goToSplitFragment, and shows the customer wrapper again, which the
        // summary may have hidden.
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.fragment_container_view, SplitFragment(), "CreateSplitFragment")
            .addToBackStack("CreateSplitFragment")
            .commit()
        binding.wrapperCustomerSelect?.visibility = View.VISIBLE
    }


    internal fun showManualRoundDialog() {
        if (dialog == null || (!dialog!!.isShowing)) {
            val uiState = paymentViewModel.uiState.value
            dialog = PaymentManualRoundDialog(
                this, requireContext(),
                uiState.baseAmount ?: Utility.convertLocaleDouble(uiState.paymentTotal, paymentViewModel.decimalPlaces)
            )
            dialog?.show();
        }
    }

    internal fun askCreditNoteId(
        onResult: (CreditNoteResult) -> Unit,
        checkCreditNoteValue: suspend (String) -> Double?,
        isCreditNoteAvailable: suspend (String) -> Boolean?
    ) {
        val builder = AlertDialog.Builder(context)
        // Inflate custom layout
        val inflater = LayoutInflater.from(context)
        val dialogLayout: View =
            inflater.inflate(R.layout.user_input_dialog_edittext_with_error_message, null)
        val input = dialogLayout.findViewById<EditText>(R.id.input_text)
        val textInputLayout: TextInputLayout =
            dialogLayout.findViewById(R.id.text_input_wrapper)
        textInputLayout.hint = context?.getString(R.string.payment_enter_credit_note_id)
        input.inputType = InputType.TYPE_CLASS_TEXT
        input.requestFocus()
        builder.setTitle(context?.getString(R.string.payment_credit_note))
            .setCancelable(false)
            .setView(dialogLayout)
            .setNegativeButton(
                context?.getString(R.string.payment_cancel)
            ) { dialog, which ->
                viewLifecycleOwner.lifecycleScope.launch {
                    onResult(CreditNoteResult.Cancelled)
                }
                dialog.dismiss()
            }
            .setPositiveButton(context?.getString(R.string.payment_btn_ok), null)
            .setOnCancelListener { _ ->
                onResult(CreditNoteResult.Cancelled)
            }
        val alertDialog = builder.create()
        alertDialog.show()
        // getButton returns the button only after show, so the listener is attached here.
        val button: Button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setOnClickListener {
            // A blank or whitespace-only id shows the error and leaves the dialog open.
            val result = input.text.toString().trim()
            if (result.isEmpty()) {
                textInputLayout.error =
                    context?.getString(R.string.payment_redeem_this_field_cannot_blank)
            } else {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Value and availability are fetched one after the other; only a true
                    // availability accepts, with a null value sent as 0.0, e.g. an available id
                    // "CN1" with no value gives Success("", "CN1", 0.0), while false or null shows
                    // the error and keeps the dialog open.
                    val creditNoteValue = checkCreditNoteValue(result)
                    if (isCreditNoteAvailable(result) == true) {
                        onResult(CreditNoteResult.Success("", result, creditNoteValue ?: 0.0))
                        alertDialog.dismiss()
                    } else {
                        textInputLayout.error =
                            context?.getString(R.string.payment_credit_note_not_available)
                    }
                }
            }
        }
        // Clear the error as soon as the user edits the id
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textInputLayout.error = null
            }

            override fun afterTextChanged(s: Editable?) {}
        })

    }

    internal fun askVoucherCode(
        onResult: (VoucherResult) -> Unit
    ) {
        // The anonymous subclass forwards every VoucherResult unchanged to the caller's onResult.
        object : VoucherCodeDialog(requireActivity(), validator) {
            override fun onVoucherResult(result: VoucherResult) {
                onResult(result)
            }
        }.show()
    }

    internal fun showAlternativeCurrencyDialog() {
        if (dialog == null || (!dialog!!.isShowing)) {
            // The layout tag is passed through toString, which yields "null" when no tag is set.
            dialog = AlternativeCurrencyDialog(
                requireContext(),
                paymentViewModel.currencyList,
                onCurrencySelected = { selectedCurrency ->
                    paymentViewModel.onCurrencySelected(selectedCurrency)
                },
                paymentViewModel.uiState.value.selectedCurrency,
                binding.paymentLayout.tag.toString()
            )
            dialog?.show();
        }
    }

    /**
     * Negative totals are clamped to zero, e.g. standard -5.0 and discounted 12.5 become
     * changeTotal(0.0, 12.5).
     */
    internal fun syncSplitTotalWithPaymentState() {
        val paymentState = paymentViewModel.uiState.value
        splitViewModel?.changeTotal(
            maxOf(paymentState.standardGrandTotal, 0.0),
            maxOf(paymentState.discountedGrandTotal, 0.0),
        )
    }


    /**
     * Registers this fragment for split charges and cancellations; clearListeners in onDestroyView
     * removes both.
     */
    internal fun initSplit() {
        initSplitChargeListener()
        initSplitCancelListener()
    }

    private fun initSplitChargeListener() {
        splitViewModel?.chargeListeners?.add(this@PaymentBaseFragment)
    }
    private fun popSplitFragment() {
        // Flag 0 is not inclusive: entries above "CreatePaymentFragment" are popped and it stays
        // on top.
        childFragmentManager.popBackStackImmediate("CreatePaymentFragment", 0)

    }

    private fun initSplitCancelListener() {
        splitViewModel?.splitCancelListeners?.add(this@PaymentBaseFragment)
    }

    /**
     * Non-split payments go to finishPayment; split payments either mark the split charged and
     * reshow the split list (receiptSummary 0) or open the summary, call onFlowCompleted, then
     * record the top-up flag and reset skipConfirmForSplitPayment; finally only logs, so
     * exceptions still propagate.
     */
    internal fun finalizePayment(onFlowCompleted: () -> Unit) {
        try {
            if (!paymentViewModel.isSplitPayment) {
                paymentViewModel.finishPayment(onFlowCompleted, requireContext())

            } else {
                if (ProfileData.getInstance().receiptSummary == 0) {
                    splitViewModel?.chargeDone()
                    paymentViewModel.showSplitPaymentFragment(true)
                    onFlowCompleted()
                } else {
                    goToPaymentSummaryFragment()
                    onFlowCompleted()
                }
                splitViewModel?.chargingSplitListItem?.isCreditTopUp = paymentViewModel.isCreditTopUp()
                paymentViewModel.skipConfirmForSplitPayment = false
            }

        } finally {
            Log.d(TAG, "finalizePayment: finally")
        }

    }

    private fun goToPaymentSummaryFragment() {
        // Closes the gateway selector so it does not remain above the summary.
        pgDialog?.dismiss()
        childFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .add(
                R.id.fragment_container_view,
                PaymentSummaryFragment.newInstance(),
                "CreatePaymentSummaryFragment"
            )
            .addToBackStack("CreatePaymentSummaryFragment")
            .commit()

        // Requires the state to hold a customer with an id, since !! throws otherwise; the wrapper
        // hides for the default customer and shows for any other.
        binding.wrapperCustomerSelect?.visibility =
            if (paymentViewModel.isDefaultCustomer(paymentViewModel.uiState.value.customer?.getCustomerId()!!))
                View.GONE
            else
                View.VISIBLE
    }

    override fun onDetach() {
        super.onDetach()

        // Runs on every detach, so points-payment temp data never outlives this screen.
        paymentViewModel.deletePaymentTempDataByName(PaymentMethod.pointsPayment)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared first so the processor cannot call back into a view being destroyed; binding is
        // nulled last because the steps before it read _binding.
        PaymentProcessor.getInstance().paymentFinishListener = null
        _binding?.cartViewPayment?.onDestroyView()

       splitViewModel?.clearListeners(this@PaymentBaseFragment, this )


        fragmentLifeCycleObserver.unRegisterListener(this);

        _binding = null // ✅ prevent memory leak

    }

    override fun onDestroy(tag: String?) {
        // When the summary fragment tagged "CreatePaymentSummaryFragment" is destroyed, the
        // wrapper it may have hidden is shown again; the tag match is case-sensitive.
        if (tag.equals("CreatePaymentSummaryFragment", ignoreCase = false)) {
            binding.wrapperCustomerSelect?.visibility = View.VISIBLE

        }
    }

    override fun onCancelled() {
        // A cancelled split restarts the payment state from scratch.
        paymentViewModel.initializePayment()
    }

    override suspend fun onCharged(splitListItem: SplitListItem) {
        Log.i(TAG, "setupActionButtons: called" + splitListItem.amount)
        // Card payments with dual pricing send the dual amount first, e.g. amount 10.00 and
        // dualAmount 10.40 give setSplitPayment(10.40, 10.00, card); other items send the amount
        // twice.
        val uniqueId = paymentViewModel.setSplitPayment(
            if (splitListItem.isDualPricingEnabled && splitListItem.paymentMethodId == PaymentMethod.cardPayment) splitListItem.dualAmount else splitListItem.amount,
            splitListItem.amount,
            splitListItem.paymentMethodId
        )
        if (uniqueId != null) {
            // Stored on the item so paidSplitDelete can remove that payment later.
            splitListItem.uniqueId = uniqueId
        }
        // Eligible items skip the split fragment and confirm at once; otherwise the split fragment
        // is popped only if a payment id came back.
        if (paymentViewModel.checkConfirmationSkipEligibility(splitListItem)) {
            paymentViewModel.skipConfirmForSplitPayment = true
            paymentViewModel.onConfirmPaymentMethod()
        } else if (uniqueId != null) {
            popSplitFragment()
        }
    }
    override fun paidSplitDelete(splitListItem: SplitListItem) {
        // Relies on the uniqueId set in onCharged.
        paymentViewModel.deletePaymentById(splitListItem.uniqueId)
    }

    override fun resetSplitPaymentCurrency(resetSplitPaymentCurrency: Boolean) {
        // Only a true flag resets the first split payment's currency.
        if(resetSplitPaymentCurrency){
            paymentViewModel.resetFirstSplitPaymentCurrency()
        }
    }

    internal fun getCustomerSelectImage(isDefaultCustomer: Boolean): Int {
        // Default customer shows the add-customer icon; any other customer shows the
        // added-customer icon.
        return if (isDefaultCustomer) R.drawable.ic_add_customer_filled else R.drawable.ic_added_customer_filled
    }

    // Actions behind the gateway progress, retry and status dialogs.
    internal suspend fun pgCancelAction(event: PaymentEvent.PGPaymentInitiated) = event.onCancelled()

    /**
     * Each of these suspends until the callback carried by the event returns.
     */
    internal suspend fun pgRetryAction(event: PaymentEvent.PGRetryPayment) = event.onRetry()

    internal suspend fun pgStatusAction(event: PaymentEvent.PGPaymentStatus) = event.onCheckStatus()

}
