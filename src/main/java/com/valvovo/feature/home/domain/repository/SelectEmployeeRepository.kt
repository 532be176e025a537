/*
 * Declares loading other staff, reading the selected employee (nullable) and its id, and recording
 * a selection that may be null.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.adapter.Employe

interface SelectEmployeeRepository {
    suspend fun getOtherStaffList(): List<Employe>

    suspend fun getSelectedEmployee(): Employe?

    fun onEmployeeSelect(employee:Employe?)

    fun getSelectedEmployeeId(): String
}
