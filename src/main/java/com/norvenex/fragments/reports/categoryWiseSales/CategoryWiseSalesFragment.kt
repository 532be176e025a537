/*
 * Shows a category-wise sales report. The fragment asks its view model for the employee list and
 * the sales, then collects both flows while the view is started. Each emitted UI state fills a
 * RecyclerView, the gross total, and the date-range and employee labels. A date filter dialog
 * sends new dates and a cashier back into getSales, and the print button builds a receipt from the
 * most recently rendered state. The binding exists only between onCreateView and onDestroyView, so
 * every view access must happen in that window.
 */
package com.norvenex.fragments.reports.categoryWiseSales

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
import androidx.recyclerview.widget.LinearLayoutManager

import com.norvenex.dialog.DialogSelectDate
import com.norvenex.fragments.BaseFragment
import com.norvenex.util.Constant
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility

import kotlinx.coroutines.launch

import dranetia.NCPOS.R
import dranetia.shreyans.databinding.FragmentCategoryWiseSalesBinding

class CategoryWiseSalesFragment : BaseFragment() {
    private var _binding: FragmentCategoryWiseSalesBinding? = null
    /**
     * Throws once onDestroyView has cleared _binding, so it may only be read while the view
     * exists.
     */
    private val binding get() = _binding!!

    /**
     * Holds the latest employee list emitted by the view model and is copied into the filter
     * dialog. It stays empty until the first emission arrives.
     */
    private var currentEmployees: List<String> = emptyList()

    lateinit var viewModel: CategoryWiseSalesViewModel
    lateinit var adapter: CategoryWiseSalesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCategoryWiseSalesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[CategoryWiseSalesViewModel::class.java]

        adapter = CategoryWiseSalesAdapter()
        binding.rvCategoryWiseSales.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCategoryWiseSales.adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and relaunched when
            // it returns, so no UI updates run while the view is stopped.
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

        // Both requests pass the logged-in user name. The first sales load uses the all-employees
        // filter until the dialog picks a cashier.
        viewModel.getEmployees(ProfileData.getInstance().user.userName)
        // Date range is left to the view model's defaults
        viewModel.getSales(
            selectedEmployee = Constant.ALL_PROCESSING_FILTER,
            loggedEmployee = ProfileData.getInstance().user.userName
        )

        binding.imgBtnFilter.setOnClickListener {
            openCalender()
        }

        binding.imgBtnBack.visibility =
            if (Utility.showBackArrow(requireActivity(), requireContext())) View.VISIBLE
            else View.GONE

        binding.imgBtnBack.setOnClickListener {
            navigator.removeThisFragment()
        }
    }

    internal fun updateUI(state: CategoryWiseSalesUiState) {
        // While a load is in progress, visibility is left untouched, so the previous result stays
        // on screen. For example, a finished load with zero sales hides the list and shows the
        // empty wrapper.
        if (!state.isLoading) {
            binding.rvCategoryWiseSales.visibility =
                if (state.sales.isNotEmpty()) View.VISIBLE else View.GONE
            binding.wrapperEmplySales.visibility =
                if (state.sales.isEmpty()) View.VISIBLE else View.GONE
        }

        // A null label leaves the previous text in place rather than clearing it.
        state.dateRangeText?.let { binding.dateRangeValue.setTextIfChanged(it) }
        state.employeeName?.let { binding.textViewEmployeeName.setTextIfChanged(it) }

        // The listener is replaced on every state, so a print tap uses the sales, total and labels
        // of the last state rendered.
        binding.imgBtnPrint.setOnClickListener {
            val printSales = CategoryWiseSalesPrintStringUtils(
                requireContext(),
                state.sales,
                Utility.getDecimalPlaceString(
                    ProfileData.getInstance().decimalPlaces,
                    state.grossTotal
                ),
                state.dateRangeText,
                state.employeeName
            )
            printSales.printReceipt()
        }

        // The total is formatted with the profile's configured number of decimal places.
        binding.textViewGrossTotalValue.setTextIfChanged(
            Utility.getDecimalPlaceString(
                ProfileData.getInstance().decimalPlaces,
                state.grossTotal
            )
        )
    }

    /**
     * Equal text is skipped, so repeated emissions with unchanged values do not reset the
     * TextView.
     */
    private fun TextView.setTextIfChanged(newText: String) {
        if (text.toString() != newText) text = newText
    }


    private fun openCalender() {
        // The button stays disabled until the dialog is dismissed, so repeated taps cannot stack
        // several dialogs.
        binding.imgBtnFilter.isEnabled = false
        val employees = ArrayList<String>()
        // The dialog receives a fresh list built from the employees known at the moment it opens.
        employees.addAll(currentEmployees)

        val dialogSelectDate = object : DialogSelectDate(
            context as Activity,
            employees,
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
                // Each selection starts a new sales request with the chosen dates and cashier. The
                // terminal and customerId arguments are ignored.
                viewModel.getSales(
                    firstDate,
                    lastDate,
                    selectedEmployee = cashierSelect,
                    loggedEmployee = ProfileData.getInstance().user.userName
                )
                return null
            }
        }

        dialogSelectDate.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The terminal and customer pickers are hidden because this report filters only by date
        // and cashier.
        dialogSelectDate.setShowSelectTerminal(false)
        dialogSelectDate.setCustomerVisible(false)
        dialogSelectDate.setTitleDialogFilter(getString(R.string.fragment_category_wise_sales_filter_dialog_title))
        // This listener runs on any dismissal, including a cancel, so the filter button is always
        // re-enabled.
        dialogSelectDate.setOnDismissListener {
            binding.imgBtnFilter.isEnabled = true
        }

        dialogSelectDate.show()
    }
}
