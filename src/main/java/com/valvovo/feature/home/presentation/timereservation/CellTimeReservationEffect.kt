/*
 * Sealed set of one-off events for the cell time reservation screen, each carrying just the data
 * its handler needs.
 */
package com.valvovo.feature.home.presentation.timereservation

import com.norvenex.DTOs.CellReservedTimeDTO
import com.norvenex.models.OpenBillReceipt

sealed interface CellTimeReservationEffect {
    data class ShowError(val messageResId: Int) : CellTimeReservationEffect
    data class PrintReceiptEffect(val receipt: OpenBillReceipt) : CellTimeReservationEffect
    data class EditReservation(val dto: CellReservedTimeDTO) : CellTimeReservationEffect
    /**
     * Holds no data, so one shared instance serves.
     */
    object SendEmail : CellTimeReservationEffect
}
