/*
 * Shows a full-screen dialog for an open bill receipt where the user picks a reservation type,
 * attaches a customer and moves on to a time reservation dialog. User actions go to
 * EmployeeReservationViewModel, and its uiState flow comes back while the view is started to
 * refresh the bottom bar and customer row and to run the current effect. Each effect opens the
 * customer picker, opens the time reservation dialog, closes this dialog, or does nothing. Both
 * view models are scoped to the activity, so dismiss resets their state before the dialog closes.
 */
package com.valvovo.feature.home.presentation.employeereservation

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norvenex.DTOs.COTimeDTO
import com.norvenex.dialog.DialogSelectCustomer
import com.norvenex.models.Customer1
import com.norvenex.models.OpenBillReceipt
import com.norvenex.util.CustomSpinner
import com.valvovo.core.util.BaseDialogFragment
import com.valvovo.feature.home.presentation.employeereservation.model.EmployeeReservationEffect
import com.valvovo.feature.home.presentation.home.HomeViewModel
import com.valvovo.feature.home.presentation.timereservation.TimeReservationDialog
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.EmployeeReservationDialogBinding

class EmployeeReservationDialog : BaseDialogFragment() {
    /**
     * Set only through newInstance; when it is null, onCreate skips initData and the view model
     * keeps whatever state it already had.
     */
    private var openBillReceipt: OpenBillReceipt? = null

    /**
     * Comes from the activity's ViewModelProvider, so its state outlives this dialog and is
     * cleared in dismiss.
     */
    lateinit var viewModel: EmployeeReservationViewModel
    /**
     * Kept so showSelectCustomerDialog can see whether a picker is already on screen.
     */
    private var selectCustomerDialog: DialogSelectCustomer? = null
    private lateinit var timeReservationDialog: TimeReservationDialog
    /**
     * Receives the delete forwarded from the time reservation dialog; it is null unless given to
     * newInstance.
     */
    private var employeeReservationListener: EmployeeReservationListener? = null
    lateinit var binding: EmployeeReservationDialogBinding
    private lateinit var homeViewModel: HomeViewModel

    /**
     * Created in initView; setupListeners and handleEffect both use it, so initView has to run
     * first.
     */
    private lateinit var reservationSpinner: Spinner

    companion object {
        const val TAG = "EmployeeReservationDialog"

        @JvmStatic
        fun newInstance(
            openBillReceipt: OpenBillReceipt,
            employeeReservationListener: EmployeeReservationListener
        ): EmployeeReservationDialog {
            val fragment = EmployeeReservationDialog()
            fragment.openBillReceipt = openBillReceipt
            fragment.employeeReservationListener = employeeReservationListener
            return fragment
        }
    }

