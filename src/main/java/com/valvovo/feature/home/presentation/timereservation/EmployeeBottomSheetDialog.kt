/*
 * Hosts a bottom sheet for picking employees that reads from and writes to the activity-scoped
 * TimeReservationViewModel. That view model is shared with the screen that opens the sheet. On
 * creation the sheet seeds SelectEmployeeAdapter from the current uiState and restores any saved
 * search text. Later selections, removals and query changes go back to the view model, so they
 * survive recreation. Dismissal clears the sheet's visibility and query flags only when the
 * activity is not being recreated.
 */
package com.valvovo.feature.home.presentation.timereservation

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvenex.adapter.Employe

import dranetia.NCPOS.R

class EmployeeBottomSheetDialog : BottomSheetDialogFragment() {

    private lateinit var selectEmployeeAdapter: SelectEmployeeAdapter
    private lateinit var timeReservationViewModel: TimeReservationViewModel

    companion object {
        const val TAG = "EmployeeBottomSheetDialog"
    }

    /**
     * setStyle must run here, before onCreateDialog builds the dialog. A style set later would not
     * reach the dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Apply custom bottom sheet style
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet view exists only once the dialog is shown. Forcing STATE_EXPANDED then opens
        // it at full height rather than the collapsed peek height.
        dialog.setOnShowListener {
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.employee_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to requireActivity gives this sheet the same view model instance as its host.
        // Selection changes are therefore visible there without a result callback.
        timeReservationViewModel = ViewModelProvider(requireActivity())[TimeReservationViewModel::class.java]

        // If either state is still null, setup stops here. The views stay without adapter or
        // listeners until the sheet is created again.
        val currentUiState = timeReservationViewModel.uiState.value ?: return
        val employeeUiState = timeReservationViewModel.employeeUiState.value ?: return

        // Initialize views
        val employeeRecyclerView: RecyclerView? = view.findViewById(R.id.employee_recycler)
        val editSearchLayout: EditText? = view.findViewById(R.id.search)
        val closeSearch: ImageButton? = view.findViewById(R.id.close_search)
        val allEmployeeSwitch: Button? = view.findViewById(R.id.all_employee_switch)

        // Set up "All Employee" button
        allEmployeeSwitch?.setOnClickListener {
            // The view model and the adapter are cleared separately, because the adapter keeps its
            // own selection list.
            timeReservationViewModel.onEmployeeSelected(null) // Clear selection
            selectEmployeeAdapter.clearSelection()
        }

        // Initialize adapter and recycler view
        val allEmployees = currentUiState.employeeList
        // The copy lets the adapter change its selection without mutating the list held in
        // uiState. The view model learns of changes only through the listener below.
        val selectedEmployees = currentUiState.selectedEmployeeList.toMutableList()

        selectEmployeeAdapter = SelectEmployeeAdapter(allEmployees, selectedEmployees, object : SelectEmployeeAdapter.SelectEmployeeListener {
            override fun onEmployeeSelected(selectedEmployee: Employe) {
                timeReservationViewModel.onEmployeeSelected(selectedEmployee)
            }

            override fun onEmployeeRemoved(removedEmployee: Employe) {
                timeReservationViewModel.onEmployeeRemoved(removedEmployee)
            }
        })

        employeeRecyclerView?.layoutManager = LinearLayoutManager(context)
        employeeRecyclerView?.adapter = selectEmployeeAdapter

        // Restore state
        if (employeeUiState.searchQuery.isNotEmpty()) {
            editSearchLayout?.setText(employeeUiState.searchQuery)
            selectEmployeeAdapter.filter.filter(employeeUiState.searchQuery)
        }

        // The tint is applied on any focus change, both gaining and losing focus.
        editSearchLayout?.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            closeSearch?.setColorFilter(Color.argb(100, 0, 88, 176))
        }

        editSearchLayout?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit is stored in the view model so the query can be restored on recreation.
            // An empty query passes null to the filter. Example: deleting the last character of
            // "An" stores "" and filters with null.
            override fun afterTextChanged(s: Editable?) {
                val query = s?.toString() ?: ""
                timeReservationViewModel.updateEmployeeSearchQuery(query)
                if (TextUtils.isEmpty(query)) {
                    selectEmployeeAdapter.filter.filter(null)
                } else {
                    selectEmployeeAdapter.filter.filter(query)
                }
            }
        })

        closeSearch?.setOnClickListener {
            // Clearing the text goes through the TextWatcher above, which resets both the stored
            // query and the filter.
            editSearchLayout?.setText("")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reset selection state unless the activity is being recreated
        val activity = activity
        // During a configuration change the sheet is recreated, so visibility and query are kept
        // for the restore in onViewCreated. A real dismissal hides the sheet and clears the query.
        if (activity != null && !activity.isChangingConfigurations) {
            timeReservationViewModel.setShowEmployeeSelection(false)
            timeReservationViewModel.updateEmployeeSearchQuery("")
        }
    }
}
