/*
 * Sealed set of employee selection screen effects: search field clicks, closing search, going
 * back, a no-op, and assigning an Employe that may be null.
 */
package com.valvovo.feature.home.presentation.selectemployee.model

import com.norvenex.adapter.Employe

sealed class SelectEmployeeEffect {

    data object SearchEtClicked : SelectEmployeeEffect()
    data object SearchCloseBtnClicked : SelectEmployeeEffect()
    data object NoAction : SelectEmployeeEffect()
    data object BackBtnCLicked : SelectEmployeeEffect()

    data class AssignEmployee(val employee: Employe?) : SelectEmployeeEffect()
}
