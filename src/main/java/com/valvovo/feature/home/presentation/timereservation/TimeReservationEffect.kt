/*
 * One-shot screen outcomes: save succeeded, scroll to an hour index, or show a message toast.
 */
package com.valvovo.feature.home.presentation.timereservation

sealed interface TimeReservationEffect {
    object SaveSuccess : TimeReservationEffect
    data class ScrollToHour(val hourIndex: Int) : TimeReservationEffect
    data class ShowToast(val messageResId: Int) : TimeReservationEffect
}
