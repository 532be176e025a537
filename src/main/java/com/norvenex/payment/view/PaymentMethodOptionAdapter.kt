/*
 * Renders each payment-method option as a list row with a main payment button, and for cash rows a
 * typed amount field, up to four bank-note suggestion buttons, and credit top-up and redeem rows,
 * plus a surcharge checkbox on selected eligible methods. Full binds go through bind, while
 * partial changes arrive as PaymentOptionPayload bundles that update maps key by key to the redraw
 * helpers. Each redraw helper reads the current PaymentMethodOptionUiState from getItem, so the
 * state list must already hold the new values when a payload is delivered. User actions never
 * change the views' state directly; they are passed to the constructor callbacks, and the row
 * changes only when new state is submitted.
 */
package com.norvenex.payment.view

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norvenex.models.PaymentMethod
import com.norvenex.payment.model.PaymentOptionPayload
import com.norvenex.payment.util.PaymentOptionDiffCallback
import com.norvenex.payment.viewModel.PaymentMethodOptionUiState
import com.norvenex.util.CurrencyWatcherNew
import com.norvenex.util.Utility
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.PaymentMethodOptionItemBinding

/**
 * Takes one callback per user action; the adapter itself keeps no selection, amount or surcharge
 * state, it only forwards events and redraws from the submitted items, diffed by
 * PaymentOptionDiffCallback.
 */
