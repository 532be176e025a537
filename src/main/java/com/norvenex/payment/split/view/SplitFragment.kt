/*
 * Runs the split-payment screen. It divides one receipt into several payment rows held by a
 * SplitViewModel, and lets the user add, remove, charge and finish those rows. Both view models
 * come from the parent fragment's store, so their state outlives this fragment's view.
 * onCreateView wires the labels, button states, flow collectors, list adapter and click handlers,
 * then registers the fragment as a RefreshListener, so the view model can push row insertions,
 * removals and refreshes straight into the adapter. onDestroyView clears the binding and
 * unregisters that listener, and paid rows can only be deleted or abandoned through a PIN dialog.
 */
package com.norvenex.payment.split.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvenex.fragments.BaseFragment
import com.norvenex.payment.split.model.SplitListItem
import com.norvenex.payment.split.viewModel.SplitViewModel
import com.norvenex.payment.viewModel.PaymentViewModel
import com.norvenex.util.CustomSnackbar
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.SnackbarMessageType
import com.norvenex.util.Utility
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.SplitPaymentNewBinding

class SplitFragment : BaseFragment(), SplitViewModel.RefreshListener {

    /**
     * Set in onCreateView and reset to null in onDestroyView, so it is non-null only while the
     * view exists.
     */
    private var _binding: SplitPaymentNewBinding? = null

    /**
     * The !! throws if a callback touches the view before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Both lazy view models call requireParentFragment, so the first access must happen while this
     * fragment is attached to a parent fragment.
     */
    private val paymentViewModel: PaymentViewModel by lazy {
        ViewModelProvider(requireParentFragment())[PaymentViewModel::class.java]
    }

    private val splitViewModel: SplitViewModel by lazy {
        ViewModelProvider(requireParentFragment())[SplitViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = SplitPaymentNewBinding.inflate(inflater, container, false)

        // With ADJUST_PAN the window pans to keep a focused amount field visible instead of
        // resizing the layout.
        activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // When dualPricingEnabled is 1, the dual-price block replaces the single one, and each
        // label is prefixed with its price name, giving "<card price name> - <remaining text>" and
        // "<cash price name> - <remaining text>".
        if (splitViewModel.dualPricingEnabled == 1) {
            binding.remainingLayout.remainingSubLayout.root.visibility = View.GONE
            binding.remainingLayout.remainingSubLayoutDualPrice.root.visibility = View.VISIBLE

            val dualPricingSettings =
                ReceiptDynamicData.getInstance().dualPricingSettings
            val cashPriceName = dualPricingSettings.cashPriceName
            val cardPriceName = dualPricingSettings.cardPriceName

            binding.remainingLayout.remainingSubLayoutDualPrice.price2Remaining.text =
                cardPriceName + " - " + getString(R.string.split_payment_in_remaining)

            binding.remainingLayout.remainingSubLayoutDualPrice.remaining.text =
                cashPriceName + " - " + getString(R.string.split_payment_in_remaining)
        }

        // The ?. leaves the flag untouched when uiState holds no receipt.
        paymentViewModel.uiState.value.receipt?.isSplit = true

        // These run before the collectors start, so the isAllItemsCharged collector later
        // overrides the done-button layout set here once the view reaches STARTED.
        toggleBackButtonVisibility()
        changeDoneButtonVisibility(View.VISIBLE)
        setLiveDataObservers(splitViewModel)
        initSplitListAdapter(splitViewModel, paymentViewModel)
        initClickListeners()
        initListRefreshListener()

        return binding.root
    }

    /**
     * Clones the current constraints each time and rewires only the list's bottom edge. VISIBLE in
     * landscape anchors the list above the landscape done border and hides the top-bar done. Any
     * other case anchors the list to the parent bottom and hides the landscape button, so in
     * landscape with GONE no done button shows at all.
     */
    private fun changeDoneButtonVisibility(visibility: Int) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)

