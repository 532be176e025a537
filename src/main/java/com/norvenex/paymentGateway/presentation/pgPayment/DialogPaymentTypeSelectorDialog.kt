/*
 * Lets the user pick one configured payment gateway from a list and confirm it with an optional
 * tip and phone number. The adapter's selection callback stores selectedPG and shows or hides the
 * tip and phone fields based on the gateway code. The OK handler then reads those fields, checks
 * them and passes the gateway, the tip and the phone number to onPaymentSelected before
 * dismissing. Cancel reports through onPaymentCancelled instead. Neither back nor an outside tap
 * can close the dialog.
 */
package com.norvenex.paymentGateway.presentation.pgPayment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvenex.dialog.BaseDialog
import com.norvenex.models.Customer1
import com.norvenex.paymentGateway.domain.model.ConfiguredPaymentGateway
import com.norvenex.util.CommonMethod
import com.norvenex.util.CurrencyWatcherNew
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.DialogPaymentTypeSelectorLayoutBinding

class DialogPaymentTypeSelectorDialog(
    context: Context,
    private val configPaymentGateways: List<ConfiguredPaymentGateway>,
    private val tipEnable: Boolean = true,
    private val customer: Customer1?,
    private val onPaymentSelected: (
            configPg: ConfiguredPaymentGateway,
            tipValue: Double,
            phoneNumber: String
    ) -> Unit,
    private val onPaymentCancelled: () -> Unit
): BaseDialog(context) {

    // ViewBinding
    private var _binding: DialogPaymentTypeSelectorLayoutBinding? = null
    /**
     * Valid only after inflation in onCreate.
     */
    private val binding get() = _binding!!
    private lateinit var adapterPaymentTypeSelector: PaymentTypeSelectorAdapter

    /**
     * Null until a row is tapped; OK shows a toast instead of proceeding while it is null.
     */
    private var selectedPG: ConfiguredPaymentGateway? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = DialogPaymentTypeSelectorLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        // Starts the tip at zero, formatted to the profile's decimal places; with 2 places this
        // shows 0.00.
        binding.tipValue.setText(
            Utility.getDecimalPlaceString(
                ProfileData.getInstance().decimalPlaces,
                0.00
            )
        )

        // Adapter
        adapterPaymentTypeSelector = PaymentTypeSelectorAdapter { cPg ->
            selectedPG = cPg
            // Only these four codes get a tip field. When tipEnable is false, a matching code
            // leaves the wrapper's current visibility and focus untouched.
            if(cPg?.pgCode == "DEJAVOO"
                || cPg?.pgCode == "PAX"
                || cPg?.pgCode == "TEYA"
                || cPg?.pgCode == "VALOR") {
                if(tipEnable) {
                    binding.tipValue.requestFocus()
                    binding.tipValueWrapper.visibility = View.VISIBLE
                }
            }else {
                binding.tipValue.clearFocus()
                binding.tipValueWrapper.visibility = View.GONE
            }


            // Customer COM1 gets an empty phone number; any other customer's phone is prefilled,
            // and a null customer gives null text.
            if(cPg?.pgCode == "ECOCASH") {
                binding.phoneNo.requestFocus()
                binding.phoneNo.setText(
                    if(customer?.customerId == "COM1") ""
                    else customer?.phone
                )
                binding.phoneNoWrapper.visibility = View.VISIBLE
            } else {
                binding.phoneNo.clearFocus()
                // Clears any earlier error so it does not come back the next time ECOCASH is
                // picked.
                binding.phoneNoWrapper.error = null // clear the error
                binding.phoneNoWrapper.visibility = View.GONE
            }
        }

        binding.recyclerViewPaymentType.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterPaymentTypeSelector
        }

        // The list is submitted only after the adapter is attached to the RecyclerView.
        adapterPaymentTypeSelector.submitList(configPaymentGateways)

        // Add currency formatter for tip value
        binding.tipValue.addTextChangedListener(
            object : CurrencyWatcherNew(binding.tipValue, ProfileData.getInstance().decimalPlaces, "Value") {
                // Every hook is empty; the formatting comes entirely from the CurrencyWatcherNew
                // base class.
                override fun beforeTextChange(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChange(formatted: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChange(s: Editable) {
                }

            }
        )

        // Decimal number input
        binding.tipValue.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL

        // Listener
        binding.btnOk.setOnClickListener {
            // Disabled for the whole handler so a second tap cannot start another payment.
            binding.btnOk.isEnabled = false

            // The tip is parsed only when tips are enabled and the field is showing; otherwise it
            // is 0.0 even if the field still holds text.
            selectedPG?.let { cPg ->
                val tipValue = if(tipEnable && binding.tipValueWrapper.visibility == View.VISIBLE) Utility.convertLocaleDouble(
                    binding.tipValue.text.toString(),
                    decimalPlace
                ) else 0.0

                // Read for every gateway, so non-ECOCASH gateways receive whatever text the field
                // holds, which is often empty.
                val phoneNO = binding.phoneNo.text.toString()

                // A blank ECOCASH number, such as "   ", stops here with an error and focus on the
                // field, and re-enables OK.
                if(cPg.pgCode == "ECOCASH" && phoneNO.isBlank()) {
                    binding.phoneNoWrapper.error = context.getString(R.string.dialog_paymenttype_selector_dialog_phone_number_required)
                    binding.phoneNo.requestFocus()
                    binding.btnOk.isEnabled = true
                    return@setOnClickListener
                }

                binding.phoneNoWrapper.error = null
                // Runs before dismiss(), so the caller gets the selection while the dialog is
                // still showing.
                onPaymentSelected(
                    cPg,
                    tipValue,
                    phoneNO
                )
                dismiss()
            } ?: CommonMethod.showToast(context, context.getString(R.string.dialog_paymenttype_selector_dialog_select_payment_method))

            // Re-enables OK after the toast path; it also runs after a successful dismiss().
            binding.btnOk.isEnabled = true
        }

        binding.btnCancel.setOnClickListener {
            // Blocks OK so no payment can be confirmed once cancellation starts.
            binding.btnOk.isEnabled = false
            onPaymentCancelled()
            dismiss()
        }

    }
}
