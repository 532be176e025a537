/*
 * Shows a sales summary report screen whose contents come entirely from SalesSummaryViewModel
 * state. When the view is created, it may trigger an invoice download, starts two collectors for
 * the employee list and the UI state, and requests the employees and a summary for all employees.
 * Each UI state emission drives the progress dialog, the error Snackbar, the report detail view,
 * the filter labels and the print button. The filter button opens a date and employee dialog.
 * Choosing there asks the view model for a new summary, which returns through the same UI state
 * collector.
 */
package com.norvenex.fragments.reports.salesSummary

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.norvenex.adapter.DayEndAdapter
import com.norvenex.dialog.DialogSelectDate
import com.norvenex.dialog.DraneTiaProgressDialog
import com.norvenex.fragments.BaseFragment
import com.norvenex.fragments.modelClass.SharedPref
import com.norvenex.models.CashManagementReport
import com.norvenex.printers.print_string_utils.CashManagementReportPrint
import com.norvenex.util.Constant
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.FragmentSalesSummaryBinding

class SalesSummaryFragment : BaseFragment() {

    private var _binding: FragmentSalesSummaryBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView clears _binding, so use it only
     * while the view exists.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: SalesSummaryViewModel

    private var progressDialog: DraneTiaProgressDialog? = null
    /**
     * Holds the latest list emitted by the view model. It stays empty until the first emission,
     * and the filter dialog offers whatever it holds when opened.
     */
    private var currentEmployees: List<String> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSalesSummaryBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[SalesSummaryViewModel::class.java]
        progressDialog = DraneTiaProgressDialog(requireContext(), "")

        // The download runs only when the stored invoice API flag is set. It repeats on every view
        // creation and uses the all-employees filter.
        if (SharedPref.getInvoiceApiStatus(context)) {
            viewModel.downloadInvoice(
                context,
                dataBase,
                profileData.locationID,
                profileData.appKey,
                ProfileData.getInstance().user.userName,
                Constant.ALL_PROCESSING_FILTER
            )
        }

        // Single collection loop
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view falls below STARTED and relaunched when
            // it is started again, so a stopped view is never updated.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Observe employees
                launch {
                    viewModel.employees.collect { list ->
                        currentEmployees = list
                    }
                }

                // Observe UI state
                launch {
                    viewModel.uiState.collect { state ->

                        handleLoading(state.isLoading)
                        // A Snackbar appears for every emission whose error is non-null, not just
                        // the first.
                        handleError(state.error)
                        handleReport(state.report, state.dayEndAdapter)

                        updateUI(state)
                    }
                }
            }
        }

        // Initial data load
        viewModel.getEmployees(ProfileData.getInstance().user.userName)

        // The first summary covers all employees. Later summaries are requested only through the
        // filter dialog.
        viewModel.getSummary(
            dataBase = dataBase,
            selectedEmployee = Constant.ALL_PROCESSING_FILTER,
            loggedEmployee = ProfileData.getInstance().user.userName
        )

        // Filter button

        binding.imgBtnFilter.setOnClickListener {
            openCalender()
        }

        // Back button
        binding.imgBtnBack.visibility = if (Utility.showBackArrow(requireActivity(), requireContext()))
            View.VISIBLE
        else
            View.GONE

        binding.imgBtnBack.setOnClickListener {
            navigator.removeThisFragment()
        }
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            progressDialog?.show()
        } else {
            progressDialog?.dismiss()
        }
    }

    private fun handleError(error: String?) {
        error?.let {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * A null report leaves whatever the detail view already shows.
     */
    private fun handleReport(report: CashManagementReport?, dayEndAdapter: DayEndAdapter?) {
        report?.let {
            binding.salesSummaryReportDetailView.setData(
                it,
                dayEndAdapter,
                true,
                2
            )
        }
    }

    /**
     * Null text fields leave the current labels untouched rather than blanking them.
     */
    private fun updateUI(state: SalesSummaryUiState) = with(binding) {
        state.dateRangeText?.let { setTextIfChanged(dateRangeValue, it) }
        state.employeeName?.let {
            setTextIfChanged(
                textViewEmployeeName,
                it
            )
        }

        // The listener is replaced on each emission with a report, so printing uses the latest
        // report and filter texts. An emission without a report keeps the previous listener.
        state.report?.let { report ->
            imgBtnPrint.setOnClickListener {
                val cashManagementReportPrint = CashManagementReportPrint(
                    report,
                    context,
                    dataBase,
                    2
                )
                cashManagementReportPrint.setFilters(
                    state.employeeName,
                    state.dateRangeText
                )
                cashManagementReportPrint.print()
            }
        }
    }

    /**
     * Comparing the string form skips assignments that would only reset the same text.
     */
    private fun setTextIfChanged(textView: TextView, newText: String) {
        if (textView.text.toString() != newText) {
            textView.text = newText
        }
    }

    private fun openCalender() {
        // Disabling the button stops repeated taps from stacking dialogs. The dismiss listener
        // re-enables it.
        binding.imgBtnFilter.isEnabled = false

        // The dialog needs an ArrayList, so the current employees are copied into a snapshot taken
        // at open time.
        val employeeList = ArrayList<String>().apply {
            addAll(currentEmployees)
        }

        val dialog = object : DialogSelectDate(
            context as Activity?,
            employeeList,
            1,
            Constant.REPORTS
        ) {
            override fun selectedDate(
                firstDate: String,
                lastDate: String,
                cashierSelect: String,
                terminal: String,
                customerId: String?
            ): String? {
                // Only the dates and the cashier choice are forwarded. The terminal and customer
                // values from the dialog are ignored, as the dialog hides those inputs.
                viewModel.getSummary(
                    false,
                    dataBase,
                    firstDate,
                    lastDate,
                    cashierSelect,
                    ProfileData.getInstance().user.userName
                )
                return null
            }
        }.apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setShowSelectTerminal(false)
            setCustomerVisible(false)
            setTitleDialogFilter(getString(R.string.fragment_sales_summary_filter_dialog_title))
            setOnDismissListener {
                binding.imgBtnFilter.isEnabled = true
            }
        }

        dialog.show()
    }

    override fun onDestroyView() {
        // The progress dialog is dismissed and released before the view goes away, and the binding
        // is cleared last, after super.onDestroyView.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
        _binding = null
    }
}
