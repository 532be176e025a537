/*
 * Binds one split payment row: it shows the row's amount and payment method spinner and offers
 * charge and delete buttons, and it locks the row once isPaid is 1. Construction registers two
 * callbacks on the connector and wires the UI listeners once, and bind then refreshes the state
 * for each item. Touching the amount field attaches the currency watcher and unsubscribes from
 * connector amount updates, so outside recalculation cannot overwrite typing. Losing focus
 * reverses this and calls editDone. The settingSpinnerListener flag, and detaching the watcher
 * around setAmount, stop programmatic updates from being handled as user input.
 */
package com.norvenex.payment.split.view

import android.content.Context
import android.text.Editable
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.norvenex.adapter.spinner.PaymentTypeSpinnerAdapter
import com.norvenex.models.PaymentMethod
import com.norvenex.models.PaymentOptionModel
import com.norvenex.payment.split.model.SplitListItem
import com.norvenex.payment.split.viewModel.SplitViewModel
import com.norvenex.payment.viewModel.PaymentViewModel
import com.norvenex.util.CurrencyWatcherNew
import com.norvenex.util.ProfileData
import com.norvenex.util.ReceiptDynamicData
import com.norvenex.util.Utility
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.SplitPaymentListItemBinding

class SplitViewHolder(
    private val binding: SplitPaymentListItemBinding,
    private val context: Context,
    private val paymentViewModel: PaymentViewModel,
    private val splitViewModel: SplitViewModel,
    internal val listener: SplitAdapter.Listener,
    private val connector: SplitAdapter.Connector

) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the row's current item, which bind sets; the callbacks force-unwrap it, so they expect
     * bind to have run first.
     */
    var splitListItem: SplitListItem? = null

    /**
     * Is set to true right after a programmatic spinner selection so that the next onItemSelected
     * is ignored; that callback or a touch on the spinner sets it back to false.
     */
    private var settingSpinnerListener = false

    /**
     * Holds the last text written by setAmount; the watcher compares against it to tell a user
     * edit from the echo of setAmount's own setText.
     */
    private lateinit var visibleAmountText: String

    fun bind(splitItem: SplitListItem, position: Int) {
        splitListItem = splitItem
        // Writes the adapter position into the model item itself.
        splitItem.position = position
        setAmount(splitItem)
        setPaymentMethodsAdapter(splitViewModel.getPaymentMethodList(splitItem))
        binding.apply {
            toggleDeleteVisibility()
            // Disables delete only for a gateway payment that is already paid.
            delete.isEnabled = !(splitListItem?.isPGPayment!! && splitListItem?.isPaid == 1)
            toggleDeleteVisibility()
            //If payment is added to db already then disable payment type spinner and amount field
            if (splitItem.isPaid == 0) {
                paymentType.isEnabled = true
                amount.isEnabled = true
                doneImage.visibility = View.GONE
                doneText.visibility = View.GONE
                paymentTypeReusableButton.visibility = View.VISIBLE
            } else {
                amount.isEnabled = false
                paymentType.isEnabled = false
                doneImage.visibility = View.VISIBLE
                doneText.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
                // shift once the row is paid.
                paymentTypeReusableButton.visibility = View.INVISIBLE
            }
        }

    }

    private fun registerUIListeners() = binding.apply {
        paymentTypeReusableButton.setOnClickListener {
            // Disabled at once to block repeated taps; only the guest-credit path re-enables it
            // here, and otherwise setAmount or the watcher sets it again from the amount.
            paymentTypeReusableButton.isEnabled = false
            if (splitViewModel.isCreditPayment(splitListItem!!)) {
                if (paymentViewModel.isDefaultCustomer(ReceiptDynamicData.getInstance().customerId)) {
                    paymentTypeReusableButton.isEnabled = true
                    listener.showToastAddCustomer() //Customer selected is Guest, Therefore you cant pay credit
                    return@setOnClickListener
                }
            }
            // Runs the charge in a coroutine tied to the hosting lifecycle; if no lifecycle owner
            // is found, nothing is launched.
            itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                splitListItem?.let {
                    listener.onChargeClicked(it)
                }
            }
        }

        delete.setOnClickListener {
            // Stays disabled until the listener calls deleteCancel or deleteDone, which both
            // re-enable it; deleteDone also removes the stored payment by uniqueId.
            delete.isEnabled = false
            splitListItem?.let {
                // Passes bindingAdapterPosition, the live adapter position, rather than the
                // position saved in the item.
                listener.onDeleteClicked(
                    bindingAdapterPosition,
                    it.isPaid == 1,
                    deleteCancel = {
                        binding.delete.isEnabled = true
                    },
                    deleteDone = {
                        binding.delete.isEnabled = true
                        paymentViewModel.deletePaymentById(it.uniqueId)
                    }
                )
            }
        }

        // On finger lift, selects all the text so that typing replaces the value. It removes the
        // watcher before adding it so repeated taps attach it only once, and it stops connector
        // updates during the edit. Returning false lets the EditText still handle the touch for
        // focus and keyboard.
        amount.setOnTouchListener { _, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val cursorPosition = amount.text.length
                amount.setSelection(cursorPosition)
                amount.setSelectAllOnFocus(true)
                amount.selectAll()
                editUnderline.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPrimary
                    )
                )
                amount.removeTextChangedListener(textChangedListener)
                amount.addTextChangedListener(textChangedListener)
                connector.unRegisterCallBack(connectorCallBack)
            }
            false
        }

        // Ends edit mode: restores the underline, detaches the watcher, resubscribes to connector
        // updates and tells the view model the edit finished.
        amount.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                editUnderline.setBackgroundColor(ContextCompat.getColor(context, R.color.black))
                amount.removeTextChangedListener(textChangedListener)
                connector.registerCallBack(connectorCallBack)
                splitViewModel.editDone()
            }
        }

        // A real touch clears the suppression flag, so the next selection counts as the user's
        // choice.
        paymentType.setOnTouchListener { _, _ ->
            settingSpinnerListener = false
            false
        }

    }

    private val connectorCallBack = object : SplitAdapter.ConnectorCallBack {
        override fun onAmountChanged() {
            splitListItem?.let {
                //If payment in not paid and is in edit mode, then payment amount wont be changed
                if (it.isPaid == 0 && !it.isEdit) {
                    setAmount(it)
                }
                if (it.isPaid == 0) {
                    // Rebuilding the adapter resets the spinner to the stored
                    // paymentMethodPosition.
                    setPaymentMethodsAdapter(splitViewModel.getPaymentMethodList(splitListItem!!))
                }
            }
        }
    }

    private val sizeChangeCallBack = object : SplitAdapter.SizeChangeCallBack {
        override fun onListChanged() {
            toggleDeleteVisibility()
            // If the row is being edited when the list size changes, the model value is shown
            // again and focus is cleared, which runs the focus-loss path above.
            if (binding.amount.hasFocus()) {
                setAmount(splitListItem!!)
                binding.amount.clearFocus()
            }
        }
    }

    private fun toggleDeleteVisibility() {
        // With exactly two rows, delete is GONE. Paid gateway payments and paid credit top-ups get
        // INVISIBLE, and all other rows get VISIBLE. Example: three rows and an unpaid credit
        // top-up gives VISIBLE.
        binding.delete.visibility = if (connector.listSize() == 2) {
            View.GONE
        } else if (splitListItem?.isPGPayment!! && splitListItem?.isPaid == 1) {
            View.INVISIBLE
        } else if (splitListItem?.isCreditTopUp!!) {
            if (splitListItem?.isPaid == 1) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        } else {
            View.VISIBLE
        }

        // Only the layout tagged "portrait" ties the spinner to the delete button.
        if (binding.constraintLayout.tag == "portrait") {
            adjustConstraints()
        }
    }

    /**
     * Clones the current constraints so that only the spinner's bottom edge changes: it is freed
     * when delete is GONE and pinned to delete's bottom otherwise.
     */
    private fun adjustConstraints() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintLayout)
        if (connector.listSize() == 2) {
            constraintSet.clear(binding.paymentType.id, ConstraintSet.BOTTOM)
            constraintSet.applyTo(binding.constraintLayout)
        } else {
            constraintSet.connect(
                binding.paymentType.id,
                ConstraintSet.BOTTOM,
                binding.delete.id,
                ConstraintSet.BOTTOM
            )
            constraintSet.applyTo(binding.constraintLayout)
        }
    }


    /**
     * Formats input to the profile's decimal places; only onTextChange carries logic.
     */
    private val textChangedListener = object : CurrencyWatcherNew(
        binding.amount,
        ProfileData.getInstance().decimalPlaces,
        "Values"
    ) {
        override fun afterTextChange(s: Editable) {

        }

        override fun beforeTextChange(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChange(formatted: CharSequence, start: Int, before: Int, count: Int) {
            var amount = formatted.toString()
            val paymentAmount = Utility.convertLocaleDouble(amount, ProfileData.getInstance().decimalPlaces)
            // Allows a charge only for a non-zero amount.
            binding.paymentTypeReusableButton.isEnabled = paymentAmount != 0.0
            splitListItem?.let {
                // Skips the text that setAmount itself wrote. The lambda lets the listener
                // re-display the model amount with this watcher detached, so that write does not
                // re-enter here.
                if (visibleAmountText != formatted.toString()) {
                    listener.onAmountChanged(it, paymentAmount!!) {
                        binding.amount.removeTextChangedListener(this)
                        setAmount(splitListItem!!)
                        binding.amount.addTextChangedListener(this)
                    }
                }
            }
        }

    }

    /**
     * Shows dualAmount instead of amount when dual pricing is on and the method is card payment,
     * although the charge button's state always follows amount.
     */
    private fun setAmount(splitItem: SplitListItem) {
        binding.paymentTypeReusableButton.isEnabled = splitItem.amount != 0.0
        val visibleAmountText = context.resources.getString(
            R.string.payment_amount_with_currency, "", Utility.getDecimalPlaceString(
                ProfileData.getInstance().decimalPlaces,
                if (splitItem.isDualPricingEnabled && splitItem.paymentMethodId == PaymentMethod.cardPayment
                ) {
                    splitItem.dualAmount
                } else {
                    splitItem.amount
                }
            )
        ).trim()
        this.visibleAmountText = visibleAmountText.toString()
        binding.amount.setText(this.visibleAmountText)
        // Keeps the cursor after the last character.
        binding.amount.setSelection(binding.amount.text.length)
    }

    private val onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        // Reads the id and name from the same list getPaymentMethodList builds for the adapter,
        // then redraws the amount with the watcher detached, since the method can switch between
        // amount and dualAmount.
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            if (!settingSpinnerListener) {
                splitListItem?.paymentMethodId =
                    (splitViewModel.getPaymentMethodList(splitListItem!!)[position]).paymentMethodId
                splitListItem?.paymentMethodName =
                    (splitViewModel.getPaymentMethodList(splitListItem!!)[position]).paymentMethodName
                splitListItem?.paymentMethodPosition = position //Save the selected position
                splitListItem?.let {
                    binding.amount.removeTextChangedListener(textChangedListener)
                    setAmount(it)
                    binding.amount.addTextChangedListener(textChangedListener)
                }
            }
            // Resets the flag on every call, so only one programmatic selection is swallowed.
            settingSpinnerListener = false
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }

    /**
     * Placed after the callback properties because Kotlin runs initializers in declaration order;
     * above them, these objects would still be null here.
     */
    init {
        connector.registerCallBack(connectorCallBack)
        connector.registerCallBack(sizeChangeCallBack)
        registerUIListeners()
    }

    private fun setPaymentMethodsAdapter(paymentMethodList: List<PaymentOptionModel>) {
        binding.apply {
            paymentType.adapter = PaymentTypeSpinnerAdapter(context, paymentMethodList)
            // The listener is removed during setSelection, and the flag covers the onItemSelected
            // that Spinner can deliver later during layout, after the listener is attached again.
            paymentType.onItemSelectedListener = null
            paymentType.setSelection(splitListItem?.paymentMethodPosition!!, false)
            settingSpinnerListener = true //To avoid onItemSelectedListener getting called
            paymentType.onItemSelectedListener = onItemSelectedListener
        }
    }
}
