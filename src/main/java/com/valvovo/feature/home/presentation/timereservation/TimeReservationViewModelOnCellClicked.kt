/*
 * Handles a tap on a booking cell: it looks up that cell's reserved times, then opens either a
 * dialog or a time picker.
 */
package com.valvovo.feature.home.presentation.timereservation

import com.norvenex.adapter.BookingCell

internal suspend fun TimeReservationViewModel.onCellClickedAction(
    cell: BookingCell,
    state: TimeReservationUiState,
) {
    // Pads a one-character hour with a zero, so "9" becomes "09"; longer values pass through
    // unchanged.
    val formattedHour = if (cell.hour.length == 1) "0${cell.hour}" else cell.hour
    val reservedTimeList = useCase.getCellReservedTimeList(
        formattedHour,
        state.selectedDate,
        cell.empId,
    )

    when {
        reservedTimeList.isNotEmpty() -> {
            // Reserved slots open the dialog regardless of saveEnable.
            setCellDialogData(cell, reservedTimeList)
        }
        // An unreserved cell opens the picker only when saveEnable is true; otherwise the tap does
        // nothing.
        state.saveEnable -> {
            setTimePickerCell(cell)
        }
    }
}
