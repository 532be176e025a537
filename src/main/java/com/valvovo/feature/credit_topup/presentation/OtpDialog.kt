/*
 * Collects a four-digit one-time code to verify a customer credit redemption, turning typed digits
 * into OtpViewModel events and redrawing from the view model's state. onCreateDialog builds the
 * binding, wires the inputs, buttons and state collection, then reads the arguments to seed the
 * view model with an existing transaction id and resend time, or to request a fresh code. Each
 * edit of the four fields rebuilds the code and submits it on its own once all four hold digits.
 * UI state drives button enabling, the resend countdown and errors, while side effects run the
 * caller's callbacks and dismiss.
 */
package com.valvovo.feature.credit_topup.presentation

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvenex.util.CommonMethod
import com.norvenex.util.ProfileData
import com.valvovo.feature.credit_topup.domain.model.SendOtpModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.DialogOtpBinding

@AndroidEntryPoint
class OtpDialog : Hilt_OtpDialog() {

    private val viewModel: OtpViewModel by viewModels()
    private var _binding: DialogOtpBinding? = null
    /**
     * Throws if read before onCreateDialog inflates the binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * Receives the transaction id from the OtpVerified side effect, just before the dialog
     * dismisses itself; if unset, nothing is called.
     */
    var onOtpVerified: ((Int?) -> Unit)? = null
    var onDismissed: (() -> Unit)? = null
    /**
     * On API 33 and above a missing argument leaves this null, which sends onCreateDialog down the
     * path that requests a new code; on older APIs the non-null assertion throws instead.
     */
    private var sendOtpModel: SendOtpModel? = null
    /**
     * Assigned in setupOtpInputs, which must run before any state reaches updateUi, because
     * updateUi iterates this list.
     */
    private lateinit var otpEditTexts: List<EditText>

    companion object {
        private const val ARG_CUSTOMER_ID = "customer_id"
        private const val ARG_EMAIL = "email"
        private const val ARG_HOLD_AMOUNT = "hold_amount"
        private const val ARG_SEND_OTP_MODEL = "send_otp_model"

        fun newInstance(
            customerId: String,
            email: String,
            holdAmount: Double,
            sendOtpModel: SendOtpModel
        ): OtpDialog {
            // The values go into the arguments bundle rather than fields, so the fragment can read
            // them again if it is recreated.
            return OtpDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_CUSTOMER_ID, customerId)
                    putString(ARG_EMAIL, email)
                    putDouble(ARG_HOLD_AMOUNT, holdAmount)
                    putParcelable(ARG_SEND_OTP_MODEL, sendOtpModel)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the view is handed to the AlertDialog through setView
        // below.
        _binding = DialogOtpBinding.inflate(LayoutInflater.from(requireContext()))

        // setupOtpInputs comes before observeState so that otpEditTexts is ready when the first
        // state is rendered.
        setupOtpInputs()
        setupClickListeners()
        observeState()

        // Load data from arguments
        arguments?.let { args ->
            val customerId = args.getString(ARG_CUSTOMER_ID) ?: ""
            val email = args.getString(ARG_EMAIL) ?: ""
            val holdAmount = args.getDouble(ARG_HOLD_AMOUNT, 0.0)
            sendOtpModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(ARG_SEND_OTP_MODEL, SendOtpModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelable<SendOtpModel>(ARG_SEND_OTP_MODEL)!!
            }

            // Called before the transaction id or resend request below, so those steps run with
            // the customer, email and hold amount already set.
            viewModel.setData(customerId, email, holdAmount)

            // Set initial OTP transaction ID from parcelable if available
            sendOtpModel?.let { model ->
                viewModel.setInitialOtpTransactionId(model.transactionId?.toString() ?: "", model.resendTime ?: 60)
            } ?: run {
                // If no parcelable provided, request an OTP
                val userName = ProfileData.getInstance().user.userName
                // The user name is read from the profile singleton at the moment the code is
                // requested.
                viewModel.onEvent(OtpEvent.OnResendClick(userName))
            }
        }

        // Runs after the arguments are read so the validity time comes from sendOtpModel
        setupViews()

        // The empty onBackPressed, together with the two cancel flags below, means the dialog
        // closes only through a side effect, such as Dismiss after Cancel or OtpVerified.
        return object : AlertDialog(requireContext()) {
            override fun onBackPressed() {
                // Prevent closing on back press
            }
        }.apply {
            setView(binding.root)

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // setPadding takes pixels, so the inset is 40 px on each side whatever the screen
                // density.
                decorView.setPadding(40, 0, 40, 0)
            }

            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun setupViews() {
        // Seconds, defaulting to 300. Integer division truncates: 300 gives 5 minutes, while 90
        // gives 1.
        val resendTime = sendOtpModel?.validateTime ?: 300

        val minutes = resendTime / 60
        binding.tvTitle.text = getString(R.string.otp_dialog_redeem_customer_credit_verification)
        binding.tvMessage.text = getString(R.string.otp_dialog_otp_sent_to_customer_email)
        binding.tvNote.text = getString(R.string.otp_dialog_the_otp_valid_for_5_min, minutes)
    }

    private fun setupOtpInputs() {
        otpEditTexts = listOf(
            binding.etOtp1,
            binding.etOtp2,
            binding.etOtp3,
            binding.etOtp4
        )

        // Each listener captures its own index, which decides where focus moves forward or back.
        otpEditTexts.forEachIndexed { index, editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Move to the next input once a digit is entered
                    if (s?.length == 1 && index < otpEditTexts.size - 1) {
                        // Focus advances only when a field holds exactly one character; the last
                        // field has no next field and keeps focus.
                        otpEditTexts[index + 1].requestFocus()
                    }
                    // Runs on every change, including clears, so the view model always holds the
                    // current combined code.
                    updateOtpValue()
                }
            })

