/*
 * Shows a product-wise sales report as a list with a gross total, an employee filter, a date-range
 * filter and a print action. onViewCreated sets up the view model and adapter, then starts two
 * collectors tied to the view lifecycle. It then requests the employee list and an initial load of
 * sales for all employees. The filter dialog sends a new sales request with the chosen dates and
 * cashier, and each UI state refreshes the list, the labels and the print handler. The employee
 * list is cached in a field so the dialog can offer it.
 */
package com.norvenex.fragments.reports.productWiseSales

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvenex.dialog.DialogSelectDate
import com.norvenex.fragments.BaseFragment
import com.norvenex.util.Constant
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import kotlinx.coroutines.launch
import dranetia.NCPOS.R
import dranetia.shreyans.databinding.FragmentProductWiseSalesBinding

class ProductWiseSalesFragment : BaseFragment() {

    private lateinit var viewModel: ProductWiseSalesViewModel
    private lateinit var adapter: ProductWiseSalesAdapter

    private var _binding: FragmentProductWiseSalesBinding? = null
    /**
     * Throws if used outside the window between onCreateView and onDestroyView, since _binding is
     * null there.
     */
    private val binding get() = _binding!!
    /**
     * Latest value from the employees flow, read only when the filter dialog opens; empty until
     * the first emission arrives, so an early dialog gets no cashiers.
     */
    private var currentEmployees: List<String> = emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProductWiseSalesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy can be released while the fragment
        // itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[ProductWiseSalesViewModel::class.java]

        adapter = ProductWiseSalesAdapter()

        binding.rvProductWiseSales.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProductWiseSales.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view is at least STARTED and are cancelled on
            // stop, so updateUI never touches the binding after onDestroyView.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.employees.collect { employees ->
                        currentEmployees = employees
                    }
                }

                launch {
                    viewModel.uiState.collect { state ->
                        adapter.submitList(state.sales)
                        updateUI(state)
                    }
                }
            }
        }

        viewModel.getEmployees(ProfileData.getInstance().user.userName)

        // Date range is left at the view model's defaults for the initial load
        viewModel.getSales(
            selectedEmployee = Constant.ALL_PROCESSING_FILTER,
            loggedEmployee = ProfileData.getInstance().user.userName
        )

        binding.imgBtnFilter.setOnClickListener {
            openCalender()
        }

        binding.imgBtnBack.visibility = if (Utility.showBackArrow(requireActivity(), requireContext()))
            View.VISIBLE
        else
            View.GONE

        binding.imgBtnBack.setOnClickListener {
            navigator.removeThisFragment()
        }
    }

    private fun updateUI(state: ProductWiseSalesUiState) {
        binding.apply {

            // While loading, the list and empty placeholder keep their previous visibility; once
            // loaded, exactly one of them is shown, e.g. zero sales shows only the empty wrapper.
            if (!state.isLoading) {
                rvProductWiseSales.visibility = if (state.sales.isNotEmpty()) View.VISIBLE else View.GONE
                wrapperEmplySales.visibility = if (state.sales.isNotEmpty()) View.GONE else View.VISIBLE
            }

            // A null date text or employee name leaves the label showing its previous value.
            state.dateRangeText?.let { dateText ->
                dateRangeValue.setTextIfChanged(dateText)
            }

            state.employeeName?.let { employeeText ->
                textViewEmployeeName.setTextIfChanged(employeeText)
            }

            // The listener is replaced on every emission, so printing uses the sales, total and
            // labels of the most recent state.
            imgBtnPrint.setOnClickListener {
                ProductWiseSalesPrintStringUtils(
                    context = requireContext(),
                    sales = state.sales,
                    grossTotal = Utility.getDecimalPlaceString(
                        ProfileData.getInstance().decimalPlaces,
                        state.grossTotal
                    ),
                    dateRangeValue = state.dateRangeText,
                    employee = state.employeeName
                ).printReceipt()
            }

            val newTotal = state.grossTotal

            // Uses the same decimal-place formatting as the printed gross total, so screen and
            // receipt agree.
            textViewGrossTotalValue.setTextIfChanged(
                Utility.getDecimalPlaceString(
                    ProfileData.getInstance().decimalPlaces,
                    newTotal
                )
            )
        }
    }

    private fun openCalender() {
        // Blocks a second dialog from a repeated tap; the dismiss listener below enables the
        // button again.
        binding.imgBtnFilter.isEnabled = false

        val cashiers = ArrayList<String>().apply {
            addAll(currentEmployees)
        }

        val dialog =
            object : DialogSelectDate(context as Activity?, cashiers, 1, Constant.REPORTS) {
                override fun selectedDate(
                    firstDate: String,
                    lastDate: String,
                    cashierSelect: String,
                    terminal: String,
                    customerId: String?
                ): String? {

                    // Only the dates and cashier are used; terminal and customerId are ignored
                    // because those controls are hidden below.
                    viewModel.getSales(
                        startDate = firstDate,
                        endDate = lastDate,
                        selectedEmployee = cashierSelect,
                        loggedEmployee = ProfileData.getInstance().user.userName
                    )
                    return null
                }
            }

        // A transparent window background lets the dialog layout's own shape show instead of the
        // default frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setShowSelectTerminal(false)
        dialog.setCustomerVisible(false)
        dialog.setTitleDialogFilter(getString(R.string.fragment_product_wise_sales_filter_dialog_title))
        dialog.setOnDismissListener {
            binding.imgBtnFilter.isEnabled = true
        }
        dialog.show()
    }

    /**
     * Compares string content so repeated states with identical text skip setText and the relayout
     * it would cause.
     */
    private fun TextView.setTextIfChanged(newText: CharSequence) {
        if (this.text.toString() != newText.toString()) {
            text = newText
        }
    }
}
