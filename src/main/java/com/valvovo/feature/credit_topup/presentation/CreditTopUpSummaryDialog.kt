/*
 * Shows a credit top-up summary in a dialog the user cannot cancel, and lets the user print it as
 * a receipt. newInstance packs the summary into the fragment arguments. onCreate rebuilds it from
 * them, and onCreateDialog inflates the layout, fills the fields, wires the buttons and starts
 * observing the view model's print state. Pressing Print hands the summary to the host callback
 * and the view model but keeps the dialog open. The observed state then toggles the Print button.
 * On success it notifies the host and dismisses; on failure it shows a toast and resets the state.
 */
package com.valvovo.feature.credit_topup.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.valvovo.feature.credit_topup.domain.model.CreditTopUpSummary

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

import dranetia.shreyans.databinding.DialogCreditTopUpSummeryBinding

@AndroidEntryPoint
class CreditTopUpSummaryDialog : Hilt_CreditTopUpSummaryDialog() {

    /**
     * Rebuilt from arguments in onCreate. If there are no arguments it stays null, and then
     * bindData and the Print button do nothing.
     */
    private var summary: CreditTopUpSummary? = null
    private var _binding: DialogCreditTopUpSummeryBinding? = null
    /**
     * Valid only from onCreateDialog until onDestroyView. Reading it at any other time throws.
     */
    private val binding get() = _binding!!

    /**
     * These callbacks are plain fields set by the host, not arguments, so a fragment recreated by
     * the system starts with them null.
     */
    var onPrintClick: ((CreditTopUpSummary) -> Unit)? = null
    var onCloseClick: (() -> Unit)? = null
    var onPrintSuccess: (() -> Unit)? = null

    /**
     * Scoped to this dialog fragment, so it outlives configuration changes of the dialog.
     */
    private val viewModel: CreditTopUpViewModel by viewModels()

    companion object {
        private const val ARG_CUSTOMER_NAME = "customer_name"
        private const val ARG_AMOUNT = "amount"
        private const val ARG_AVAILABLE_BALANCE = "available_balance"
        private const val ARG_SHOP_NAME = "shop_name"
        private const val ARG_REF_NO = "ref_no"
        private const val ARG_DATE = "date"
        private const val ARG_CASHIER = "cashier"

        // Each summary field goes into the arguments Bundle under its own key, so the dialog can
        // rebuild the summary after recreation.
        fun newInstance(summary: CreditTopUpSummary): CreditTopUpSummaryDialog {
            return CreditTopUpSummaryDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_CUSTOMER_NAME, summary.customerName)
                    putDouble(ARG_AMOUNT, summary.creditTopUpAmount)
                    putDouble(ARG_AVAILABLE_BALANCE, summary.totalCreditBalance)
                    putString(ARG_SHOP_NAME, summary.shopName)
                    putString(ARG_REF_NO, summary.refNo)
                    putString(ARG_DATE, summary.date)
                    putString(ARG_CASHIER, summary.cashier)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to an empty string or 0.0 instead of null.
        arguments?.let {
            summary = CreditTopUpSummary(
                customerName = it.getString(ARG_CUSTOMER_NAME, ""),
                creditTopUpAmount = it.getDouble(ARG_AMOUNT, 0.0),
                totalCreditBalance = it.getDouble(ARG_AVAILABLE_BALANCE, 0.0),
                shopName = it.getString(ARG_SHOP_NAME, ""),
                refNo = it.getString(ARG_REF_NO, ""),
                date = it.getString(ARG_DATE, ""),
                cashier = it.getString(ARG_CASHIER, "")
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated directly because the view is given to an AlertDialog rather than returned from
        // onCreateView.
        _binding = DialogCreditTopUpSummeryBinding.inflate(LayoutInflater.from(requireContext()))
        
        // All three calls read binding, so they must come after the inflate above.
        bindData()
        setupClickListeners()
        observePrintState()

        val builder = AlertDialog.Builder(requireContext())
            .setView(binding.root)
        
        val dialog = builder.create()
        
        // The transparent window lets the layout draw its own background, and the decor view gets
        // 40 px of horizontal padding.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.decorView?.setPadding(40,0,40,0)
        // Together with the next line, this means the dialog closes only through Close or a
        // successful print.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        
        return dialog
    }

    private fun observePrintState() {
        lifecycleScope.launch {
            // Collection runs only while the fragment is at least STARTED and restarts when it
            // returns to that state.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.printUiState.collect { state ->
                    handlePrintState(state.printState)
                }
            }
        }
    }

    /**
     * Every outcome other than Printing re-enables Print. Success, Error and PrinterNotConnected
     * also call resetPrintState after reacting.
     */
    private fun handlePrintState(printState: CreditTopUpPrintUiState) {
        when (printState) {
            is CreditTopUpPrintUiState.Idle -> showPrintLoading(false)
            is CreditTopUpPrintUiState.Printing -> showPrintLoading(true)
            is CreditTopUpPrintUiState.Success -> {
                showPrintLoading(false)
                // The state is reset and the host is notified before dismiss, so the callback runs
                // while the dialog is still shown.
                viewModel.resetPrintState()
                onPrintSuccess?.invoke()
                dismiss()
            }
            is CreditTopUpPrintUiState.Error -> {
                showPrintLoading(false)
                Toast.makeText(requireContext(), printState.message, Toast.LENGTH_LONG).show()
                viewModel.resetPrintState()
            }
            is CreditTopUpPrintUiState.PrinterNotConnected -> {
                showPrintLoading(false)
                Toast.makeText(requireContext(), "Please connect a printer", Toast.LENGTH_LONG).show()
                viewModel.resetPrintState()
            }
        }
    }

    private fun showPrintLoading(isLoading: Boolean) {
        // Disabled while printing, so repeated taps cannot queue extra print requests.
        binding.btnPrint.isEnabled = !isLoading
    }

    private fun bindData() {
        summary?.let {
            val profileData = ProfileData.getInstance()
            val decimalPlaces = profileData.getDecimalPlaces()
            // The amount is formatted with the profile's configured number of decimal places.
            val formattedAmount = Utility.getDecimalPlaceString(decimalPlaces, it.creditTopUpAmount)
            binding.apply {
                tvCustomerName.text = it.customerName
                tvCreditAmount.text = formattedAmount
                tvShopName.text = it.shopName
                tvRefNo.text = it.refNo
                tvDate.text = it.date
                tvCashier.text = it.cashier
            }
        }
    }

    private fun setupClickListeners() {
        binding.btnClose.setOnClickListener {
            // The host callback runs before the dialog is dismissed.
            onCloseClick?.invoke()
            dismiss()
        }

        binding.btnPrint.setOnClickListener {
            // Nothing happens when summary is null.
            summary?.let { data ->
                onPrintClick?.invoke(data)
                viewModel.printReceipt(data)
                // Don't dismiss yet, wait for print success via observePrintState
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view reference; the binding accessor throws after this.
        _binding = null
    }
}