    interface EmployeeReservationListener {
        fun delete(openBillReceipt: OpenBillReceipt)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
        viewModel = ViewModelProvider(requireActivity())[EmployeeReservationViewModel::class.java]
        homeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        openBillReceipt?.let {
            viewModel.initData(it)
        }
    }

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        binding = EmployeeReservationDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Makes the dialog window fill the screen instead of wrapping its content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setupStatusBar()
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep this order: initView creates reservationSpinner, and setupObserver and
        // setupListeners read it.
        initView()
        setupObserver()
        setupListeners()
    }

    private fun initView() {
        reservationSpinner = CustomSpinner(
            binding.categorySpinner.root,
            requireContext(),
            R.color.default_text_color
        ).getSpinner()

        // The list order sets the index passed to onReservationItemSelected: position 0 is the
        // select-type prompt and position 1 is assigning other staff.
        val types = listOf(
            requireContext().getString(R.string.employee_reservation_dialog_select_sa_type),
            requireContext().getString(R.string.employee_reservation_dialog_assign_other_staff)
        )

        val adapter = ArrayAdapter(
            requireContext(),
            R.layout.custom_spinner_item,
            types
        )
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)

        reservationSpinner.adapter = adapter
    }

    private fun setupObserver() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return, and the current state is
            // delivered again, so an effect that was not cleared runs a second time.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    Log.d(TAG, "setupObserver: ${state.effect}")
                    // Hides the bottom bar when the state reports no other staff.
                    binding.bottomLl.isVisible = !state.isOtherStaffListEmpty
                    state.customer?.let { customer ->
                        addCustomer(customer)
                    }
                    // The effect stays in the state until noAction or resetUiState clears it, so
                    // the show methods check for a dialog already on screen before opening
                    // another.
                    handleEffect(state.effect, state.openBillReceipt)
                }
            }
        }
    }

    private fun handleEffect(effect: EmployeeReservationEffect, receipt: OpenBillReceipt?) {
        when (effect) {

            is EmployeeReservationEffect.ShowSelectCustomerDialog -> {
                receipt?.let { showSelectCustomerDialog(it) }
            }

            is EmployeeReservationEffect.ShowTimeReservationDialog -> {
                // Moves the spinner back to the prompt, so a later pick of position 1 counts as a
                // new selection and reaches the view model again.
                reservationSpinner.setSelection(0)
                receipt?.let { showTimeReservationDialog(it) }
            }

            EmployeeReservationEffect.ConfirmTimeReservation -> {
                dismiss()
            }

            EmployeeReservationEffect.NoAction -> Unit
        }
    }

    private fun setupListeners() {
        binding.backBtnIv.setOnClickListener {
            Log.d(TAG, "setupListeners: ER dismiss")
            dismiss()
        }

        binding.addCustomerIv.setOnClickListener {
            viewModel.onAddCustomerClicked()
        }

        reservationSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The position goes straight to the view model, which chooses the next effect;
                    // Android also calls this once when the spinner is first laid out, which
                    // reports position 0.
                    viewModel.onReservationItemSelected(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
    }

    /**
     * Clears the shared reservation state and the home effect so the next opening does not repeat
     * the last effect; every close path in this class, including the callbacks below, goes through
     * here.
     */
    override fun dismiss() {
        viewModel.resetUiState()
        homeViewModel.noAction()
        super.dismiss()
    }

    private fun showSelectCustomerDialog(receipt: OpenBillReceipt) {
        // Returns early so a repeated ShowSelectCustomerDialog effect does not stack a second
        // picker.
        if (selectCustomerDialog?.isShowing == true) return

        selectCustomerDialog =
            object : DialogSelectCustomer(requireContext(), receipt, 0) {
                override fun showPurchaseHistory(customerId: String?) {}

                override fun selectedCustomer(
                    customerId: String,
                    loyaltyPoint: Double,
                    credit: Double
                ) {
                    // Only the customer id is used; the view model puts the customer into uiState,
                    // and the collector then renders it through addCustomer.
                    viewModel.onSelectCustomer(customerId)
                }

                override fun enableCustomerButton() {}

                override fun dismiss() {
                    // Clears the effect before closing so that a restarted collection does not
                    // reopen the picker.
                    viewModel.noAction()
                    super.dismiss()
                }

            }.also { it.show() }
    }

    private fun showTimeReservationDialog(receipt: OpenBillReceipt) {
        // Keeps a single time reservation dialog when the same effect is collected again.
        if (childFragmentManager.findFragmentByTag("TimeReservationDialogFragment") != null) return

        // The dialog receives the view model's getSingletonReceipt value, while the receipt passed
        // to this method is used only for confirmTimeReservation.
        timeReservationDialog = TimeReservationDialog.newInstance(
            viewModel.getSingletonReceipt(),
            2,
            object : TimeReservationDialog.TimeReservationListener {
                override fun confirm(
                    assignEmp: String,
                    coTimeDTO: COTimeDTO,
                    appointmentDuration: String?,
                    bookingHours: String?
                ) {
                    // The view model reports the result through the callback; only true closes
                    // this dialog, and false leaves both dialogs open.
                    viewModel.confirmTimeReservation(
                        assignEmp,
                        coTimeDTO,
                        receipt
                    ) { isConfirmed ->
                        if (isConfirmed) {
                            Log.d(
                                TAG,
                                "confirm: TR dismiss"
                            )
                            dismiss()
                        }
                    }
                }

                override fun edit(
                    lineNumber: String?,
                    type: String?,
                    uniqueNo: String?,
                    receiptName: String?,
                    appKe: String?
                ) {
                    Log.d(TAG, "edit: TR dismiss")
                    // Closes this dialog without calling the listener; the edit arguments are not
                    // used.
                    dismiss()
                }

                override fun delete(openBillReceipt: OpenBillReceipt) {
                    Log.d(
                        TAG,
                        "_dialogProcessingRecipts_ delete called"
                    )
                    // Passes the deleted receipt to the listener given to newInstance and then
                    // closes this dialog.
                    employeeReservationListener?.delete(openBillReceipt)
                    Log.d(TAG, "delete: TR dismiss")
                    dismiss()
                }

                override fun onDismiss() {
                    // Clears the effect so the time reservation dialog is not shown again when the
                    // state is collected again.
                    viewModel.noAction()
                }
            }
        )

        // Uses the same tag that showTimeReservationDialog looks up, which is what stops a
        // duplicate.
        timeReservationDialog.show(childFragmentManager, "TimeReservationDialogFragment")
    }

    fun addCustomer(customer: Customer1) {
        // "COM1" or a blank id means no customer is selected
        val isEmpty = customer.getCustomerId() == "COM1" || customer.getCustomerId().isEmpty()
        binding.addCustomerIv.setImageResource(
            if (isEmpty) R.drawable.bottom_icon_add_customer else R.drawable.bottom_icon_selected_customer
        )
        // Both branches start with a space, and the names are joined by one space: first name
        // "Ann" and last name "Lee" show as " Ann Lee", and an unset customer shows " N/A".
        binding.customerNameTv.text =
            if (isEmpty)
                " N/A"
            else
                " " + customer.getCustomerFirstName() + " " + customer.getCustomerLastName()
    }
}
