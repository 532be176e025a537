/*
 * Immutable state for the cell time reservation screen; defaults give a hidden screen with no
 * cell, no reserved times and saving disabled.
 */
package com.valvovo.feature.home.presentation.timereservation

import com.norvenex.DTOs.CellReservedTimeDTO
import com.norvenex.adapter.BookingCell
import com.norvenex.models.OpenBillReceipt

/**
 * Nullable receipt, DTO and invoice fields default to null, meaning none is set.
 */
data class CellTimeReservationUiState(
    val isVisible: Boolean = false,
    val cell: BookingCell? = null,
    val reservedTimes: List<CellReservedTimeDTO> = emptyList(),
    val selectedDate: String = "",
    val dateToFormat: String = "",
    val saveEnable: Boolean = false,
    val deleteReceipt: OpenBillReceipt? = null,
    val reservedInfoReceipt: OpenBillReceipt? = null,
    val reminderEmailDTO: CellReservedTimeDTO? = null,
    val reminderEmailTyped: String = "",
    val expandedInvoiceNumber: String? = null,
    val shareReceipt: OpenBillReceipt? = null
)
