/*
 * Shows a modal PIN dialog with four masked single-digit fields and reports the outcome to a
 * listener. onCreate reads the options packed by newInstance. onCreateDialog inflates the binding,
 * creates a main-thread scope, renders the fixed text, wires the input listeners and starts
 * collecting the activity-scoped view model's state. Each text, key, touch or editor event goes to
 * the view model, and each emitted state is drawn back into the fields, focus and error colours,
 * so the fields only mirror what the view model holds. A dismiss state or the negative button ends
 * the dialog through an isDismissed guard that also stops the collector, and onDestroy cancels the
 * scope and drops the binding.
 */
package com.valvovo.feature.pinvalidation.presentation

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.valvovo.core.util.BaseDialogFragment
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.LayoutDialogPinValidationFieldBinding

class PinValidationDialog : BaseDialogFragment() {

    /**
     * Host callbacks: onPinValidationSuccess carries the pin and the view model's validation flag,
     * and onPinValidationClosed reports the negative button.
     */
    interface PinValidationListener {
        fun onPinValidationSuccess(pin: String, isCorrect: Boolean)
        fun onPinValidationClosed()
    }

    companion object {
        private const val ARG_TITLE          = "arg_title"
        private const val ARG_MESSAGE        = "arg_message"
        private const val ARG_BTN_POS        = "arg_btn_pos"
        private const val ARG_BTN_NEG        = "arg_btn_neg"
        private const val ARG_SHOW_NEG_BTN   = "arg_show_neg_btn"
        private const val ARG_MODULE_ACCESS_KEY = "arg_module_access_key"

        const val TAG = "PinValidationDialogFragment"

        /**
         * Packs every option into the fragment arguments so they survive re-creation by the
         * framework, which uses the no-argument constructor; null texts fall back to string
         * resources in setupBaseUI.
         */
        fun newInstance(
            title: String? = null,
            message: String? = null,
            positiveBtn: String? = null,
            negativeBtn: String? = null,
            showNegative: Boolean = true,
            moduleKey:String="3011"
        ): PinValidationDialog {
            return PinValidationDialog().apply {
                arguments = bundleOf(
                    ARG_TITLE        to title,
                    ARG_MESSAGE      to message,
                    ARG_BTN_POS      to positiveBtn,
                    ARG_BTN_NEG      to negativeBtn,
                    ARG_SHOW_NEG_BTN to showNegative,
                    ARG_MODULE_ACCESS_KEY to moduleKey
                )
            }
        }
    }

    /**
     * Not kept in arguments, so after re-creation it is null until the host sets it again; every
     * call below uses ?. and makes no call while it is null.
     */
    var pinValidationListener: PinValidationListener? = null
    private var _binding: LayoutDialogPinValidationFieldBinding? = null
    /**
     * Valid only between onCreateDialog and onDestroy; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private var dialogTitle: String? = null
    private var dialogMessage: String? = null
    private var txtBtnPos: String? = null
    private var txtBtnNeg: String? = null
    private var showNegativeButton: Boolean = true
    private var moduleAccessKey: String="3011"

    /**
     * Shared with the host activity, so its state outlives this dialog; each dismissal path calls
     * resetPinDialog on it.
     */
    val viewModel: PinValidationViewModel by activityViewModels()
    /**
     * Created per dialog in onCreateDialog with a SupervisorJob, so one failing child does not
     * cancel the others; cancelled in onDestroy.
     */
    private var dialogScope: CoroutineScope? = null
    /**
     * Set by both dismissal paths before the listener is called; the collector's takeWhile reads
     * it to stop after dismissal.
     */
    private var isDismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let { args ->
            dialogTitle       = args.getString(ARG_TITLE)
            dialogMessage     = args.getString(ARG_MESSAGE)
            txtBtnPos         = args.getString(ARG_BTN_POS)
            txtBtnNeg         = args.getString(ARG_BTN_NEG)
            showNegativeButton= args.getBoolean(ARG_SHOW_NEG_BTN, true)
            moduleAccessKey   = args.getString(ARG_MODULE_ACCESS_KEY)?:"3011"
        }

        // Only on first creation: after re-creation the activity-scoped view model still holds the
        // state from the earlier check.
        if (savedInstanceState == null) {
            viewModel.checkInitialAccess(moduleAccessKey)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = LayoutDialogPinValidationFieldBinding.inflate(LayoutInflater.from(requireContext()))
        // Main.immediate lets collection and UI updates run without an extra dispatch when already
        // on the main thread.
        dialogScope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())

        // Order matters: the binding must exist before these run, and setupBaseUI renders the
        // current state before observeViewModel starts collecting.
        setupBaseUI()
        initViews()
        setupListeners()
        observeViewModel()

