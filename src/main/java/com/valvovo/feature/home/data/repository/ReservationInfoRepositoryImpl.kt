/*
 * Fetches the reservation data a home screen needs (order lines, employee, customer and product
 * name) by delegating each lookup to the injected DataBase, wrapping every call in Dispatchers.IO
 * so the blocking reads run off the caller's thread. It holds no state of its own, so calls are
 * independent and may run in any order.
 */
package com.valvovo.feature.home.data.repository

import com.norvenex.adapter.Employe
import com.norvenex.adapter.GetCustomers
import com.norvenex.adapter.KotDataAdapter
import com.norvenex.util.DataBase
import com.valvovo.feature.home.domain.repository.ReservationInfoRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReservationInfoRepositoryImpl @Inject constructor(
    private val dataBase: DataBase
) : ReservationInfoRepository {

    /**
     * Both arguments go straight to DataBase without checks, so a null invoice number is passed
     * through as is.
     */
    override suspend fun getCustomerOrder(mainInvoiceNumber: String?, isKot: Boolean): List<KotDataAdapter> {
        return withContext(Dispatchers.IO) { dataBase.getCustomerOrder(mainInvoiceNumber, isKot) }
    }

    override suspend fun getEmployee(empId: String?): Employe {
        return withContext(Dispatchers.IO) { dataBase.getEmploye(empId) }
    }

    override suspend fun getCustomer(cusId: String?): GetCustomers {
        return withContext(Dispatchers.IO) { dataBase.getCustomer(cusId) }
    }

    override suspend fun getProductName(productCode: String?): String {
        return withContext(Dispatchers.IO) { dataBase.getProductName(productCode) }
    }
}
