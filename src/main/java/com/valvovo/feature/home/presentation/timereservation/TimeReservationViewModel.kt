/*
 * Backs a time-reservation screen by loading a receipt, the employee list, the hour rows and the
 * booking cells through the use case. It exposes separate state flows for the grid, the cell
 * dialog, the time picker and the employee picker, plus two buffered channels for one-shot
 * effects. initData has to run first, because it fills hourList and employeeList, and
 * loadBookingCells returns early while either is empty. Changing the selected employees or the
 * date runs updateEmployeeStatus and then loadBookingCells against the state just written. Saving
 * is two steps: onSaveClicked checks the employee, the time and any booking conflict, and
 * onConfirmSave then emits SaveSuccess.
 */
package com.valvovo.feature.home.presentation.timereservation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvenex.DTOs.COTimeDTO
import com.norvenex.DTOs.CellReservedTimeDTO
import com.norvenex.adapter.BookingCell
import com.norvenex.adapter.Employe
import com.norvenex.models.OpenBillReceipt
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.valvovo.feature.home.domain.usecase.TimeReservationUseCase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dranetia.NCPOS.R

class TimeReservationViewModel @Inject constructor(
    internal val useCase: TimeReservationUseCase
) : ViewModel() {

    /**
     * The starting date is today in yyyy-MM-dd form, or an empty string if the thread-local
     * formatter yields null.
     */
    private val _uiState = MutableStateFlow(
        TimeReservationUiState(selectedDate = defaultDateFormatter.get()?.format(Date()) ?: "")
    )

    val uiState = _uiState.asStateFlow()

    /**
     * receiveAsFlow hands each effect to a single collector, and the buffer holds effects sent
     * while nothing is collecting.
     */
    private val _effectChannel = Channel<TimeReservationEffect>(Channel.BUFFERED)
    val effectFlow = _effectChannel.receiveAsFlow()

    private val _cellUiState = MutableStateFlow(CellTimeReservationUiState())
    val cellUiState = _cellUiState.asStateFlow()

    private val _timePickUiState = MutableStateFlow(ReservationTimePickUiState())
    val timePickUiState = _timePickUiState.asStateFlow()

    private val _employeeUiState = MutableStateFlow(EmployeeSelectionUiState())
    val employeeUiState = _employeeUiState.asStateFlow()

    private val _cellEffectChannel = Channel<CellTimeReservationEffect>(Channel.BUFFERED)
    val cellEffectFlow = _cellEffectChannel.receiveAsFlow()

    /**
     * These bound the hour rows that getHourList produces, and default to the whole day, 0 to 23.
     */
    private var startHour = 0
    private var endHour = 23

    /**
     * Reads the hour before the first colon of the profile's business times, so "09:30" gives 9. A
     * null or non-numeric value falls back to 0 or 23, and any exception resets both bounds.
     */
    init {
        endHour = 23
        try {
            val startTime = ProfileData.getInstance()
                .businessStartTime
            val endTime = ProfileData.getInstance().businessEndTime
            startHour = startTime?.substringBefore(":")?.toIntOrNull() ?: 0
            endHour = endTime?.substringBefore(":")?.toIntOrNull() ?: 23
        } catch (e: Exception) {
            startHour = 0
            endHour = 23
        }
    }

    /**
     * saveOrView 2 enables saving and 1 makes the screen view-only; any other value sets neither
     * flag. Calling again in the same mode after cells are loaded keeps the existing state.
     */
    fun initData(openBillReceipt: OpenBillReceipt, saveOrView: Int) {
        val isSaveEnable = saveOrView == 2
        val current = _uiState.value
        // Data for the same mode is already loaded
        if (current.cells.isNotEmpty() && current.saveEnable == isSaveEnable) return
        val mainInvoice = useCase.getMainInvoiceNumber()
        _uiState.update { it.copy(isLoading = true) }
        viewModelScope.launch {
            // The stored receipt for the main invoice wins, and the passed receipt is used only
            // when the lookup returns null.
            val receipt = useCase.getOpenBillReceipt(mainInvoice) ?: openBillReceipt
            val coTime = receipt.coTimeDTO
            val initialDate = if (!coTime?.startDate.isNullOrEmpty()) {
                Utility.convertDateToStandedType(coTime!!.startDate)
            } else {
                defaultDateFormatter.get()?.format(Date()) ?: ""
            }
            // The cell counts as already selected only in save mode with both a start and an end
            // date present.
            val initialSaveEnable = isSaveEnable && coTime != null &&
                    coTime.startDate.isNotEmpty() && coTime.endDate.isNotEmpty()
            // empId comes from the argument receipt, while confirmedEmpId comes from the receipt
            // actually loaded, so the two can differ.
            val empId = openBillReceipt.employeeAssigned.id
            val employeeList = useCase.getEmployeeList(empId)
            val hourList = useCase.getHourList(startHour, endHour)
            val isInvBucketEmpty = useCase.isInvoiceBucketEmpty()
            val assignedEmpId = receipt.employeeAssigned?.id
            _uiState.update {
                it.copy(
                    selectedDate = initialDate,
                    employeeList = employeeList,
                    hourList = hourList,
                    empId = empId,
                    confirmedEmpId = assignedEmpId,
                    cellSelected = initialSaveEnable,
                    openBillReceipt = receipt,
                    saveEnable = saveOrView == 2,
                    viewOnly = saveOrView == 1,
                    isInvoiceBucketEmpty = isInvBucketEmpty,
                    employeeSelected = empId.isNotEmpty()
                )
            }

            // Scrolls only when the reservation's start hour lies inside the business hours and a
            // row whose hour parses to that number exists. For example, with hours 9 to 18 and a
            // start hour of 14, it scrolls to the index of row 14.
            if (coTime != null && coTime.startDate.isNotEmpty()) {
                if (startHour <= coTime.startHour && coTime.startHour <= endHour) {
                    val index = hourList.indexOfFirst { it.hour.toInt() == coTime.startHour }
                    if (index != -1) addEffect(TimeReservationEffect.ScrollToHour(index))
                }
            }

            if (empId.isNotEmpty()) {
                // The employee is preselected only if the id is found in the fetched list;
                // otherwise selectedEmployeeList stays as it was.
                val selectedEmp = employeeList.find { it.id == empId }
                if (selectedEmp != null) {
                    _uiState.update { it.copy(selectedEmployeeList = listOf(selectedEmp)) }
                }
            }

            // Both calls read _uiState, so they must follow the updates above, and isLoading is
            // cleared only after the cells are in place.
            updateEmployeeStatus()
            loadBookingCells()
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Rebuilds the grid for the selected employees, or for everyone when none are selected. It
     * passes an employee id only when one is marked as selected.
     */
    private suspend fun loadBookingCells() {
        val current = _uiState.value
        if (current.hourList.isEmpty() || current.employeeList.isEmpty()) return

        val activeEmployees = if (current.selectedEmployeeList.isNotEmpty())
            current.selectedEmployeeList else current.employeeList

        val initialEmpId = if (current.employeeSelected) current.empId else null

        val cells = useCase.getBookingCells(
            current.selectedDate,
            activeEmployees,
            current.hourList,
            initialEmpId
        )
        _uiState.update { it.copy(cells = cells) }

        // If the cell dialog is open, its list is refreshed as well, and an emptied list closes
        // the dialog.
        val cellState = _cellUiState.value
        if (!cellState.isVisible) return
        val cell = cellState.cell ?: return

        // Pads single-digit hours, so "9" becomes "09" before the lookup.
        val bTime = if (cell.hour.length == 1) "0" + cell.hour else cell.hour
        val timeList = useCase.getCellReservedTimeList(bTime, cellState.selectedDate, cell.empId)

        if (timeList.isEmpty()) {
            setCellDialogData(null, null)
        } else {
            _cellUiState.update { it.copy(reservedTimes = timeList) }
        }
    }

    /**
     * Writes the new time and the current employee into the receipt object already held in state,
     * then copies the state. The fresh timestamp makes the new state differ from the old one even
     * though the receipt is the same instance.
     */
    fun updateCOTimeDTO(coTimeDTO: COTimeDTO) {
        val receipt = _uiState.value.openBillReceipt
        receipt?.coTimeDTO = coTimeDTO
        receipt?.employeeAssigned?.id = _uiState.value.empId
        // Saving counts as possible only when both the start and the end date are non-empty.
        val isSaveEnabled = coTimeDTO.startDate.isNotEmpty() && coTimeDTO.endDate.isNotEmpty()
        _uiState.update {
            it.copy(
                confirmedEmpId = it.empId,
                cellSelected = isSaveEnabled,
                openBillReceipt = receipt,
                refreshTrigger = System.currentTimeMillis()
            )
        }
    }

    /**
     * Each send runs in its own coroutine, so callers never suspend, even when the buffer is full.
     */
    private fun addEffect(effect: TimeReservationEffect) {
        viewModelScope.launch {
            _effectChannel.send(effect)
        }
    }

    private fun addCellEffect(effect: CellTimeReservationEffect) {
        viewModelScope.launch {
            _cellEffectChannel.send(effect)
        }
    }


    fun setShowEmployeeSelection(show: Boolean) {
        _employeeUiState.update { it.copy(isVisible = show) }
    }

    fun updateEmployeeSearchQuery(query: String) {
        _employeeUiState.update { it.copy(searchQuery = query) }
    }

    fun setShowSaveConfirmation(show: Boolean) {
        _uiState.update { it.copy(showSaveConfirmation = show) }
    }

    fun setCalendarDates(dates: List<Date>?) {
        _uiState.update { it.copy(calendarDates = dates) }
    }

    /**
     * A null cell resets the picker to its default state; a non-null cell opens it with default
     * times.
     */
    fun setTimePickerCell(cell: BookingCell?) {
        if (cell == null) {
            _timePickUiState.value = ReservationTimePickUiState()
        } else {
            _timePickUiState.value = ReservationTimePickUiState(
                isVisible = true,
                cell = cell,
            )
        }
    }

    fun updateTimePickerState(startTime: Int, endDays: Int, endHour: Int, endMinutes: Int) {
        _timePickUiState.update {
            it.copy(
                startTime = startTime,
                endDays = endDays,
                endHour = endHour,
                endMinutes = endMinutes
            )
        }
    }

    /**
     * The dialog opens only when both arguments are non-null. selectedDate and saveEnable are
     * copied from the main state at this moment and are not kept in sync afterwards.
     */
    fun setCellDialogData(cell: BookingCell?, timeList: List<CellReservedTimeDTO>?) {
        if (cell != null && timeList != null) {
            val currentState = _uiState.value
            _cellUiState.value = CellTimeReservationUiState(
                isVisible = true,
                cell = cell,
                reservedTimes = timeList,
                selectedDate = currentState.selectedDate,
                dateToFormat = useCase.dateToFormat(),
                saveEnable = currentState.saveEnable
            )
        } else {
            _cellUiState.value = CellTimeReservationUiState()
        }
    }

    fun openEmailDialog(dto: CellReservedTimeDTO) {
        // A missing email and the placeholder address both start the field blank.
        val email = dto.cusEmail?.takeIf { it.isNotEmpty() && it != "customer@mail.com" } ?: ""
        _cellUiState.update { it.copy(reminderEmailDTO = dto, reminderEmailTyped = email) }
    }

    fun closeEmailDialog() {
        _cellUiState.update { it.copy(reminderEmailDTO = null, reminderEmailTyped = "") }
    }

    fun updateReminderEmailText(email: String) {
        _cellUiState.update { it.copy(reminderEmailTyped = email) }
    }

    fun setExpandedInvoiceNumber(invoiceNumber: String?) {
        _cellUiState.update { it.copy(expandedInvoiceNumber = invoiceNumber) }
    }

    fun clearShareReceipt() {
        _cellUiState.update { it.copy(shareReceipt = null) }
    }

    fun clearDeleteReservationRequest() {
        _cellUiState.update { it.copy(deleteReceipt = null) }
    }

    fun clearReservedInformation() {
        _cellUiState.update { it.copy(reservedInfoReceipt = null) }
    }

    /**
     * Sets the date and the loading flag together, so the grid shows loading until the cells for
     * the new date arrive.
     */
    fun updateSelectedDate(date: String) {
        viewModelScope.launch {
            _uiState.update { it.copy(selectedDate = date, isLoading = true) }
            loadBookingCells()
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * Refreshes without touching isLoading, and does nothing before initData has filled the hour
     * rows.
     */
    fun onHoldSyncUpdate() {
        viewModelScope.launch {
            val currentState = _uiState.value
            if (currentState.hourList.isEmpty()) return@launch
            loadBookingCells()
        }
    }

    fun updateAppointmentDuration(duration: String) {
        _uiState.update { it.copy(appointmentDuration = duration) }
    }

    fun updateBookingHours(bookingHours: StringBuilder?) {
        _uiState.update { it.copy(bookingHours = bookingHours?.toString() ?: "") }
    }

    fun onCellSelected(status: Boolean) {
        _uiState.update { it.copy(cellSelected = status) }
    }

    fun onAlreadyBooked(status: Boolean) {
        _uiState.update { it.copy(alreadyBooked = status) }
    }

    /**
     * A non-null employee replaces the whole selection with that one person. Null clears the
     * selection and refetches the full employee list.
     */
    fun onEmployeeSelected(employee: Employe?) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            if (employee != null) {
                val id = employee.id
                _uiState.update {
                    it.copy(
                        empId = id,
                        selectedEmployeeList = listOf(employee),
                        employeeSelected = true
                    )
                }
            } else {
                val newList = useCase.getEmployeeList(null)
                _uiState.update {
                    it.copy(
                        employeeList = newList,
                        empId = "",
                        selectedEmployeeList = emptyList(),
                        employeeSelected = false
                    )
                }
            }
            updateEmployeeStatus()
            loadBookingCells()
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * empId is kept only when exactly one employee remains. For example, removing one of three
     * leaves two, with empId "" and employeeSelected still true. Removing the last one resets the
     * state the same way as onEmployeeSelected(null).
     */
    fun onEmployeeRemoved(employee: Employe) {
        viewModelScope.launch {
            _uiState.update { it.copy(isLoading = true) }
            val newSelectedList = _uiState.value.selectedEmployeeList.toMutableList()
            newSelectedList.removeAll { it.id == employee.id }
            val empId = if (newSelectedList.size == 1) newSelectedList.first().id else ""

            if (newSelectedList.isNotEmpty()) {
                _uiState.update {
                    it.copy(
                        empId = empId,
                        selectedEmployeeList = newSelectedList,
                        employeeSelected = true
                    )
                }
            } else {
                val newList = useCase.getEmployeeList(null)
                _uiState.update {
                    it.copy(
                        employeeList = newList,
                        empId = "",
                        selectedEmployeeList = emptyList(),
                        employeeSelected = false
                    )
                }
            }
            updateEmployeeStatus()
            loadBookingCells()
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    /**
     * The count uses the selected employees when there are any, otherwise all employees. For
     * example, two selected out of ten sets hasTwoEmployee.
     */
    private fun updateEmployeeStatus() {
        val current = _uiState.value
        val count = if (current.selectedEmployeeList.isNotEmpty())
            current.selectedEmployeeList.size else current.employeeList.size
        _uiState.update { it.copy(hasOneEmployee = count == 1, hasTwoEmployee = count == 2) }
    }

    /**
     * The reserved dates are fetched for the current empId, which is empty when no single employee
     * is chosen.
     */
    fun onDatePickerClicked() {
        viewModelScope.launch {
            val datesList = useCase.getReservedDates(_uiState.value.empId)
            setCalendarDates(datesList)
        }
    }

    fun onSearchClicked() {
        setShowEmployeeSelection(true)
    }

    /**
     * empId is set before the snapshot, so the checks below see the clicked cell's employee.
     */
    fun onCellClicked(cell: BookingCell) {
        _uiState.update { it.copy(empId = cell.empId) }
        val current = _uiState.value

        // In save mode, an empty invoice bucket blocks the click with a toast before any lookup.
        if (current.saveEnable && current.isInvoiceBucketEmpty) {
            addEffect(TimeReservationEffect.ShowToast(R.string.time_reservation_toast_inv_bucket_empty_chk))
            return
        }
        viewModelScope.launch {
            val bTime = if (cell.hour.length == 1) "0" + cell.hour else cell.hour
            val timeList = useCase.getCellReservedTimeList(bTime, current.selectedDate, cell.empId)
            // In save mode, a free cell opens the time picker. Otherwise the dialog lists the
            // reservations, and in view mode the list may be empty.
            if (current.saveEnable && timeList.isEmpty()) {
                setTimePickerCell(cell)
            } else {
                setCellDialogData(cell, timeList)
            }
        }
    }

    /**
     * In view-only mode saving is ignored, and with no employee chosen the user is sent to the
     * employee picker.
     */
    fun onSaveClicked() {
        val current = _uiState.value
        if (!current.saveEnable) return
        if (current.empId.isEmpty()) {
            addEffect(TimeReservationEffect.ShowToast(R.string.time_reservation_select_an_employee))
            setShowEmployeeSelection(true)
            return
        }
        val co = current.openBillReceipt?.coTimeDTO

        // An existing reservation with any positive duration counts as a selected time, so 0 hours
        // and 30 minutes passes. Otherwise the cellSelected flag decides.
        val isTimeSelected = if (co != null && (co.durationHour > 0 || co.durationMinute > 0)) {
            true
        } else {
            current.cellSelected
        }

        if (isTimeSelected) {
            if (!current.alreadyBooked) {
                setShowSaveConfirmation(true)
            } else {
                addEffect(TimeReservationEffect.ShowToast(R.string.time_reservation_already_booked))
            }
        } else {
            addEffect(TimeReservationEffect.ShowToast(R.string.time_reservation_select_a_time))
        }
    }

    /**
     * Clears the selection and hides the confirmation before emitting SaveSuccess; nothing is
     * stored here.
     */
    fun onConfirmSave() {
        _uiState.update { it.copy(cellSelected = false, showSaveConfirmation = false) }
        addEffect(TimeReservationEffect.SaveSuccess)
    }

    fun triggerEditReservation(dto: CellReservedTimeDTO) {
        addCellEffect(CellTimeReservationEffect.EditReservation(dto))
    }

    /**
     * If no receipt is found for the number, the state is left unchanged and nothing is shown.
     */
    fun onViewReservationSelected(mainInvoiceNumber: String) {
        viewModelScope.launch {
            val receipt = useCase.getCOByMainInvoiceNumber(mainInvoiceNumber)
            if (receipt != null) {
                _cellUiState.update { it.copy(reservedInfoReceipt = receipt) }
            }
        }
    }

    fun onDeleteReservationSelected(mainInvoiceNumber: String) {
        viewModelScope.launch {
            val receipt = useCase.getCOByMainInvoiceNumber(mainInvoiceNumber)
            if (receipt != null) {
                _cellUiState.update { it.copy(deleteReceipt = receipt) }
            }
        }
    }

    /**
     * Confirming a deletion only reloads the cells, through the same path as a hold sync.
     */
    fun onConfirmReservationDeletion() {
        onHoldSyncUpdate()
    }

    fun getCurrency(): String = useCase.getCurrency()

    fun onPrintReceiptRequested(mainInvoiceNumber: String) {
        viewModelScope.launch {
            val receipt = useCase.getCOByMainInvoiceNumber(mainInvoiceNumber)
            if (receipt != null) {
                addCellEffect(CellTimeReservationEffect.PrintReceiptEffect(receipt))
            }
        }
    }

    fun onShareReceiptRequested(mainInvoiceNumber: String) {
        viewModelScope.launch {
            val receipt = useCase.getCOByMainInvoiceNumber(mainInvoiceNumber)
            if (receipt != null) {
                _cellUiState.update { it.copy(shareReceipt = receipt) }
            }
        }
    }

    fun calculateTimeReservedPercentage(startHour: String, date: String, empID: String): Int {
        return useCase.calculateTimeReservedPercentage(startHour, date, empID)
    }

    fun getDateToFormat(): String = useCase.dateToFormat()

    /**
     * An empty field gives the enter-email error, and any other failing text gives the
     * invalid-email error. On success, the email is stored before SendEmail is emitted, and
     * nothing happens if no reservation is attached.
     */
    fun validateEmail() {
        viewModelScope.launch {
            if (!Utility.validateEmail(_cellUiState.value.reminderEmailTyped)) {
                val errorResId = if (_cellUiState.value.reminderEmailTyped.isEmpty()) {
                    R.string.time_reservation_please_enter_email
                } else {
                    R.string.time_reservation_invaild_email
                }
                addCellEffect(CellTimeReservationEffect.ShowError(errorResId))
                return@launch
            }
            _cellUiState.value.reminderEmailDTO?.let {
                addCustomerEmail(it)
                addCellEffect(CellTimeReservationEffect.SendEmail)
            }
        }
    }

    /**
     * Reads the typed email from the cell state when called, so it must run before that text is
     * cleared.
     */
    suspend fun addCustomerEmail(emailDTO: CellReservedTimeDTO) {
        val emailStr = _cellUiState.value.reminderEmailTyped
        useCase.addCustomerEmail(emailStr, emailDTO.invoiceNumber, emailDTO.invoiceNumber)
    }

    /**
     * Only the main state returns to its defaults; the cell, time-picker and employee states are
     * left unchanged.
     */
    fun resetData() {
        _uiState.value = TimeReservationUiState(
            selectedDate = defaultDateFormatter.get()?.format(Date()) ?: ""
        )
    }

    companion object {
        /**
         * A SimpleDateFormat isn't safe to share across threads, so each thread gets its own copy.
         * Locale.ENGLISH keeps the output digits the same on every device locale.
         */
        private val defaultDateFormatter = object : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue() = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        }
    }
}
