package com.valvovo.feature.home.presentation.timereservation

/**
 * UI state for the employee selection bottom sheet: its visibility and
 * the current employee search query text.
 */
data class EmployeeSelectionUiState(
    val isVisible: Boolean = false,
    val searchQuery: String = ""
)
