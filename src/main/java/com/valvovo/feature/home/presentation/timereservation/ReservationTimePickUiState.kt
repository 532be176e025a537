/*
 * Holds the time picker dialog's visibility, booking cell and picker values. New states default to
 * a one-hour end.
 */
package com.valvovo.feature.home.presentation.timereservation

import com.norvenex.adapter.BookingCell

data class ReservationTimePickUiState(
    val isVisible: Boolean = false,
    val cell: BookingCell? = null,
    val startTime: Int = 0,
    val endDays : Int = 0,
    val endHour : Int = 1,
    val endMinutes : Int = 0
)
