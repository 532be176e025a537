/*
 * Shows a non-cancelable dialog that lists the reservations of one selected cell, and drives its
 * sub-dialogs (PIN-protected delete, reservation info, reminder email, share) from a
 * TimeReservationViewModel scoped to the activity. cellUiState is collected twice: once for the
 * header, the add button and the sub-dialogs, and once, filtered for duplicates, to fill the list
 * adapter. One-shot actions arrive on cellEffectFlow and go to handleCellEffect. Row actions and
 * sub-dialog results go back to the view model as calls. Each sub-dialog's dismissal clears its
 * state field only when the activity is not changing configuration, so after a rotation the state
 * still holds it and manageSubDialogs reopens it.
 */
package com.valvovo.feature.home.presentation.timereservation

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.norvenex.DTOs.CellReservedTimeDTO
import com.norvenex.dialog.ShareDialog1
import com.norvenex.job.SendInvoiceEmailNew
import com.norvenex.models.OpenBillReceipt
import com.norvenex.payment.EmailController
import com.norvenex.printers.PrintReceipt
import com.norvenex.util.CommonMethod
import com.norvenex.util.Constant
import com.norvenex.util.Utility
import com.valvovo.feature.home.presentation.reservedinformation.ReservedInformationDialogFragment
import com.valvovo.feature.pinvalidation.presentation.PinValidationDialog

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import dranetia.NCPOS.R

class CellTimeReservationDialog : DialogFragment() {

    companion object {
        const val TAG = "CellTimeReservationDialog"
    }

    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so every fragment of the same
     * activity sees the same instance, and it survives configuration changes.
     */
    private lateinit var timeReservationViewModel: TimeReservationViewModel

    /**
     * References to sub-dialogs opened by this fragment. manageSubDialogs uses them to avoid
     * opening a second copy while one is showing, and onDestroyView uses them to close what is
     * still open.
     */
    private var pinValidationDialog: PinValidationDialog? = null
    private var reservedInformationDialog: ReservedInformationDialogFragment? = null
    private var emailDialog: AlertDialog? = null
    private var shareDialog: ShareDialog1? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window feature is requested before the inflated view becomes the dialog's content.
        // The transparent background lets the layout draw its own shape. Back press and outside
        // touches do not close the dialog; closing goes through the view model.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
        return inflater.inflate(
            R.layout.cell_time_reservation_dialog_layout,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        timeReservationViewModel = ViewModelProvider(requireActivity()).get(TimeReservationViewModel::class.java)

        val addBtn = view.findViewById<Button>(R.id.add_btn)
        val cellDateTv = view.findViewById<TextView>(R.id.cell_date)
        val closeIv = view.findViewById<ImageView>(R.id.cell_close)
        val reserveRv = view.findViewById<RecyclerView>(R.id.reserved_time_recyclerview)

        reserveRv.layoutManager = LinearLayoutManager(requireContext())

        // The three collectors run only while the view is at least STARTED. They are cancelled on
        // stop and started again on the next start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Runs on every emission but does nothing unless the state is visible and has
                    // a cell. It refreshes the formatted date and the add button, then lets
                    // manageSubDialogs match the open sub-dialogs to the state.
                    timeReservationViewModel.cellUiState.collect { uiState ->
                        if (uiState.isVisible && uiState.cell != null) {
                            cellDateTv.text = Utility.formatDate("yyyy-MM-dd", uiState.dateToFormat, uiState.selectedDate)

                            addBtn.visibility = if (uiState.saveEnable) View.VISIBLE else View.GONE

                            manageSubDialogs(uiState)
                        }
                    }
                }

