/*
 * Shows a full-screen, non-cancelable reservation grid in an ExcelPanel, driven by an
 * activity-scoped TimeReservationViewModel. Taps on cells, search, the date picker and save are
 * passed to the view model. Several coroutines collect its flows to update the header, the grid
 * adapter and the save button layout, and to show or dismiss child dialogs so they match state.
 * One-off effects show toasts, change the panel's scrollbar or, after a successful save, call the
 * listener and dismiss. newInstance must set the receipt, mode and listener before onCreate, which
 * passes the first two to the view model.
 */
package com.valvovo.feature.home.presentation.timereservation

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider

import cn.zhouchaoyuan.excelpanel.ExcelPanel

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvenex.DTOs.COTimeDTO
import com.norvenex.adapter.BookingCell
import com.norvenex.dialog.CalenderDialog
import com.norvenex.models.OpenBillReceipt
import com.norvenex.observers.HoldSyncObserver
import com.norvenex.util.Utility
import com.valvovo.core.util.BaseDialogFragment
import com.valvovo.feature.home.presentation.home.HomeViewModel

import java.util.Date

import kotlinx.coroutines.launch

import dranetia.NCPOS.R

/**
 * Acts as a HoldSyncCallBack so hold-sync notifications reach the view model while the view
 * exists.
 */
class TimeReservationDialog : BaseDialogFragment(), HoldSyncObserver.HoldSyncCallBack {

    private lateinit var mContext: Context
    /**
     * Assigned only when the attached context is an Activity; onDestroyView and both dismiss
     * listeners read it, so the host must be an Activity.
     */
    private lateinit var mActivity: Activity
    private lateinit var timeReservationViewModel: TimeReservationViewModel
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var excelPanel: ExcelPanel
    private lateinit var txtClose: ImageView
    private lateinit var txtTitle: TextView
    private lateinit var txtDate: TextView
    private lateinit var txtDatePick: ImageView
    private lateinit var saveButton: Button
    private lateinit var searchImageView: ImageView
    private lateinit var progress: ProgressBar
    /**
     * Mode passed to initData; stays 0 unless newInstance sets it, typically to FOR_VIEW_ONLY or
     * FOR_SAVE_ONLY.
     */
    private var saveOrView: Int = 0
    private var openBillReceipt: OpenBillReceipt? = null
    private lateinit var adapter: TimeReservationAdapter

    /**
     * Kept so manageSubDialogs can tell whether a dialog is already on screen; each one's dismiss
     * listener sets it back to null.
     */
    private var saveConfirmDialog: AlertDialog? = null
    private var calendarDialog: CalenderDialog? = null

