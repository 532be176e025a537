/*
 * Holds the select-employee screen as one immutable snapshot. employeeList keeps the unfiltered
 * list for rerunning searches, filteredEmployeeList is what gets shown, and effect carries one
 * pending UI action.
 */
package com.valvovo.feature.home.presentation.selectemployee

import com.norvenex.adapter.Employe
import com.valvovo.feature.home.presentation.selectemployee.model.SelectEmployeeEffect

data class SelectEmployeeUiState(
    val employeeList: List<Employe> = emptyList(),
    val filteredEmployeeList: List<Employe> = emptyList(),
    val viewEmployee: Employe? = null,
    val isVisibleViewEmployee: Boolean = false,
    val isVisibleRemoveEmployeeBtn: Boolean = false,
    val isVisibleNoResult: Boolean = false,
    val effect: SelectEmployeeEffect = SelectEmployeeEffect.NoAction,
    val searchQuery: String = ""
)