                launch {
                    // The comparator drops an emission when both reservedTimes and
                    // expandedInvoiceNumber equal the previous ones. Typing in the reminder email,
                    // for example, changes only reminderEmailTyped, so the list is not rebound on
                    // each key.
                    timeReservationViewModel.cellUiState
                        .distinctUntilChanged { old, new ->
                            old.reservedTimes == new.reservedTimes &&
                                    old.expandedInvoiceNumber == new.expandedInvoiceNumber
                        }
                        .collect { uiState ->
                            if (uiState.isVisible && uiState.cell != null) {
                                // The adapter and its listener are built once, on the first
                                // visible state. Later emissions only push new data into the same
                                // adapter through updateData.
                                if (reserveRv.adapter == null) {
                                    // Each callback only forwards the row's DTO or invoice number
                                    // to the view model. The state change or effect that follows
                                    // is what opens dialogs or starts the edit.
                                    val cellReservedListener = object : CellTimeReservedAdapter.CellTimeReservedListener {
                                        override fun onCellEdit(cellReservedTimeDTO: CellReservedTimeDTO) {
                                            timeReservationViewModel.triggerEditReservation(cellReservedTimeDTO)
                                        }

                                        override fun onCellDelete(cellReservedTimeDTO: CellReservedTimeDTO) {
                                            timeReservationViewModel.onDeleteReservationSelected(cellReservedTimeDTO.invoiceNumber)
                                        }

                                        override fun onCellView(cellReservedTimeDTO: CellReservedTimeDTO) {
                                            timeReservationViewModel.onViewReservationSelected(cellReservedTimeDTO.invoiceNumber)
                                        }

                                        override fun onCellShare(cellReservedTimeDTO: CellReservedTimeDTO) {
                                            timeReservationViewModel.onShareReceiptRequested(cellReservedTimeDTO.invoiceNumber)
                                        }

                                        override fun onCellReminder(cellReservedTimeDTO: CellReservedTimeDTO) {
                                            timeReservationViewModel.openEmailDialog(cellReservedTimeDTO)
                                        }

                                        override fun onCellPrint(cellReservedTimeDTO: CellReservedTimeDTO) {
                                            timeReservationViewModel.onPrintReceiptRequested(cellReservedTimeDTO.invoiceNumber)
                                        }

                                        override fun onCellOptionsToggled(invoiceNumber: String?) {
                                            timeReservationViewModel.setExpandedInvoiceNumber(invoiceNumber)
                                        }
                                    }
                                    val cellAdapter = CellTimeReservedAdapter(
                                        requireContext(),
                                        uiState.reservedTimes,
                                        uiState.expandedInvoiceNumber,
                                        cellReservedListener
                                    )
                                    reserveRv.adapter = cellAdapter
                                } else {
                                    (reserveRv.adapter as CellTimeReservedAdapter).updateData(
                                        uiState.reservedTimes,
                                        uiState.expandedInvoiceNumber
                                    )
                                }
                            }
                        }
                }