    /**
     * Public so newInstance can set it; null means save success and close still dismiss but nobody
     * is notified.
     */
    var listener: TimeReservationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        if (context is Activity) mActivity = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme)
        // Back presses and outside taps do not close the dialog, so it only closes from the close
        // icon or after a successful save.
        isCancelable = false
        // Both view models are scoped to the activity, not this fragment, so their state survives
        // recreation of the dialog on configuration changes.
        timeReservationViewModel = ViewModelProvider(requireActivity())[TimeReservationViewModel::class.java]
        homeViewModel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
        // A missing receipt is replaced by an empty OpenBillReceipt, so initData never receives
        // null.
        timeReservationViewModel.initData(openBillReceipt ?: OpenBillReceipt(), saveOrView)
    }

    override fun onStart() {
        super.onStart()
        // The window is only available once the dialog exists, so full-screen sizing and the
        // background color are applied here and not in onCreate.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.tra_black)))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setupStatusBar()
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.time_reservation_dialog_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: views and the adapter must exist before the collectors in setupObservers
        // touch them.
        loadResource(view)
        setupObservers()
        setupListeners()
        // Paired with unRegisterListener in onDestroyView so the observer never calls back into a
        // destroyed view.
        HoldSyncObserver.getHoldSyncObserver().registerListener(this)
    }

    private fun loadResource(view: View) {
        progress = view.findViewById(R.id.progress)
        excelPanel = view.findViewById(R.id.content_container)
        txtClose = view.findViewById(R.id.txt_close)
        txtTitle = view.findViewById(R.id.txt_title)
        txtDate = view.findViewById(R.id.txt_date)
        txtDatePick = view.findViewById(R.id.txt_date_pick)
        saveButton = view.findViewById(R.id.save)
        searchImageView = view.findViewById(R.id.search)

        // Without a current state, setup stops here, before the title, save button and adapter are
        // configured.
        val currentState = timeReservationViewModel.uiState.value ?: return
        txtTitle.setText(if (currentState.viewOnly) R.string.time_reservation_view_reservation else R.string.time_reservation_create_reservation)
        updateSaveButtonLayout(currentState.saveEnable)

        adapter = TimeReservationAdapter(
            mContext,
            mActivity,
            object : TimeReservationAdapter.TimeReservationListener {
                override fun onCellClicked(cell: BookingCell) {
                    timeReservationViewModel.onCellClicked(cell)
                }
                override fun calculateTimeReservedPercentage(startHour: String, date: String, empID: String): Int {
                    return timeReservationViewModel.calculateTimeReservedPercentage(startHour, date, empID)
                }
            },
            currentState.openBillReceipt ?: openBillReceipt,
            false,
            false,
            currentState.selectedDate
        )
        adapter.setCellSelected(currentState.cellSelected)
        // The adapter's selected date is only overridden when the state has a non-empty one.
        if (currentState.selectedDate.isNotEmpty()) adapter.setSelectedDate(currentState.selectedDate)
        adapter.setEmployeeID(currentState.confirmedEmpId)
        excelPanel.setAdapter(adapter)
    }

    private fun setupObservers() {
        val viewLifecycleOwner = viewLifecycleOwner
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors run only while the view is at least STARTED; they are cancelled on stop
            // and relaunched on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    timeReservationViewModel.timePickUiState.collect { state ->
                        if (state.isVisible) {
                            // The tag lookup stops repeated emissions from stacking several copies
                            // of the same child dialog.
                            if (childFragmentManager.findFragmentByTag("ReservationTimePickDialog") == null) {
                                // Without a target cell, the time-pick dialog is not opened even
                                // when isVisible is true.
                                state.cell ?: return@collect
                                ReservationTimePickDialog().show(childFragmentManager, "ReservationTimePickDialog")
                            }
                        } else {
                            (childFragmentManager.findFragmentByTag("ReservationTimePickDialog") as? DialogFragment)?.dismissAllowingStateLoss()
                        }
                    }
                }
                launch {
                    timeReservationViewModel.employeeUiState.collect { state ->
                        if (state.isVisible) {
                            if (childFragmentManager.findFragmentByTag("EmployeeBottomSheetDialog") == null) {
                                EmployeeBottomSheetDialog().show(childFragmentManager, "EmployeeBottomSheetDialog")
                            }
                        } else {
                            (childFragmentManager.findFragmentByTag("EmployeeBottomSheetDialog") as? BottomSheetDialogFragment)?.dismissAllowingStateLoss()
                        }
                    }
                }
                launch {
                    // Header-level collector: progress, date text, title, save button layout and
                    // the two AlertDialog-style sub-dialogs follow every emission.
                    timeReservationViewModel.uiState.collect { state ->
                        progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                        txtDate.text = state.selectedDate
                        txtTitle.setText(if (state.viewOnly) R.string.time_reservation_view_reservation else R.string.time_reservation_create_reservation)
                        
                        updateSaveButtonLayout(state.saveEnable)
                        manageSubDialogs(state)
                    }
                }

                launch {
                    // Separate collector for grid data; it skips emissions that are still loading
                    // or have no cells, so the grid keeps its last content meanwhile.
                    timeReservationViewModel.uiState.collect { state ->
                        if (!state.isLoading && state.cells.isNotEmpty()) {
                            adapter.setOpenBillReceipt(state.openBillReceipt)
                            adapter.setSelectedDate(state.selectedDate)
                            adapter.setCellSelected(state.cellSelected)
                            adapter.setEmployeeID(state.confirmedEmpId)

                            // A non-empty selected employee list takes priority over the full list
                            // as the grid's columns.
                            val empList = if (state.selectedEmployeeList.isEmpty()) state.employeeList else state.selectedEmployeeList
                            
                            // Employee column layout changed: re-attach the adapter before loading data
                            if (adapter.hasOneEmployee != state.hasOneEmployee || adapter.hasTwoEmployee != state.hasTwoEmployee) {
                                adapter.setHasEmployee(state.hasOneEmployee, state.hasTwoEmployee)
                                adapter.setCellSelected(state.cellSelected)
                                // Setting the adapter again makes the panel rebuild its layout for
                                // the new column configuration, and only then is data loaded.
                                // Plain notifyDataSetChanged is enough when the column flags are
                                // unchanged.
                                excelPanel.setAdapter(adapter)
                                adapter.setAllData(state.hourList, empList, state.cells)
                            } else {
                                adapter.setHasEmployee(state.hasOneEmployee, state.hasTwoEmployee)
                                adapter.setAllData(state.hourList, empList, state.cells)
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                launch {
                    timeReservationViewModel.cellUiState.collect { state ->
                        if (state.isVisible) {
                            if (childFragmentManager.findFragmentByTag("CellTimeReservationDialog") == null) {
                                CellTimeReservationDialog().show(childFragmentManager, "CellTimeReservationDialog")
                            }
                        } else {
                            (childFragmentManager.findFragmentByTag("CellTimeReservationDialog") as? DialogFragment)?.dismissAllowingStateLoss()
                        }
                    }
                }
                launch {
                    timeReservationViewModel.effectFlow.collect { effect ->
                        handleEffect(effect)
                    }
                }
            }
        }
    }

    /**
     * Reconciles the two dialogs with state. A true flag or non-null dates opens the dialog unless
     * one is already showing; otherwise any open dialog is dismissed and its reference cleared.
     */
    private fun manageSubDialogs(state: TimeReservationUiState) {
        // Save Confirmation
        if (state.showSaveConfirmation) {
            if (saveConfirmDialog == null || !saveConfirmDialog!!.isShowing) {
                openSaveConfirmationDialog()
            }
        } else {
            saveConfirmDialog?.dismiss()
            saveConfirmDialog = null
        }

        // Calendar
        if (state.calendarDates != null) {
            if (calendarDialog == null || !calendarDialog!!.isShowing) {
                openCalendarDialog(state.calendarDates)
            }
        } else {
            calendarDialog?.dismiss()
            calendarDialog = null
        }
    }

    /**
     * Requires the panel's parent to be a RelativeLayout; the cast throws otherwise.
     */
    private fun updateSaveButtonLayout(saveEnable: Boolean) {
        val layoutParams = excelPanel.layoutParams as RelativeLayout.LayoutParams
        // With save enabled the panel sits above the save button; with it disabled the button is
        // gone and the panel stretches to the parent's bottom. The opposing rule is removed each
        // time so both are never applied together.
        if (saveEnable) {
            if (saveButton.visibility != View.VISIBLE) saveButton.visibility = View.VISIBLE
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.save)
        } else {
            if (saveButton.visibility != View.GONE) saveButton.visibility = View.GONE
            layoutParams.removeRule(RelativeLayout.ABOVE)
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
        }
        // Assigning the params back makes the panel re-layout with the changed rules.
        excelPanel.layoutParams = layoutParams
    }

    private fun handleEffect(effect: TimeReservationEffect) {
        when (effect) {
            is TimeReservationEffect.ShowToast -> Toast.makeText(mContext, getString(effect.messageResId), Toast.LENGTH_SHORT).show()
            is TimeReservationEffect.SaveSuccess -> {
                val state = timeReservationViewModel.uiState.value
                val openBillReceipt = state?.openBillReceipt
                if (state != null && openBillReceipt != null) {
                    listener?.confirm(state.empId, openBillReceipt.coTimeDTO, state.appointmentDuration, state.bookingHours)
                }
                dismiss()
            }
            is TimeReservationEffect.ScrollToHour -> excelPanel.verticalScrollbarPosition = effect.hourIndex
        }
    }

    private fun setupListeners() {
        txtClose.setOnClickListener {
            // The listener is told before dismiss runs, so it can react while the fragment is
            // still attached.
            listener?.onDismiss()
            dismiss()
        }
        searchImageView.setOnClickListener { timeReservationViewModel.onSearchClicked() }
        txtTitle.setOnClickListener { timeReservationViewModel.onSearchClicked() }
        saveButton.setOnClickListener { timeReservationViewModel.onSaveClicked() }
        txtDatePick.setOnClickListener {
            // Disabled until the calendar's dismiss listener turns it back on, so repeated taps
            // cannot open several calendars.
            txtDatePick.isEnabled = false
            timeReservationViewModel.onDatePickerClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        HoldSyncObserver.getHoldSyncObserver().unRegisterListener(this)
        // During a configuration change the activity-scoped state is kept for the recreated
        // dialog; only a real close resets it.
        if (!mActivity.isChangingConfigurations) {
            timeReservationViewModel.resetData()
        }
        // The AlertDialog and calendar have their own windows, so they are closed along with the
        // view.
        saveConfirmDialog?.dismiss()
        calendarDialog?.dismiss()
    }

    /**
     * The isSuccess flag is not passed on; every update triggers the same view-model refresh.
     */
    override fun onHoldSyncUpdate(isSuccess: Boolean) {
        timeReservationViewModel.onHoldSyncUpdate()
    }

    private fun openSaveConfirmationDialog() {
        saveConfirmDialog = AlertDialog.Builder(mContext)
            .setTitle(R.string.time_reservation_create_reservation)
            .setMessage(R.string.time_reservation_create_reservation_confirm_msg)
            .setPositiveButton(R.string.time_reservation_btn_create) { _, _ -> timeReservationViewModel.onConfirmSave() }
            .setNegativeButton(R.string.time_reservation_cancel) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { 
                // Dismissal by any path, including the negative button or manageSubDialogs, clears
                // the reference. Outside a configuration change it also clears the state flag, so
                // the next state emission does not reopen it.
                saveConfirmDialog = null 
                if (!mActivity.isChangingConfigurations) {
                    timeReservationViewModel.setShowSaveConfirmation(false)
                }
            }
            .create()
        saveConfirmDialog?.show()
    }

    private fun openCalendarDialog(dates: List<Date>) {
        val state = timeReservationViewModel.uiState.value
        // The calendar opens at the currently selected date from state.
        val startDate = state?.selectedDate ?: ""
        
        @Suppress("UNCHECKED_CAST")
        calendarDialog = object : CalenderDialog(mContext, startDate, dates as ArrayList<Date>) {
            override fun onDaySelect(year: Int, month: Int, day: Int) {
                // Builds an unpadded year-month-day string from the callback values before
                // conversion.
                val date = "$year-$month-$day"
                val formattedDate = Utility.convertDateToStandedType(date)
                timeReservationViewModel.updateSelectedDate(formattedDate)
            }
        }
        calendarDialog?.setOnDismissListener {
            calendarDialog = null
            txtDatePick.isEnabled = true
            // The calendar dates are cleared only outside a configuration change, so a recreated
            // dialog reopens the calendar from state.
            if (!mActivity.isChangingConfigurations) {
                timeReservationViewModel.setCalendarDates(null)
            }
        }
        calendarDialog?.show()
    }

    interface TimeReservationListener {
        /**
         * Called from handleEffect on SaveSuccess; onDismiss is called when the close icon is
         * tapped.
         */
        fun confirm(emp: String, co: COTimeDTO, dur: String?, hours: String?)
        fun delete(receipt: OpenBillReceipt)
        fun edit(inv: String?, type: String?, uniq: String?, name: String?, key: String?)
        fun onDismiss()
    }

    companion object {
        const val TAG = "TimeReservationDialogFragment"
        const val FOR_VIEW_ONLY = 1
        const val FOR_SAVE_ONLY = 2

        @JvmStatic
        fun newInstance(openBillReceipt: OpenBillReceipt?, saveOrView: Int, listener: TimeReservationListener?): TimeReservationDialog {
            val fragment = TimeReservationDialog()
            fragment.openBillReceipt = openBillReceipt
            fragment.saveOrView = saveOrView
            fragment.listener = listener
            return fragment
        }
    }
}