        // Back press and outside touches cannot cancel it, so the dialog ends only through the two
        // notify methods.
        return AlertDialog.Builder(requireContext()).setView(binding.root).setCancelable(false).create().apply {
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * Checks access synchronously through a Hilt entry point rather than the view model, needing
     * only a context and the arguments, so it works before the dialog is created; on success the
     * listener gets an empty pin with isCorrect true.
     */
    fun hasModuleAccess(context: Context): Boolean {

        val moduleKey = arguments?.getString(ARG_MODULE_ACCESS_KEY) ?: "3011"


        val accessGranted = EntryPointAccessors.fromApplication(
            context.applicationContext,
            PinValidationEntryPoint::class.java
        ).validatePinUseCase().checkImmediateAccessSync(moduleKey)

        if (accessGranted) {
            pinValidationListener?.onPinValidationSuccess("", true)
        }

        return accessGranted
    }

    private fun observeViewModel() {
        dialogScope?.launch {
            // States seen while the access check runs are skipped, so the layout is not switched
            // before the result is known; a dismiss state ends the dialog instead of being
            // rendered.
            viewModel.uiState.takeWhile{ !isDismissed }.collect { state ->
                if (state.isCheckingAccess) return@collect
                if (state.shouldDismiss) {
                    notifyResultAndDismiss(state.validatedPin, state.isValidated)
                } else {
                    updateUi(state)
                }
            }
        }
    }

    private fun updateUi(state: PinValidationUiState) {
        updateDialogContent(state)
        updatePinFields(state)
    }

    private fun setupBaseUI() {
        // Reads the current value synchronously so the dialog opens already rendered, before the
        // collector's first emission.
        val state = viewModel.uiState.value

        binding.dialogTitle.text = dialogTitle
        updateUi(state)

        binding.btnPositive.text = txtBtnPos
            ?: getString(R.string.pin_validation_dialog_delete)

        if (showNegativeButton) {
            binding.btnNegative.visibility = android.view.View.VISIBLE
            binding.btnNegative.text = txtBtnNeg
                ?: getString(R.string.pin_validation_dialog_cancel)
            binding.btnNegative.setOnClickListener { notifyCloseAndDismiss() }
        } else {
            binding.btnNegative.visibility = android.view.View.GONE
        }

        // With the PIN layout shown the positive button submits the digits; otherwise it approves
        // without a PIN through approveAdminAccess.
        binding.btnPositive.setOnClickListener {
            if (viewModel.uiState.value.showPinLayout) {
                viewModel.validate()
            } else {
                viewModel.approveAdminAccess()
            }
        }
    }

    private fun updateDialogContent(state: PinValidationUiState) {
        // Use _binding (nullable) so a late call after the binding is cleared does nothing
        val b = _binding ?: return

        // When a PIN is needed, a fixed prompt is appended after a blank line to the caller's
        // message.
        if (state.showPinLayout) {
            b.pinContainer.visibility = android.view.View.VISIBLE
            b.dialogMessage.text = "$dialogMessage\n\n${getString(R.string.pin_validation_dialog_enter_the_pin_supervisor_or_admin)}"
            // Posted with a 100 ms delay so it runs after the current layout pass; it is posted
            // again on every state that shows the layout.
            b.password1?.postDelayed({ showKeyboard(b.password1) }, 100)
        } else {
            b.pinContainer.visibility = android.view.View.GONE
            b.dialogMessage.text = dialogMessage
        }
    }

    private fun updatePinFields(state: PinValidationUiState) {
        val fields = digitFields
        // Nothing to sync while the container is hidden; updateUi calls updateDialogContent first,
        // so this sees the visibility set for the same state.
        if (fields.isEmpty() || binding.pinContainer.visibility == android.view.View.GONE) return

        for (i in fields.indices) {
            val currentText = fields[i].text.toString()
            // getOrNull yields an empty string when the state holds fewer digits than there are
            // fields.
            val newText = state.digits.getOrNull(i) ?: ""
            // Only changed fields are rewritten, because setText fires the TextWatcher and would
            // send the digit back on every render; with digits ["4","","",""] only the first field
            // is written when it differs.
            if (currentText != newText) {
                fields[i].setText(newText)
                fields[i].setSelection(newText.length)
            }
        }

        val focusedIdx = state.focusedDigitIndex
        // Focus follows the view model's index; an index outside 0 to 3, such as -1, leaves focus
        // where it is.
        if (focusedIdx in fields.indices && !fields[focusedIdx].hasFocus()) {
            fields[focusedIdx].requestFocus()
        }

        val defaultTextColor   = ContextCompat.getColor(requireContext(), R.color.dialog_heading_color)
        val activeColor        = ContextCompat.getColor(requireContext(), R.color.blue)
        val errorColor         = ContextCompat.getColor(requireContext(), R.color.red)
        val defaultStrokeColor = ContextCompat.getColor(requireContext(), R.color.bg_separator)

        // Either error paints all four fields red; each message shows only for its own flag, and
        // only a wrong PIN vibrates.
        if (state.showWrongPinError || state.showIncompletePinError) {
            setPinFieldColors(errorColor, errorColor)
            binding.wrongPinTextView.visibility = if (state.showWrongPinError) android.view.View.VISIBLE else android.view.View.GONE
            binding.pinErrorTextView.visibility  = if (state.showIncompletePinError) android.view.View.VISIBLE else android.view.View.GONE
            if (state.showWrongPinError) vibratePhone()
        } else {
            binding.wrongPinTextView.visibility = android.view.View.GONE
            binding.pinErrorTextView.visibility  = android.view.View.GONE
            // Without errors a field is blue when it holds a digit or is focused; e.g. digits
            // ["1","2","",""] with focus 2 colours fields 0 to 2 blue and leaves field 3 in the
            // default colours.
            fields.forEachIndexed { index, field ->
                val hasInput   = state.digits[index].isNotEmpty()
                val isFocused  = index == state.focusedDigitIndex
                val textColor  = if (hasInput || isFocused) activeColor else defaultTextColor
                val strokeColor= if (hasInput || isFocused) activeColor else defaultStrokeColor
                field.setTextColor(textColor)
                field.background?.setColorFilter(strokeColor, android.graphics.PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    /**
     * Built anew on each read from the current binding, so it must not be read after onDestroy.
     */
    private val digitFields: Array<EditText>
        get() = arrayOf(
            binding.password1,
            binding.password2,
            binding.password3,
            binding.password4
        )

    private fun initViews() {
        binding.wrongPassword.visibility = android.view.View.GONE
        // Each field gets its own transformation instance to mask its digit.
        binding.password1.transformationMethod = AsteriskPasswordTransformationMethod2()
        binding.password2.transformationMethod = AsteriskPasswordTransformationMethod2()
        binding.password3.transformationMethod = AsteriskPasswordTransformationMethod2()
        binding.password4.transformationMethod = AsteriskPasswordTransformationMethod2()
    }

    private fun setupListeners() {
        val fields = digitFields
        for (i in fields.indices) {
            fields[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                // Only one-character text is forwarded, so clearing a field to length 0, also by
                // setText in updatePinFields, makes no call here.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val digit = s.toString()
                    if (digit.length == 1) {
                        viewModel.onDigitEntered(i, digit)
                    }
                }
                override fun afterTextChanged(s: Editable) {}
            })

            // Backspace is consumed, so the field never deletes text itself: on an empty field it
            // clears the previous index, on the first field it does nothing, and the text changes
            // only when the new state is rendered. Enter submits like Done below.
            fields[i].setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                    if (fields[i].text.toString().isEmpty()) {
                        if (i > 0) viewModel.onBackspace(i - 1)
                    } else {
                        viewModel.onBackspace(i)
                    }
                    true
                } else if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                    viewModel.validate()
                    true
                } else {
                    false
                }
            }

            // Re-sends the field's current text, which may be empty, for this index; returning
            // false lets the touch continue as usual.
            fields[i].setOnTouchListener { _, _ ->
                viewModel.onDigitEntered(i, fields[i].text.toString())
                false
            }

            fields[i].setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.validate()
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Same colour filter as the per-field colouring in updatePinFields, applied to all four fields
     * at once.
     */
    private fun setPinFieldColors(textColor: Int, colorStateList: Int) {
        digitFields.forEach { field ->
            field.setTextColor(textColor)
            field.background?.setColorFilter(colorStateList, android.graphics.PorterDuff.Mode.SRC_ATOP)
        }
    }

    /**
     * Runs after a delay, so the activity may have gone by then; each check returns quietly
     * instead of throwing.
     */
    private fun showKeyboard(view: android.view.View) {
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE)
                as? android.view.inputmethod.InputMethodManager ?: return
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * A 100 ms pulse, using VibrationEffect from API 26 and the older millisecond call on lower
     * versions.
     */
    private fun vibratePhone() {
        val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE)
                as? Vibrator ?: return
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(100)
        }
    }

    /**
     * Guard, listener, reset, then dismiss; dismissAllowingStateLoss avoids the exception a plain
     * dismiss throws after the host saved its state, and is skipped when the dialog is not added
     * or not showing.
     */
    private fun notifyResultAndDismiss(pin: String, isPinCorrect: Boolean) {
        if (isDismissed) return
        isDismissed = true
        pinValidationListener?.onPinValidationSuccess(pin, isPinCorrect)
        viewModel.resetPinDialog()
        if (isAdded && dialog?.isShowing == true) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Same steps as notifyResultAndDismiss but reports a close; the shared guard keeps a later
     * dismiss state from also reporting a result.
     */
    private fun notifyCloseAndDismiss() {
        if (isDismissed) return
        isDismissed = true
        pinValidationListener?.onPinValidationClosed()
        viewModel.resetPinDialog()
        if (isAdded && dialog?.isShowing == true) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Cancelling the scope stops the collector before the binding is cleared, so no state is
     * rendered into a released binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialogScope?.cancel()
        dialogScope = null
        _binding = null
    }
}