                launch {
                    timeReservationViewModel.cellEffectFlow.collect { effect ->
                        handleCellEffect(effect)
                    }
                }
            }
        }

        // The state is read before setCellDialogData(null, null) so the cell is still at hand
        // afterwards. The picker call is posted to the main looper, so it runs after this click
        // handler has returned.
        addBtn.setOnClickListener {
            val currentCellDialogData = timeReservationViewModel.cellUiState.value
            timeReservationViewModel.setCellDialogData(null, null)
            Handler(Looper.getMainLooper()).post {
                when (currentCellDialogData.cell) {
                    null -> {
                        /* no-op */
                    }

                    else -> timeReservationViewModel.setTimePickerCell(currentCellDialogData.cell!!)
                }
            }
        }

        // No direct dismiss here: closing relies on whatever observes the cleared cell data.
        closeIv.setOnClickListener {
            timeReservationViewModel.setCellDialogData(null, null)
        }
    }

    /**
     * The same rule holds for all four sub-dialogs. A non-null state field with no showing dialog
     * opens one. A null field closes the dialog and drops the reference. A non-null field while
     * the dialog is showing does nothing, so repeated emissions never stack copies.
     */
    private fun manageSubDialogs(uiState: CellTimeReservationUiState) {
        if (uiState.deleteReceipt != null && (pinValidationDialog == null || !pinValidationDialog!!.isVisible)) {
            executeReservationDeletion(uiState.deleteReceipt)
        } else if (uiState.deleteReceipt == null) {
            pinValidationDialog?.dismiss()
            pinValidationDialog = null
        }

        // This one is found by its tag in childFragmentManager instead of by the field. A copy
        // restored by the fragment manager after recreation is therefore found and not opened
        // twice.
        if (uiState.reservedInfoReceipt != null && childFragmentManager.findFragmentByTag("ReservedInformationDialogFragment") == null) {
            openReservedInformationDialog(uiState.reservedInfoReceipt)
        } else if (uiState.reservedInfoReceipt == null) {
            (childFragmentManager.findFragmentByTag("ReservedInformationDialogFragment") as? DialogFragment)?.dismissAllowingStateLoss()
        }

        // The typed address from the state is passed along, so a dialog reopened after a rotation
        // shows what was already entered.
        if (uiState.reminderEmailDTO != null && (emailDialog == null || !emailDialog?.isShowing!!)) {
            openSendEmailDialog(uiState.reminderEmailDTO, uiState.reminderEmailTyped)
        } else if (uiState.reminderEmailDTO == null) {
            emailDialog?.dismiss()
            emailDialog = null
        }

        if (uiState.shareReceipt != null && (shareDialog == null || !shareDialog!!.isShowing)) {
            executeShareReceipt(uiState.shareReceipt)
        } else if (uiState.shareReceipt == null) {
            shareDialog?.dismiss()
            shareDialog = null
        }
    }

    /**
     * Handles one-shot effects that must not repeat when state is collected again.
     */
    private fun handleCellEffect(effect: CellTimeReservationEffect) {
        when (effect) {
            is CellTimeReservationEffect.EditReservation -> {
                // If the parent is not a TimeReservationDialog, the edit call is skipped, but the
                // cell data is still cleared. The bill type is passed as "CO" along with the DTO's
                // identifiers.
                val purchaseFragment = parentFragment as? TimeReservationDialog
                purchaseFragment?.listener?.edit(
                    effect.dto.invoiceNumber,
                    "CO",
                    effect.dto.unique_no,
                    effect.dto.receiptName,
                    effect.dto.appKey
                )
                timeReservationViewModel.setCellDialogData(null, null)
                purchaseFragment?.dismiss()
            }

            is CellTimeReservationEffect.PrintReceiptEffect -> {
                executePrintReceipt(effect.receipt)
            }

            is CellTimeReservationEffect.ShowError -> {
                // context may be null here; it is passed on to CommonMethod.showToast as it is.
                CommonMethod.showToast(context, effect.messageResId)
            }

            CellTimeReservationEffect.SendEmail -> {
                EmailController.sendEmails(requireContext())
            }
        }
    }

    /**
     * Closes any sub-dialogs still open so their windows do not outlive this view. The fields are
     * not reset here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        reservedInformationDialog?.dismissAllowingStateLoss()
        pinValidationDialog?.dismissAllowingStateLoss()
        emailDialog?.dismiss()
        shareDialog?.dismiss()
    }

    /**
     * Only a real dismissal clears the cell data. During a configuration change the data is kept,
     * so the dialog is shown again after recreation. Checking activity for null first keeps
     * requireActivity from throwing.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (activity != null && !requireActivity().isChangingConfigurations) {
            timeReservationViewModel.setCellDialogData(null, null)
        }
    }

    /**
     * Builds the confirmation PIN dialog with the cancel-order texts and the arguments shown. A
     * valid PIN asks the parent's listener to delete the receipt. Any result, valid or not, and
     * closing the dialog all clear the delete request, unless the activity is changing
     * configuration.
     */
    private fun executeReservationDeletion(selectedReceipt: OpenBillReceipt) {
        pinValidationDialog = PinValidationDialog.newInstance(
            getString(R.string.time_reservation_order_cancel_title),
            getString(R.string.time_reservation_order_cancel_body_new),
            getString(R.string.time_reservation_delete),
            getString(R.string.time_reservation_cancel),
            true,
            "3011"
        )
        pinValidationDialog?.pinValidationListener = (object : PinValidationDialog.PinValidationListener {
            override fun onPinValidationSuccess(pin: String, isValid: Boolean) {
                if (isValid) {
                    val purchaseFragment = parentFragment as? TimeReservationDialog
                    purchaseFragment?.listener?.delete(selectedReceipt)
                }
                if (activity != null && !requireActivity().isChangingConfigurations) {
                    timeReservationViewModel.clearDeleteReservationRequest()
                }
            }

            override fun onPinValidationClosed() {
                if (activity != null && !requireActivity().isChangingConfigurations) {
                    timeReservationViewModel.clearDeleteReservationRequest()
                }
            }
        })
        pinValidationDialog?.show(childFragmentManager, "PinValidationDialogFragment")
    }

    /**
     * When the info dialog closes, the info request is cleared. If saving is enabled in the
     * current state, the whole cell dialog is closed too. Both steps are skipped while the
     * activity is changing configuration.
     */
    private fun openReservedInformationDialog(receipt: OpenBillReceipt) {
        reservedInformationDialog = ReservedInformationDialogFragment.newInstance(receipt,
            object : ReservedInformationDialogFragment.ReservedInformationListener {
                override fun onDismiss() {
                    if (activity != null && !requireActivity().isChangingConfigurations) {
                        timeReservationViewModel.clearReservedInformation()
                    }
                    val savedEnable = timeReservationViewModel.cellUiState.value.saveEnable
                    if (savedEnable && activity != null && !requireActivity().isChangingConfigurations) {
                        timeReservationViewModel.setCellDialogData(null, null)
                    }
                }
            }
        )
        reservedInformationDialog?.show(childFragmentManager, "ReservedInformationDialogFragment")
    }

    /**
     * Returns early without a context or when the fragment is not attached. "CO" bills get
     * printing type 5 and all others get 3. The currency comes from the view model with a fixed
     * value of 1.0, and the receipt is printed as a hard copy.
     */
    private fun executePrintReceipt(r: OpenBillReceipt) {
        val context = context ?: return
        if (!isAdded) {
            return
        }
        if (r.billType == "CO") {
            r.receiptPrintingType = 5
        } else {
            r.receiptPrintingType = 3
        }
        val printReceipt = PrintReceipt(context, r, Constant.RECEIPT_HARD_COPY)
        printReceipt.setAlternativeCurrency(timeReservationViewModel.getCurrency())
        printReceipt.setAlternativeValue(1.0)
        printReceipt.printReceipt(true)
    }

    /**
     * Sharing always uses printing type 5. The dismiss listener drops the reference first, then
     * clears the share request through the share dialog's own activity, unless that activity is
     * changing configuration.
     */
    private fun executeShareReceipt(receipt: OpenBillReceipt) {
        val context = context ?: return
        if (!isAdded) {
            return
        }
        receipt.receiptPrintingType = 5
        val dialog = ShareDialog1(context, receipt, SendInvoiceEmailNew.HOLD_INVOICE_REPORT_TYPE_TO_SHARE,
            null)
        dialog.setOnDismissListener {
            shareDialog = null
            if (dialog.activity != null && !dialog.activity!!.isChangingConfigurations) {
                timeReservationViewModel.clearShareReceipt()
            }
        }
        dialog.show()
        shareDialog = dialog
    }

    /**
     * Reuses a generic input layout: the password wrapper and field are hidden, and the email
     * field is shown with email input type. A pre-filled address, such as one typed before a
     * rotation, is placed with the cursor at its end and checked at once.
     */
    private fun openSendEmailDialog(dto: CellReservedTimeDTO, emailAddress: String) {
        val context = context ?: return
        if (!isAdded) {
            return
        }
        val builder = AlertDialog.Builder(context)
        val dialogView = layoutInflater.inflate(R.layout.user_input_dialog_edittext, null)
        builder.setView(dialogView)
        builder.setTitle(R.string.time_reservation_send_receipt)

        val passwordLayout = dialogView.findViewById<TextInputLayout>(R.id.password_wrapper_dialog)
        passwordLayout.visibility = View.GONE

        val passwordEt = dialogView.findViewById<EditText>(R.id.user_input_dialog)
        passwordEt.visibility = View.GONE

        val emailTil = dialogView.findViewById<TextInputLayout>(R.id.user_text_input_wrapper)
        emailTil.isErrorEnabled = true

        val emailEt = dialogView.findViewById<EditText>(R.id.user_text_input_dialog)
        emailEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        emailEt.visibility = View.VISIBLE
        emailEt.hint = getString(R.string.time_reservation_pro_Email)
        emailEt.requestFocus()

        // Forces the soft keyboard to show so the focused email field can be typed into right
        // away.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        if (emailAddress.isNotEmpty()) {
            emailEt.setText(emailAddress)
            emailEt.setSelection(emailAddress.length)
            if (!Utility.validateEmail(emailAddress.trim())) {
                emailTil.error =
                    getString(R.string.time_reservation_invaild_email)
            }
        }

        emailEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // An error is shown only for non-empty trimmed input that fails Utility.validateEmail;
            // otherwise the error is cleared.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val emailAddress = s.toString().trim()
                if (emailAddress.isNotEmpty() && !Utility.validateEmail(emailAddress)) {
                    emailTil.error =
                        getString(R.string.time_reservation_invaild_email)
                } else {
                    emailTil.error = ""
                }
            }

            // The untrimmed text goes to the view model on each change, so reminderEmailTyped
            // always matches the field.
            override fun afterTextChanged(s: Editable) {
                val emailAddress = s.toString()
                timeReservationViewModel.updateReminderEmailText(emailAddress)
            }
        })

        // Validation and sending are left to the view model. After the click, AlertDialog
        // dismisses itself, which runs the dismiss listener below.
        builder.setPositiveButton(
            R.string.time_reservation_send_receipt
        ) { _, _ ->
            timeReservationViewModel.validateEmail()
        }

        builder.setNegativeButton(R.string.time_reservation_cancel) { di, _ -> di.dismiss() }

        val dialog = builder.create()
        // The reference is cleared before closeEmailDialog, so if the state is still set later,
        // manageSubDialogs sees no showing dialog and can open a new one.
        dialog.setOnDismissListener {
            emailDialog = null
            if (activity != null && !requireActivity().isChangingConfigurations) {
                timeReservationViewModel.closeEmailDialog()
            }
        }
        dialog.show()
        // Stored only after show(), so the reference always points to a dialog that has been
        // shown.
        emailDialog = dialog
    }

}
