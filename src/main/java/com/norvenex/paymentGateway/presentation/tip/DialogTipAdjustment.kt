/*
 * Shows a dialog where the cashier picks one card payment for a receipt and adds a tip to it. On
 * creation it inflates the layout and gets the view model from the host context. It then wires the
 * card list, starts collecting UI state and, last, asks for the payments of the receipt's main
 * invoice number. The adapter's click callback stores the chosen payment in a field, and the Add
 * handler reads that field. Dismissing cancels the collection and drops the binding, so nothing
 * may touch the views afterwards.
 */
package com.norvenex.paymentGateway.presentation.tip

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvenex.dialog.DraneTiaProgressDialog
import com.norvenex.models.Receipt1
import com.norvenex.paymentGateway.domain.model.PaymentGatewayLog
import com.norvenex.paymentGateway.domain.usecase.tip.TipAdjustmentUiState
import com.norvenex.util.CommonMethod
import com.norvenex.util.ProfileData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.DialogTipAdjustmentLayoutBinding

class DialogTipAdjustment(
    private val context: Context,
    var receipt1: Receipt1,
    private val onTipAdjusted: ((Double) -> Unit)? = null
) : Dialog(context) {

    private lateinit var progressDialog: DraneTiaProgressDialog

    private var _binding: DialogTipAdjustmentLayoutBinding? = null
    /**
     * Throws if read before onCreate or after dismissal, because the dismiss listener sets the
     * backing field to null.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: TipAdjustmentViewModel

    private lateinit var adapterPayCards: PayCardsRecyclerAdapter

    /**
     * Stays null until the user checks a row. After that it holds the last checked payment, even
     * if a new list is submitted later.
     */
    private var selectedPaymentDetails: PaymentGatewayLog? = null

    /**
     * Kept so the dismiss listener can cancel it. Otherwise the collector would keep running in
     * the host's scope after the dialog is gone.
     */
    private var observeJob: Job? = null

    // Resolved eagerly: the context itself, or the first LifecycleOwner among its base contexts
    private val lifecycleOwner: LifecycleOwner = when (context) {
        is LifecycleOwner -> context
        is ContextWrapper -> {
            var ctx: Context? = context.baseContext
            // Unwraps nested wrappers until one is a LifecycleOwner; for example, a themed wrapper
            // around an activity resolves to the activity. If the chain reaches a non-wrapper that
            // is not an owner, construction fails.
            while (ctx is ContextWrapper && ctx !is LifecycleOwner) {
                ctx = ctx.baseContext
            }
            ctx as? LifecycleOwner ?: throw IllegalArgumentException("Context must be a LifecycleOwner")
        }
        else -> throw IllegalArgumentException("Context must be a LifecycleOwner")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = DialogTipAdjustmentLayoutBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)


        // Throws ClassCastException if the context is not a ViewModelStoreOwner. The view model is
        // scoped to the host, so it outlives this dialog and is shared by every dialog opened on
        // the same host.
        viewModel = ViewModelProvider(context as ViewModelStoreOwner)[TipAdjustmentViewModel::class.java]

        progressDialog = DraneTiaProgressDialog(context, "")

        setupRecyclerView()
        observeViewModel()

        setupListeners()

        viewModel.getData(receipt1.mainInvoiceNumber)
    }

    private fun setupRecyclerView() {

        adapterPayCards = PayCardsRecyclerAdapter { checkedCard ->
            selectedPaymentDetails = checkedCard
        }

        binding.rvPaymentCards.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterPayCards
        }

    }

    private fun observeViewModel() {
        // Collection follows the host's lifecycle while the dialog is shown, and is cancelled
        // when the dialog is dismissed.
        observeJob = lifecycleOwner.lifecycleScope.launch {
            // The inner block restarts each time the host reaches STARTED and is cancelled
            // whenever the host drops below it.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.uiState.collect { uiState ->
                        updateUI(uiState)
                    }
                }
            }
        }
    }

    private fun setupListeners() {

        binding.tvAdd.setOnClickListener {
            if (selectedPaymentDetails != null) {
                val tipAmount = binding.etAddTip.text.toString().toDoubleOrNull()
                // Rejects text that does not parse and any amount of zero or less. For example,
                // "5" passes, while "0", "-2" and "abc" show the input error.
                if (tipAmount != null && !(tipAmount <= 0)) {

                    progressDialog.show()

                    viewModel.addTip(
                        transactionLog = selectedPaymentDetails!!,
                        tipAmount = tipAmount,
                        receipt1 = receipt1,
                        cashierName = ProfileData.getInstance().user.userName
                    ) { status ->
                        if (status) {
                            // Runs before dismissal, so the caller gets the amount while the
                            // dialog is still showing.
                            onTipAdjusted?.invoke(tipAmount)
                            CommonMethod.showToast(context, context.getString(R.string.dialog_tip_adjustment_tip_success_added))
                            this.dismiss()
                        } else {
                            CommonMethod.showToast(context, context.getString(R.string.dialog_tip_adjustment_tip_adding_failure))
                        }
                        // Hides the spinner on both success and failure.
                        progressDialog.dismiss()
                    }
                } else {
                    CommonMethod.showToast(context, context.getString(R.string.dialog_tip_adjustment_tip_input_error))
                }
            } else {
                CommonMethod.showToast(context, context.getString(R.string.dialog_tip_adjustment_tip_empty_selection))
            }
        }

        binding.tvCancel.setOnClickListener {
            this.dismiss()
        }


        // Set during onCreate, so this cleanup applies however the dialog is closed, whether by
        // Cancel, by a successful tip or by the system.
        setOnDismissListener {
            observeJob?.cancel()
            observeJob = null
            _binding = null
        }
    }


    private fun updateUI(state: TipAdjustmentUiState) {
        // A null list leaves the rows already shown unchanged.
        state.paymentGatewayLog?.let { list ->
            adapterPayCards.submitList(list)
        }
    }

}