class PaymentMethodOptionAdapter(
    private val activity: Activity,
    private val decimalPlaces: Int,
    private val isCreditTopUpFeatureEnabled: Boolean,
    private val onPaymentMethodSelected: (PaymentMethodOptionUiState) -> Unit,
    private val onCashSuggestionAmountSelected: (PaymentMethodOptionUiState, String) -> Unit,
    private val onConfirmPaymentMethod: () -> Unit,
    val onAmountChanged: (PaymentMethodOptionUiState, String) -> Unit,
    private val onSurchargeToggled: (Boolean) -> Unit,
    val onCashierAmountFocused: (Int, Int) -> Unit,
    private val onCreditTopUpRollback: () -> Unit,
    private val onCreditRedeemRollback: () -> Unit
) : ListAdapter<PaymentMethodOptionUiState, PaymentMethodOptionAdapter.PaymentOptionViewHolder>(
    PaymentOptionDiffCallback()
) {

    /**
     * Log tag used by the partial-update trace in update.
     */
    val TAG: String = PaymentMethodOptionAdapter::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentOptionViewHolder {
        // Inflates without attaching, because RecyclerView attaches the row itself.
        val binding = PaymentMethodOptionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PaymentOptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PaymentOptionViewHolder, position: Int) {
        val payment = getItem(position)
        holder.bind(payment)
    }

    /**
     * Merges every PaymentOptionPayload in the batch into one Bundle with putAll, so if two
     * payloads carry the same key the later one wins; payloads of other types are ignored, and a
     * merged bundle with no keys causes no redraw at all.
     */
    override fun onBindViewHolder(
        holder: PaymentOptionViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        if (payloads.isEmpty()) {
            // With no payloads the base class falls through to the two-argument onBindViewHolder,
            // giving a full bind.
            super.onBindViewHolder(holder, position, payloads)
        } else {
            val payload = payloads.filterIsInstance<PaymentOptionPayload>().run {
                Bundle().apply { this@run.forEach { p -> this.putAll(p.changes) } }
            }
            if (payload.size() > 0) {
                holder.update(payload)
            }
        }
    }

    /**
     * Inner so it can call getItem and read the adapter's constructor values and callbacks.
     */
    inner class PaymentOptionViewHolder(private val binding: PaymentMethodOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Null while the row shows a non-cash method; created at most once per holder by
         * setupTextWatcher and dropped by clearTextWatcher when the holder is rebound to a
         * non-cash item.
         */
        private var localTextWatcher: CurrencyWatcherNew? = null
        /**
         * Entries can be null, so every use goes through a safe call; position in this list
         * matches the index into bankNoteSuggestions.
         */
        private val suggestionButtons = listOf(
            binding.paymentCashSuggestion1, binding.paymentCashSuggestion2,
            binding.paymentCashSuggestion3, binding.paymentCashSuggestion4
        )

        init {
            // Listeners are set once per holder and look up the current item by
            // bindingAdapterPosition when fired, so they stay correct after the holder is rebound
            // to another row.
            setupActionListeners()
        }

        fun bind(paymentMethodOptionUiState: PaymentMethodOptionUiState) {
            // setupTextWatcher must run before updateCashierAmount, because only
            // updateCashierAmount attaches the watcher to the field.
            if (paymentMethodOptionUiState.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment) {
                setupTextWatcher()
                updateCashierAmount(paymentMethodOptionUiState.textValue)
            } else {
                clearTextWatcher()
            }
            updateMainPaymentButtonAppearance(paymentMethodOptionUiState)
            updateCashSuggestionButtonAppearance(paymentMethodOptionUiState)
            updateSurchargeUI(paymentMethodOptionUiState)
            updateCreditTopUpUI(paymentMethodOptionUiState)

        }

        /**
         * Only the text amount is taken from the bundle; for every other key the values are reread
         * from the current item, and keys that match no branch are ignored.
         */
        fun update(changes: Bundle) {
            val paymentMethodUiState = getItem(bindingAdapterPosition)
            Log.d(TAG, "update ${paymentMethodUiState.paymentOptionModel.paymentMethodName}: $changes")

            changes.keySet().forEach { key ->
                when (key) {
                    "KEY_IS_PAYMENT_METHOD_SELECTED",
                    "SET_SELECTED_CASH_SUGGESTION" -> {
                        updateMainPaymentButtonAppearance(paymentMethodUiState)
                        updateCashSuggestionButtonAppearance(paymentMethodUiState)
                        updateSurchargeUI(paymentMethodUiState)
                        updateCreditTopUpUI(paymentMethodUiState)
                    }

                    "KEY_CASHIER_AMOUNT" -> {
                        // Falls back to the item's textValue when the bundle has the key but no
                        // string under it.
                        val amount = changes.getString(key, paymentMethodUiState.textValue)
                        updateCashierAmount(amount)
                    }

                    "KEY_SURCHARGE_VALUE",
                    "KEY_ADD_SURCHARGE" -> {
                        updateSurchargeUI(paymentMethodUiState)
                    }

                    "CREDIT_REDEEM_VALUE",
                    "CREDIT_TOPUP_VALUE" -> {
                        updateCreditTopUpUI(paymentMethodUiState)
                    }
                }
            }
        }

        /**
         * Every callback is guarded against NO_POSITION so that events on a row being removed or
         * not yet laid out do nothing.
         */
        private fun setupActionListeners() {
            binding.cashierTypeAmount.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus && bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    // Passes the row position and the field's top offset within the row, for
                    // example so the caller can scroll the focused field into view.
                    onCashierAmountFocused.invoke(
                        bindingAdapterPosition,
                        binding.cashierTypeAmount.top
                    )
                }
            }
            // A single action selects this method, and a long action confirms without passing the
            // item.
            binding.btnPaymentType.setOnActionListener(
                onSingle = {
                    Utility.hideKeyboad(activity)
                    binding.btnPaymentType.requestFocus()
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        val paymentMethodUiState = getItem(bindingAdapterPosition)
                        onPaymentMethodSelected(paymentMethodUiState)
                    }
                },
                onLong = {
                    Utility.hideKeyboad(activity)
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onConfirmPaymentMethod()
                    }
                })

            suggestionButtons.forEach { btn ->
                btn?.setOnActionListener(
                    onSingle = {
                        Utility.hideKeyboad(activity)
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            val paymentMethodUiState = getItem(bindingAdapterPosition)
                            // Sends the button's current label, or an empty string when it has
                            // none.
                            onCashSuggestionAmountSelected(paymentMethodUiState, btn.getText() ?: "")
                        }
                    },
                    onLong = {
                        Utility.hideKeyboad(activity)
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            onConfirmPaymentMethod()
                        }
                    })
            }
        }

        /**
         * Chooses the labels and icon by case. A cash row with payableAmount exactly 0.0 shows the
         * charge labels with no icon; a cash row with any other amount shows the method name and
         * its icon; a non-cash row appends buttonTextSuffix to the name and shows its icon.
         */
        private fun updateMainPaymentButtonAppearance(paymentMethodUiState: PaymentMethodOptionUiState)  {
            val isCashPaymentMethod = paymentMethodUiState.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment
            var singleText: String
            var doubleText: String
            var drawable: Drawable? = null
            if (isCashPaymentMethod) {
                if(paymentMethodUiState.payableAmount == 0.0) {
                    singleText = binding.root.context.getString(R.string.payment_layout2_charge)
                    doubleText = binding.root.context.getString(R.string.payment_layout2_confirm_charge)
                }
                else {
                    singleText = binding.root.context.getString(
                        R.string.payment_layout2_payment_option_button_text,
                        paymentMethodUiState.paymentOptionModel.paymentMethodName,
                    )
                    doubleText = binding.root.context.getString(
                        R.string.payment_layout2_payment_option_confirm_button_text,
                        paymentMethodUiState.paymentOptionModel.paymentMethodName,
                    )
                    // The icon id is never 0 because getPaymentIcon always returns a drawable
                    // resource.
                    drawable = getPaymentIcon(paymentMethodUiState.paymentOptionModel.paymentMethodId)
                        .let { ContextCompat.getDrawable(binding.root.context, it) }
                }
            } else {
                singleText = binding.root.context.getString(
                    R.string.payment_layout2_payment_option_button_text,
                    paymentMethodUiState.paymentOptionModel.paymentMethodName + paymentMethodUiState.buttonTextSuffix,
                )
                doubleText = binding.root.context.getString(
                    R.string.payment_layout2_payment_option_confirm_button_text,
                    paymentMethodUiState.paymentOptionModel.paymentMethodName + paymentMethodUiState.buttonTextSuffix,
                )
                drawable = getPaymentIcon(paymentMethodUiState.paymentOptionModel.paymentMethodId)
                    .let { ContextCompat.getDrawable(binding.root.context, it) }
            }
            binding.btnPaymentType.isEnabled = paymentMethodUiState.isEnable
            // Double-tap mode is on only when isDoubleConfirmation equals 1; the confirm label is
            // passed for that mode.
            binding.btnPaymentType.setDoubleTapMode(
                paymentMethodUiState.paymentOptionModel.isDoubleConfirmation == 1,
                singleText,
                doubleText,
                drawable
            )
            binding.btnPaymentType.updateSelection(paymentMethodUiState.isSelected)
        }

        /**
         * Suggestion i fills button i. For example, two suggestions show buttons 1 and 2 and hide
         * 3 and 4, while suggestions past the fourth are never shown.
         */
        private fun updateCashSuggestionButtonAppearance(paymentMethodUiState: PaymentMethodOptionUiState) {
            val shouldShowWrapper =
                paymentMethodUiState.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment
            binding.groupCash.visibility = if(shouldShowWrapper) View.VISIBLE else View.GONE
            // The wrapper is made visible here and then hidden again below when the suggestion
            // list is empty.
            binding.cashSuggestionWrapper?.visibility =   if (shouldShowWrapper) View.VISIBLE else View.GONE
            if (shouldShowWrapper) {
                val suggestions = paymentMethodUiState.bankNoteSuggestions
                if (suggestions.isNotEmpty()) {
                    suggestionButtons.forEachIndexed { index, btn ->
                        val item = suggestions.getOrNull(index)
                        btn?.visibility = if (item != null) View.VISIBLE else View.GONE
                        if (item != null && btn != null) {
                            // Each suggestion's payableAmount is formatted into the same label
                            // resources the main button uses.
                            val text = item.payableAmount
                            btn.setDoubleTapMode(
                                paymentMethodUiState.paymentOptionModel.isDoubleConfirmation == 1,
                                binding.root.context.getString(
                                    R.string.payment_layout2_payment_option_button_text,
                                    text
                                ),
                                binding.root.context.getString(
                                    R.string.payment_layout2_payment_option_confirm_button_text,
                                    text
                                ),
                                null
                            )
                            btn.updateSelection(item.isSelected)
                        }
                    }
                } else {
                    binding.cashSuggestionWrapper?.visibility = View.GONE
                }
            } else {
                binding.cashSuggestionWrapper?.visibility = View.GONE
            }
        }

        /**
         * The block appears only for a selected row whose surchargeInfo is eligible; when hidden,
         * the text and checkbox are left as they were.
         */
        private fun updateSurchargeUI(paymentMethodUiState: PaymentMethodOptionUiState) {
            val shouldShowWrapper = paymentMethodUiState.isSelected && paymentMethodUiState.surchargeInfo.isSurchargeEligible
            binding.groupSurcharge.visibility = if (shouldShowWrapper) View.VISIBLE else View.GONE
            if (shouldShowWrapper) {
                val surchargeText = binding.root.context.getString(
                    R.string.payment_layout2_n_surcharge,
                    Utility.getDecimalPlaceString(
                        decimalPlaces,
                        paymentMethodUiState.surchargeInfo.value
                    )
                )
                binding.surchargeValue.text = surchargeText
                // Detaching the listener first keeps the programmatic isChecked change from
                // reaching onSurchargeToggled.
                binding.checkSurchargeValue.setOnCheckedChangeListener(null)
                binding.checkSurchargeValue.isChecked = paymentMethodUiState.addSurcharge
                // The lambda holds the state it was bound with; it puts the box back to that
                // addSurcharge value and forwards the user's choice, so the box changes only when
                // new state is bound.
                binding.checkSurchargeValue.setOnCheckedChangeListener { _, isChecked ->
                    if(bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        binding.checkSurchargeValue.isChecked = paymentMethodUiState.addSurcharge
                        onSurchargeToggled(isChecked)
                    }
                }
            }
        }

        /**
         * Top-up shows only for a cash row with creditTopUpValue above 0.0 and the feature flag
         * on; redeem also requires that the payment is not split. For example, a cash row with
         * top-up 5.0 and redeem 2.0 in a split payment shows top-up only.
         */
        private fun updateCreditTopUpUI(paymentMethodUiState: PaymentMethodOptionUiState) {
            val isCashPayment =
                paymentMethodUiState.paymentOptionModel.paymentMethodId == PaymentMethod.cashPayment
            val showCreditTopup =
                (isCashPayment && paymentMethodUiState.creditTopUpValue > 0.0 && isCreditTopUpFeatureEnabled)
            //show redeem only if not a split payment
            val showCreditRedeem =
                (isCashPayment && paymentMethodUiState.creditRedeemValue > 0.0 && isCreditTopUpFeatureEnabled
                        && !paymentMethodUiState.isSplitPayment)
            binding.groupCreditTopup.visibility = if (showCreditTopup) View.VISIBLE else View.GONE
            // The typed amount can't be edited while a credit top-up is shown.
            binding.cashierTypeAmount.isEnabled = !showCreditTopup
            binding.groupCreditRedeem.visibility = if (showCreditRedeem) View.VISIBLE else View.GONE
            if (showCreditTopup) {
                binding.creditTopUpText.text =
                    binding.root.context.getString(R.string.payment_layout2_credit_topup)
                binding.creditTopUpAmount.setText(Utility.getDecimalPlaceString(
                    decimalPlaces,
                    paymentMethodUiState.creditTopUpValue
                ))

                // Click listeners are reset on each redraw and read no item state, so the rollback
                // callbacks take no arguments.
                binding.creditTopUpRollback.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onCreditTopUpRollback()
                    }
                }
            }
            if (showCreditRedeem) {
                binding.creditRedeemText.text =
                    binding.root.context.getString(R.string.payment_layout2_credit_redeem)
                binding.creditRedeemAmount.setText(Utility.getDecimalPlaceString(
                    decimalPlaces,
                    paymentMethodUiState.creditRedeemValue
                ))
                binding.creditRedeemRollback.setOnClickListener {
                    if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                        onCreditRedeemRollback()
                    }
                }
            }
        }

        /**
         * The watcher is detached around setText so that writing a value that came from state is
         * not reported back through onAmountChanged.
         */
        private fun updateCashierAmount(amount: String) {
            localTextWatcher?.let { binding.cashierTypeAmount.removeTextChangedListener(it) }
            // Text is only replaced when it differs, which leaves the cursor alone while the user
            // is typing a value the state already echoes back.
            if (binding.cashierTypeAmount.text.toString() != amount) {
                binding.cashierTypeAmount.setText(amount)
                binding.cashierTypeAmount.setSelection(binding.cashierTypeAmount.length())
            }
            localTextWatcher?.let { binding.cashierTypeAmount.addTextChangedListener(it) }
        }

        private fun setupTextWatcher() {
            // Creating the watcher once per holder means repeated binds of cash rows reuse it
            // instead of stacking new ones.
            if (localTextWatcher == null) {
                localTextWatcher = object : CurrencyWatcherNew(
                    binding.cashierTypeAmount, decimalPlaces, "Value"
                ) {
                    override fun beforeTextChange(
                        s: CharSequence?, start: Int, count: Int, after: Int
                    ) {

                    }

                    override fun onTextChange(
                        s: CharSequence?, start: Int, before: Int, count: Int
                    ) {
                        if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                            // Input longer than 24 characters is replaced with the item's
                            // cashierAmountInput instead of being reported.
                            if (s.toString().length > 24) {
                                binding.cashierTypeAmount.setText(getItem(bindingAdapterPosition).cashierAmountInput)
                            } else {
                                onAmountChanged(getItem(bindingAdapterPosition), s.toString())
                            }
                            // Keeps the cursor at the end after any replacement and reports the
                            // field position again, as the focus listener does.
                            binding.cashierTypeAmount.setSelection(binding.cashierTypeAmount.text.length)
                            onCashierAmountFocused.invoke(
                                bindingAdapterPosition,
                                binding.cashierTypeAmount.top
                            )
                        }
                    }

                    override fun afterTextChange(s: Editable?) {

                    }
                }
            }
        }

        /**
         * Detaching before dropping the reference keeps a watcher from a previous cash binding off
         * a field now shown for another method.
         */
        private fun clearTextWatcher() {
            localTextWatcher?.let { binding.cashierTypeAmount.removeTextChangedListener(it) }
            localTextWatcher = null
        }

        /**
         * Methods other than cash and card share one generic icon.
         */
        private fun getPaymentIcon(paymentMethodId: String): Int {
            return when (paymentMethodId) {
                PaymentMethod.cashPayment -> R.drawable.ic_payment_cash
                PaymentMethod.cardPayment -> R.drawable.ic_payment_card
                else -> R.drawable.ic_payment_other
            }
        }

    }
}