        if (visibility == View.VISIBLE && isOrientationLandscape()) {
            constraintSet.connect(
                binding.splitRecyclerView.id, ConstraintSet.BOTTOM,
                binding.doneButtonBorderLandscape.id, ConstraintSet.TOP
            )
            constraintSet.applyTo(binding.root)

            binding.topBar.splitDone.visibility = View.GONE
            binding.doneButtonBorderLandscape.visibility = View.VISIBLE
            binding.doneLandscapeButton.visibility = View.VISIBLE
        } else {
            constraintSet.connect(
                binding.splitRecyclerView.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binding.root)

            // In an orientation that is neither portrait nor landscape, the top-bar done keeps its
            // previous visibility.
            if (isOrientationPortrait()) {
                binding.topBar.splitDone.visibility = View.VISIBLE
            }
            binding.doneButtonBorderLandscape.visibility = View.GONE
            binding.doneLandscapeButton.visibility = View.GONE
        }
    }

    /**
     * repeatOnLifecycle cancels every child collector when the view stops and relaunches them on
     * start. Each flow gets its own launch, so one collector suspending never blocks the others.
     */
    private fun setLiveDataObservers(splitViewModel: SplitViewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    splitViewModel.isAllItemsCharged.collect { isAllCharged ->
                        if (isAllCharged) {
                            binding.topBar.splitDone.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.onPrimary
                                )
                            )
                            binding.topBar.splitDone.isEnabled = true
                            changeDoneButtonVisibility(View.VISIBLE)
                        } else {
                            binding.topBar.splitDone.setTextColor(
                                ContextCompat.getColor(
                                    requireContext(),
                                    R.color.color_on_gray_disable_button
                                )
                            )
                            binding.topBar.splitDone.isEnabled = false
                            changeDoneButtonVisibility(View.GONE)
                        }
                    }
                }

                launch {
                    splitViewModel.splitCount.collect { count ->
                        binding.splitCount.text = count.toString()
                    }
                }

                launch {
                    splitViewModel.splitTotal.collect { total ->
                        if (splitViewModel.dualPricingEnabled == 1) {
                            binding.remainingLayout.remainingSubLayoutDualPrice.remainingPrice.text =
                                resources.getString(
                                    R.string.payment_amount_with_currency,
                                    paymentViewModel.uiState.value.selectedCurrency?.code,
                                    Utility.getDecimalPlaceString(
                                        ProfileData.getInstance().decimalPlaces,
                                        total
                                    )
                                )
                        } else {
                            binding.remainingLayout.remainingSubLayout.remainingPrice.text =
                                resources.getString(
                                    R.string.payment_amount_with_currency,
                                    paymentViewModel.uiState.value.selectedCurrency?.code,
                                    Utility.getDecimalPlaceString(
                                        ProfileData.getInstance().decimalPlaces,
                                        total
                                    )
                                )

                            binding.remainingLayout.remainingSubLayout.remaining.text =
                                resources.getString(R.string.split_payment_in_remaining)
                        }
                    }
                }

                launch {
                    // The second-price total is written only into the dual-price block, which
                    // stays hidden when dual pricing is off.
                    splitViewModel.splitDualPriceTotal.collect { total ->
                        binding.remainingLayout.remainingSubLayoutDualPrice.price2RemainingPrice.text =
                            resources.getString(
                                R.string.payment_amount_with_currency,
                                paymentViewModel.uiState.value.selectedCurrency?.code,
                                Utility.getDecimalPlaceString(
                                    ProfileData.getInstance().decimalPlaces,
                                    total
                                )
                            )
                    }
                }

                launch {
                    splitViewModel.isAddEnabled.collect { isEnabled ->
                        binding.splitAdd.isEnabled = isEnabled
                        // Half alpha gives disabled buttons a dimmed look, while isEnabled blocks
                        // the clicks.
                        binding.splitAdd.alpha = if (isEnabled) 1.0f else 0.5f
                    }
                }

                launch {
                    splitViewModel.isRemoveEnabled.collect { isEnabled ->
                        binding.splitRemove.isEnabled = isEnabled
                        binding.splitRemove.alpha = if (isEnabled) 1.0f else 0.5f
                    }
                }

                launch {
                    // A true value forces a full rebind of every row. A false value is ignored.
                    paymentViewModel.refreshSplitList.collect { isRefresh ->
                        if (isRefresh) {
                            binding.splitRecyclerView.adapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    /**
     * The adapter is handed the split manager's splitList. Row changes made by the view model
     * reach the adapter through the RefreshListener methods at the end of this class.
     */
    private fun initSplitListAdapter(
        splitViewModel: SplitViewModel, paymentViewModel: PaymentViewModel
    ) {
        binding.splitRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.splitRecyclerView.adapter = SplitAdapter(
            context,
            splitViewModel.splitManager.splitList,
            paymentViewModel,
            splitViewModel,
            listener = object : SplitAdapter.Listener {
                // Suspending, so the adapter must invoke it from a coroutine.
                override suspend fun onChargeClicked(splitListItem: SplitListItem) {
                    splitViewModel.chargeSplit(splitListItem)
                }

                // deleteCancel and deleteDone let the adapter restore or finish the row's delete
                // UI once the PIN dialog resolves.
                override fun onDeleteClicked(
                    position: Int,
                    isPaid: Boolean,
                    deleteCancel: () -> Unit,
                    deleteDone: () -> Unit
                ) {
                    removeSplit(
                        isPaid,
                        splitViewModel,
                        position,
                        deleteCancel,
                        deleteDone
                    )
                }

                override fun onAmountChanged(
                    splitListItem: SplitListItem,
                    amount: Double,
                    callBack: (() -> Unit)?
                ) {
                    splitViewModel.onAmountChanged(splitListItem, amount, callBack)
                }

                override fun showToastAddCustomer() {
                    showMessage(getString(R.string.split_payment_customer_selection_required))
                }
            },
        )
    }

    /**
     * An unpaid row is removed at once, and neither callback is invoked. A paid row needs a
     * correct PIN first. A correct PIN removes it and calls deleteDone, an incorrect PIN does
     * nothing further, and closing the dialog calls deleteCancel.
     */
    private fun removeSplit(
        isPaid: Boolean,
        splitViewModel: SplitViewModel,
        position: Int,
        deleteCancel: () -> Unit,
        deleteDone: () -> Unit
    ) {
        if (isPaid) {
            val title =
                requireContext().resources.getString(R.string.split_payment_delete_payment)
            val body =
                requireContext().resources.getString(R.string.split_payment_delete_payment_body)
            val btnCancel =
                requireContext().resources.getString(R.string.split_payment_btn_yes)
            val btnDone = requireContext().getString(R.string.split_payment_btn_no)

            // The four strings are passed in the order title, body, then the yes label and the no
            // label.
            val pinDialog = PinValidationDialog.newInstance(
                title, body, btnCancel, btnDone
            )
            pinDialog.pinValidationListener = (object : PinValidationDialog.PinValidationListener {
                override fun onPinValidationSuccess(pin: String, isCorrect: Boolean) {
                    if (isCorrect) {
                        splitViewModel.removeSplit(position)
                        deleteDone()
                    }
                }

                override fun onPinValidationClosed() {
                    deleteCancel()
                }
            })
            // Shown on childFragmentManager, so the dialog's lifetime is tied to this fragment.
            pinDialog.show(childFragmentManager, "PinValidationDialogFragment")
        } else {
            splitViewModel.removeSplit(position)
        }
    }

    /**
     * The back button is disabled first so repeated taps cannot start two exits. Without paid
     * splits, the split is cleared and the stack pops to the CreatePaymentFragment entry; flags 0
     * keep that entry itself. With paid splits and everything charged, a non-cancelable notice
     * asks the user to press done. Otherwise the PIN-guarded cancel flow in conformExit runs.
     */
    private fun initClickListeners() {
        binding.topBar.splitBack.setOnClickListener {
            binding.topBar.splitBack.isEnabled = false
            if (splitViewModel.hasPaidSplits()) {
                if (splitViewModel.isAllItemsCharged.value) {
                    val title = getString(R.string.split_payment_payment_completed)
                    val ok = getString(R.string.split_payment_ok)
                    val message =
                        "\n" + getString(R.string.split_payment_please_press_done_to_finish_the_sale)

                    AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
                        .setCancelable(false).setPositiveButton(ok) { dialog, _ ->
                            dialog.dismiss()
                            binding.topBar.splitBack.isEnabled = true
                        }.show()
                } else {
                    conformExit()
                }
            } else {
                splitViewModel.clearSplit()
                parentFragmentManager.popBackStackImmediate(
                    "CreatePaymentFragment", 0
                )
            }
        }

        // Both done buttons disable themselves, and only finishSplit re-enables them, on its
        // non-navigating path.
        binding.topBar.splitDone.setOnClickListener {
            binding.topBar.splitDone.isEnabled = false
            finishSplit()
        }

        binding.doneLandscapeButton.setOnClickListener {
            binding.doneLandscapeButton.isEnabled = false
            finishSplit()
        }

        binding.splitAdd.setOnClickListener {
            splitViewModel.addSplit()
        }

        binding.splitRemove.setOnClickListener {
            splitViewModel.removeUnPaidLastSplit()
        }
    }

    /**
     * Suspends on finishSplitPayment inside the view's lifecycle scope. It navigates home only
     * when the result is true and receiptSummary is 0. For example, result true with
     * receiptSummary 1 re-enables both buttons and keeps this screen.
     */
    private fun finishSplit() {
        viewLifecycleOwner.lifecycleScope.launch {
            val result = paymentViewModel.finishSplitPayment(requireContext())
            if (result && ProfileData.getInstance().receiptSummary == 0) {
                // An empty Bundle is sent under this fragment's tag before navigating.
                fragmentLifeCycleObserver.sendData(tag, Bundle())
                navigator.backToFragment("HomeFragment")
            } else {
                binding.topBar.splitDone.isEnabled = true
                binding.doneLandscapeButton.isEnabled = true
            }
        }
    }

    /**
     * Paired with the removal in onDestroyView. Otherwise the view model would keep calling a
     * fragment whose binding is null.
     */
    private fun initListRefreshListener() {
        splitViewModel.refreshListeners.add(this)
    }

    /**
     * Evaluated once at view creation. A created gateway payment or a credit top-up hides back for
     * this view's whole life.
     */
    private fun toggleBackButtonVisibility() {
        binding.topBar.splitBack.visibility =
            if (splitViewModel.isPaymentGatewayPaymentCreated() || splitViewModel.hasCreditTopUp()) View.GONE
            else View.VISIBLE
    }

    /**
     * Every text choice depends on isAllItemsCharged. When all items are charged, the dialog shows
     * the completed title, the ok label and the press-done message. Otherwise it shows the cancel
     * title, the continue label and the cancel-all question. The fifth argument is the negation of
     * that flag.
     */
    private fun conformExit() {
        val title = getString(
            if (splitViewModel.isAllItemsCharged.value) R.string.split_payment_payment_completed
            else R.string.split_payment_cancel_payment
        )
        val btnCancel = getString(
            if (splitViewModel.isAllItemsCharged.value) R.string.split_payment_ok
            else R.string.split_payment_continue
        )
        val btnDone = requireContext().resources.getString(R.string.split_payment_btn_cancel)

        val message = if (splitViewModel.isAllItemsCharged.value) {
            "\n" + getString(R.string.split_payment_please_press_done_to_finish_the_sale)
        } else {
            getString(R.string.split_payment_are_you_sure_you_want_to_cancel_all_payments)
        }

        val pinDialog = PinValidationDialog.newInstance(
            title, message, btnCancel, btnDone,
            !splitViewModel.isAllItemsCharged.value
        )

        pinDialog.pinValidationListener = (object : PinValidationDialog.PinValidationListener {
            override fun onPinValidationSuccess(pin: String, isCorrect: Boolean) {
                // Cancellation proceeds only on a correct PIN while some row is still uncharged.
                // Redeemed vouchers block it with an alert and re-enable back.
                if (isCorrect && !splitViewModel.isAllItemsCharged.value) {
                    if (splitViewModel.hasRedeemedVouchers()) {
                        Utility.showSingleButtonAlertDialog(
                            context, getString(R.string.payment_pg_cannot_back_title),
                            getString(R.string.payment_voucher_cannot_back_msg)
                        )
                        binding.topBar.splitBack.isEnabled = true
                    } else {
                        // Local sale data is deleted before clearSplit, because the split invoice
                        // is looked up by the main invoice number still held in uiState.
                        dataBase.deleteAlternativeCurrencyWiseSales()
                        paymentViewModel.deletePaymentTempDataWithoutPoints()
                        // Skipped when no payment id has been assigned yet.
                        paymentViewModel.paymentUniqueId?.let {
                            paymentViewModel.deletePaymentById(
                                it
                            )
                        }
                        dataBase.deleteSplitInvoice(
                            paymentViewModel.uiState.value.mainInvoiceId.mainInvoiceNumber
                        )
                        splitViewModel.clearSplit()
                        parentFragmentManager.popBackStackImmediate(
                            "CreatePaymentFragment", 0
                        )
                    }
                } else {
                    // A wrong PIN, or a correct PIN once everything is charged, only restores the
                    // back button.
                    binding.topBar.splitBack.isEnabled = true
                }
            }

            override fun onPinValidationClosed() {
                binding.topBar.splitBack.isEnabled = true
            }
        })

        pinDialog.show(
            childFragmentManager, "PinValidationDialogFragment"
        )
    }

    /**
     * A null message shows nothing. Otherwise the message appears as an error snackbar on this
     * fragment's view.
     */
    private fun showMessage(message: String?) {
        message?.let {
            CustomSnackbar.show(
                requireView(),
                message,
                SnackbarMessageType.ERROR,
                null,
                true,
                0,
                onActionClick = { }
            )
        }
    }

    /**
     * The binding is released after super, and the listener is removed so later view model events
     * cannot reach this destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        splitViewModel.refreshListeners.remove(this)
    }

    /**
     * Casts the adapter to SplitAdapter, the only adapter installed by initSplitListAdapter, and
     * asks it to refresh the rows' amounts.
     */
    override fun refreshListExcept(splitListItem: SplitListItem?, position: Int) {
        (binding.splitRecyclerView.adapter as SplitAdapter).notifyAmountChanged()
    }

    override fun refreshList() {
        (binding.splitRecyclerView.adapter as SplitAdapter).notifyDataSetChanged()
    }

    /**
     * Adding at position 3 first animates the single new row at 3. The adapter's amount and
     * list-size notifications then let the other rows update.
     */
    override fun addItem(position: Int) {
        (binding.splitRecyclerView.adapter as SplitAdapter).notifyItemInserted(position)
        (binding.splitRecyclerView.adapter as SplitAdapter).notifyAmountChanged()
        (binding.splitRecyclerView.adapter as SplitAdapter).notifyListSizeChanged()
    }

    /**
     * Mirrors addItem: it animates the one removed row, then refreshes amounts and list-size state
     * for the remaining rows.
     */
    override fun removeItem(position: Int) {
        (binding.splitRecyclerView.adapter as SplitAdapter).notifyItemRemoved(position)
        (binding.splitRecyclerView.adapter as SplitAdapter).notifyAmountChanged()
        (binding.splitRecyclerView.adapter as SplitAdapter).notifyListSizeChanged()
    }
}
