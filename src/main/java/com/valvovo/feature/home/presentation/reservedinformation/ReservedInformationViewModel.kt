/*
 * Loads one reservation's order items, employee and customer through the use case and turns them
 * into display strings. It publishes them as ReservedInformationUiState through a StateFlow.
 * loadReservationDetails runs in viewModelScope, waits for each lookup in turn and writes state
 * only once at the end, so collectors see either the previous state or the complete new one. reset
 * puts back the all-default state.
 */
package com.valvovo.feature.home.presentation.reservedinformation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.models.OpenBillReceipt
import com.norvenex.util.ProfileData
import com.norvenex.util.StringAlignUtils
import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.usecase.GetReservedInformationUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ReservedInformationViewModel @Inject constructor(
    private val getReservedInformationUseCase: GetReservedInformationUseCase,
) : ViewModel() {

    /**
     * Private mutable backing state; only this class writes it, while the UI reads the read-only
     * uiState view.
     */
    private val _uiState = MutableStateFlow(ReservedInformationUiState())
    val uiState: StateFlow<ReservedInformationUiState> = _uiState.asStateFlow()

    /**
     * Created once with width 10 and right alignment, and reused to format the total on every
     * load.
     */
    private val totalAligner = StringAlignUtils(10, StringAlignUtils.Alignment.RIGHT)

    /**
     * The receipt's employee id, customer id and main invoice number must be non-null; otherwise a
     * !! below throws before any state changes.
     */
    fun loadReservationDetails(openBillReceipt: OpenBillReceipt) {
        viewModelScope.launch {
            val empID = openBillReceipt.employeeAssigned.id
            val customerId = openBillReceipt.customer.customerId
            val invoiceNumber = openBillReceipt.mainInvoiceNumber

            val itemBucket = getReservedInformationUseCase.getCustomerOrder(invoiceNumber!!, true)

            val employee = getReservedInformationUseCase.getEmployee(empID!!)
            val customer = getReservedInformationUseCase.getCustomer(customerId!!)

            // Example: cname "Ana" with lastName "null" gives "Ana"; a cname of "N/A" or empty
            // gives an empty name, unlike the "N/A" fallback used for employee, email and phone.
            val customerName = if (customer.cname?.isNotEmpty() == true && customer.cname != "N/A") {
                val lastName = if (customer.lastName?.isNotEmpty() == true && customer.lastName != "null") {
                    " " + customer.lastName
                } else ""
                customer.cname + lastName
            } else ""

            val employeeName = if (employee.name?.isNotEmpty() == true) employee.name else "N/A"
            val email = if (customer.getemail()?.isNotEmpty() == true) customer.getemail() else "N/A"
            val phone = if (customer.getphone()?.isNotEmpty() == true) customer.getphone() else "N/A"

            val decimalPlaces = ProfileData.getInstance().decimalPlaces
            val total = getReservedInformationUseCase.getFormattedTotal(itemBucket, decimalPlaces)
            val productLineTotals = getReservedInformationUseCase.getFormattedLineTotals(itemBucket, decimalPlaces)

            val productNames = mutableMapOf<String, String>()
            // Duplicate item codes write to the same key, so a code is looked up once per
            // occurrence but stored only once.
            for (item in itemBucket) {
                productNames[item.getINVOICE_ITEMCODE()] = getReservedInformationUseCase.getProductName(item.getINVOICE_ITEMCODE())
            }

            _uiState.update { current ->
                current.copy(
                    openBillReceipt = openBillReceipt,
                    customerName = customerName,
                    employeeName = employeeName!!,
                    email = email!!,
                    phone = phone!!,
                    startDate = Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().dateTimeFormat, openBillReceipt.dueDateTime),
                    endDate = Utility.formatDate("yyyy-MM-dd HH:mm:ss", ProfileData.getInstance().dateTimeFormat, openBillReceipt.endDateTime),
                    total = totalAligner.format(total),
                    itemBucket = itemBucket,
                    productNames = productNames,
                    productLineTotals = productLineTotals
                )
            }
        }
    }

    /**
     * Replaces rather than copies the state, clearing the receipt and every field back to its
     * default.
     */
    fun reset() {
        _uiState.update {
            ReservedInformationUiState()
        }
    }
}