            // Handle backspace
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    // Backspace in an empty field clears the previous field and moves focus there;
                    // returning true consumes the key. In a non-empty field the listener returns
                    // false and normal deletion happens.
                    if (editText.text.isEmpty() && index > 0) {
                        val prevEditText = otpEditTexts[index - 1]
                        prevEditText.requestFocus()
                        prevEditText.text.clear()
                        updateOtpValue()
                        return@setOnKeyListener true
                    }
                }
                false
            }

            // Move cursor to the end on focus
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Placing the cursor after the existing digit keeps the next keystroke from
                    // landing in front of it.
                    editText.setSelection(editText.text.length)
                }
            }
        }

        // Focus first input
        otpEditTexts.firstOrNull()?.requestFocus()
    }

    private fun updateOtpValue() {
        // Empty fields add nothing: fields of "1", "", "3" and "4" give "134", which has length 3
        // and is not submitted.
        val otp = otpEditTexts.joinToString("") { it.text.toString() }
        viewModel.onEvent(OtpEvent.OnOtpChanged(otp))

        // Auto-submit if OTP is complete
        if (otp.length == 4 && otp.all { it.isDigit() }) {
            val userName = ProfileData.getInstance().user.userName
            // Submits again each time an edit leaves four digits in place, for example after one
            // digit is replaced.
            viewModel.onEvent(OtpEvent.OnVerifyClick(userName))
        }
    }

    private fun setupClickListeners() {
        // Read once here, so every later Resend or Verify click sends this same user name.
        val userName = ProfileData.getInstance().user.userName
        binding.btnCancel.setOnClickListener {
            viewModel.onEvent(OtpEvent.OnCancelClick)
        }

        binding.btnResend.setOnClickListener {
            viewModel.onEvent(OtpEvent.OnResendClick(userName))
        }

        binding.btnVerify.setOnClickListener {
            viewModel.onEvent(OtpEvent.OnVerifyClick(userName))
        }
    }

    private fun observeState() {
        // Collection runs only while the fragment is at least STARTED and restarts on return. The
        // two child launches let state and side effects be collected at the same time.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { state ->
                        updateUi(state)
                    }
                }
                launch {
                    viewModel.sideEffect.collect { effect ->
                        handleSideEffect(effect)
                    }
                }
            }
        }
    }

    private fun updateUi(state: OtpUiState) {
        binding.progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // Enable/disable buttons
        binding.btnVerify.isEnabled = !state.isLoading
        // Resend needs both the view model's flag and no request in flight; its colour below
        // follows the same condition.
        binding.btnResend.isEnabled = state.isResendEnabled && !state.isLoading
        binding.btnCancel.isEnabled = !state.isLoading

        if (state.resendCooldownSeconds > 0)
            // With a cooldown of 42 this shows the resend label followed by " (42s)".
            binding.btnResend.setText("${requireContext().getString(R.string.otp_dialog_resend_otp)} (${state.resendCooldownSeconds}s)")
        else
            binding.btnResend.setText(requireContext().getString(R.string.otp_dialog_resend_otp))

        val resendColor = if (state.isResendEnabled && !state.isLoading) ContextCompat.getColor(binding.root.context, R.color.colorPrimary) else ContextCompat.getColor(binding.root.context, R.color.country_txt)
        binding.btnResend.setTextColor(resendColor)

        // Show error message
        binding.tvError.visibility = if (state.errorMessage != null) View.VISIBLE else View.GONE
        // errorMessage is a string resource id, formatted with errorMessageArg when one is
        // present.
        state.errorMessage?.let { messageResId ->
            binding.tvError.text = if (state.errorMessageArg != null) {
                requireContext().getString(messageResId, state.errorMessageArg)
            } else {
                requireContext().getString(messageResId)
            }
        }

        otpEditTexts.forEach {
            it.isEnabled = !state.isLoading
        }

        // Clear OTP inputs if there's an error
        if (state.errorMessage != null) {
            // Clearing non-empty fields runs their watchers, which send shorter codes to the view
            // model and do not submit; every state that still carries an error clears the fields
            // again.
            clearOtpInputs()
        }
    }

    private fun handleSideEffect(effect: OtpSideEffect) {
        when (effect) {
            is OtpSideEffect.OtpVerified -> {
                // The callback runs before dismiss, while the fragment is still attached.
                onOtpVerified?.invoke(effect.transactionId)
                dismiss()
            }
            is OtpSideEffect.Dismiss -> {
                onDismissed?.invoke()
                dismiss()
            }
            is OtpSideEffect.ShowSuccess -> {
                // effect.message is a string resource id, resolved here before the toast is shown.
                CommonMethod.showToast(requireContext(), requireContext().getString(effect.message))
            }
            is OtpSideEffect.ShowError -> {
                CommonMethod.showToast(requireContext(), requireContext().getString(effect.message))
            }
        }
    }

    private fun clearOtpInputs() {
        otpEditTexts.forEach { it.text.clear() }
        // Focus returns to the first field so the next code can be typed from the start.
        otpEditTexts.firstOrNull()?.requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }
}
