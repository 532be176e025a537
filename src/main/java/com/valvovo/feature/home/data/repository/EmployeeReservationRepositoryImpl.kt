/*
 * Serves staff, customer and employee lookups on the IO dispatcher, and reads or writes the
 * receipt objects returned by getInstance() directly on the caller's thread.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.adapter.Employe
import com.norvenex.models.Customer1
import com.norvenex.models.OpenBillReceipt
import com.norvenex.models.SingletonReceipt
import com.norvenex.util.DataBase
import com.norvenex.util.DataBase2
import com.norvenex.util.ReceiptDynamicData
import com.valvovo.feature.home.domain.repository.EmployeeReservationRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmployeeReservationRepositoryImpl @Inject constructor(
    private val dataBase: DataBase
) : EmployeeReservationRepository {

    /**
     * Reports whether the injected database's otherStaffList currently holds no entries.
     */
    override suspend fun isOtherStaffListEmpty(): Boolean = withContext(Dispatchers.IO) {
        dataBase.otherStaffList.isEmpty()
    }

    override suspend fun getCustomerByCode(code: String): Customer1 = withContext(Dispatchers.IO) {
        // Looks the code up through the static DataBase2 object, not the injected dataBase.
        DataBase2.getCustomerByCode(code)
    }

    /**
     * Stores the id on the shared ReceiptDynamicData instance, so any later reader of that
     * instance sees it.
     */
    override fun setCustomerId(customerId: String) {
        ReceiptDynamicData.getInstance().setCustomerId(customerId)
    }

    override fun getSingletonReceipt(): OpenBillReceipt =
        SingletonReceipt.getInstance().receipt

    override suspend fun getEmployeeByEmployeeId(employeeId: String): Employe =
        withContext(Dispatchers.IO) {
            dataBase.getEmploye(employeeId)
        }
}
