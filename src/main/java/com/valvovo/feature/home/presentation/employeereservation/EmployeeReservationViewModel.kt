/*
 * Keeps the employee-reservation screen state in a StateFlow and replaces it with copies as UI
 * events arrive. initData loads the receipt, its customer and the staff flag once. Later handlers
 * change that stored receipt in place and copy it back into the state. One-off actions travel
 * through the effect field, which noAction or a customer selection sets back to NoAction.
 * resetUiState restores the defaults so the screen can be loaded again.
 */
package com.valvovo.feature.home.presentation.employeereservation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.DTOs.COTimeDTO
import com.norvenex.models.OpenBillReceipt
import com.norvenex.payment.PaymentProcessor
import com.valvovo.feature.home.domain.usecase.EmployeeReservationUseCase
import com.valvovo.feature.home.presentation.employeereservation.model.EmployeeReservationEffect
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class EmployeeReservationViewModel @Inject constructor(
    private val useCase: EmployeeReservationUseCase
) : ViewModel() {

    private var isInitialised = false

    private val _uiState = MutableStateFlow(EmployeeReservationUiState())
    val uiState: StateFlow<EmployeeReservationUiState> = _uiState.asStateFlow()

    fun initData(openBillReceipt: OpenBillReceipt) {
        if (isInitialised) return
        // The flag is set before the coroutine starts, so a repeat call made before the state
        // update runs still returns early.
        isInitialised = true

        viewModelScope.launch {
            _uiState.update { current ->
                current.copy(
                    openBillReceipt = openBillReceipt,
                    customer = openBillReceipt.customer,
                    isOtherStaffListEmpty = useCase.isOtherStaffListEmpty()
                )
            }
        }
    }

    fun onAddCustomerClicked() {
        emitEffect(EmployeeReservationEffect.ShowSelectCustomerDialog)
    }

    fun onSelectCustomer(customerId: String) {
        viewModelScope.launch {
            // Looks up the customer, records its id through the use case, attaches the customer to
            // the stored receipt and clears any pending effect.
            val customer = useCase.getCustomerByCode(customerId)
            useCase.setCustomerId(customerId)

            // Assumes initData has already stored a receipt.
            val openBillReceipt = _uiState.value.openBillReceipt!!
            openBillReceipt.customer = customer

            _uiState.update { current ->
                current.copy(
                    openBillReceipt = openBillReceipt,
                    customer = customer,
                    effect = EmployeeReservationEffect.NoAction
                )
            }
        }
    }

    fun onReservationItemSelected(position: Int) {
        // Only position 1 opens the time dialog; any other position leaves the state unchanged.
        if (position != 1) return

        val openBillReceipt = _uiState.value.openBillReceipt!!
        val coTimeDTO = openBillReceipt.coTimeDTO

        // An unset reservation time (all zero) defaults to ending at 23:59
        if (coTimeDTO.startHour == 0 && coTimeDTO.startMinute == 0 &&
            coTimeDTO.endHour == 0 && coTimeDTO.endMinute == 0
        ) {
            // For example, 00:00–00:00 becomes 00:00–23:59, while 09:30–00:00 stays as it is
            // because its start is not zero.
            coTimeDTO.endHour = 23
            coTimeDTO.endMinute = 59
        }

        openBillReceipt.coTimeDTO = coTimeDTO
        // StateFlow skips a value equal to the current one, so if this dialog effect is already
        // pending for the same receipt, nothing new is emitted until noAction clears it.
        _uiState.update { current ->
            current.copy(
                openBillReceipt = openBillReceipt,
                effect = EmployeeReservationEffect.ShowTimeReservationDialog
            )
        }
    }

    fun getSingletonReceipt(): OpenBillReceipt? = useCase.getSingletonReceipt()

    fun confirmTimeReservation(
        assignEmp: String,
        coTimeDTO: COTimeDTO,
        receipt: OpenBillReceipt,
        onResult: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            val employe = useCase.getEmployeeByEmployeeId(assignEmp)

            // Changes the receipt passed in, which need not be the one held in uiState.
            receipt.employeeAssigned = employe
            receipt.coTimeDTO = coTimeDTO
            receipt.dueDateTime = coTimeDTO.startDate
            receipt.endDateTime = coTimeDTO.endDate

            val isSavedCo = PaymentProcessor.getInstance().executeCOSave(
                receipt, false, true, true, true, null
            )

            // The confirm effect is raised only when the save succeeds, while onResult reports the
            // outcome in both cases.
            if (isSavedCo) {
                emitEffect(EmployeeReservationEffect.ConfirmTimeReservation)
            }
            onResult(isSavedCo)
        }
    }

    fun noAction(){
        emitEffect(EmployeeReservationEffect.NoAction)
    }

    private fun emitEffect(effect: EmployeeReservationEffect) {
        _uiState.update { current ->
            current.copy(effect = effect)
        }
    }

    fun resetUiState() {
        _uiState.value = EmployeeReservationUiState()
        // Clearing the flag lets the next initData call load a receipt again.
        isInitialised = false
    }
}
