/*
 * Lists other staff and records which one is picked, storing the choice as an id on the
 * ReceiptDynamicData singleton and, for a real pick, on the SingletonReceipt receipt. Both getters
 * read back that shared id, so they reflect only what onEmployeeSelect last stored.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.adapter.Employe
import com.norvenex.models.SingletonReceipt
import com.norvenex.util.DataBase
import com.norvenex.util.ReceiptDynamicData
import com.valvovo.feature.home.domain.repository.SelectEmployeeRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SelectEmployeeRepositoryImpl @Inject constructor(
    private val dataBase: DataBase
) : SelectEmployeeRepository {

    override suspend fun getOtherStaffList(): List<Employe> {
        return withContext(Dispatchers.IO) {
            dataBase.otherStaffList
        }
    }

    override suspend fun getSelectedEmployee(): Employe {
        return withContext(Dispatchers.IO) {
            // Uses whatever id is currently stored, including "NA" after a cleared selection.
            dataBase.getEmploye(ReceiptDynamicData.getInstance().otherEmployeeId)
        }
    }

    override fun getSelectedEmployeeId(): String {
        return ReceiptDynamicData.getInstance().otherEmployeeId
    }

    override fun onEmployeeSelect(employee: Employe?) {
        // Clearing resets only the id; the employee already assigned to the receipt stays
        // unchanged.
        if (employee != null) {
            ReceiptDynamicData.getInstance().otherEmployeeId = employee.id
            SingletonReceipt.getInstance().receipt.employeeAssigned = employee
        } else {
            // "NA" marks that no other employee is selected
            ReceiptDynamicData.getInstance().otherEmployeeId = "NA"
        }
    }
}
