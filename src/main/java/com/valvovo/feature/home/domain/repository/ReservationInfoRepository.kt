/*
 * Declares suspend lookups for an employee, a customer, a product name and the KOT data lines of a
 * main invoice number.
 */
package com.valvovo.feature.home.domain.repository

import com.norvenex.adapter.Employe
import com.norvenex.adapter.GetCustomers
import com.norvenex.adapter.KotDataAdapter

interface ReservationInfoRepository {
    /**
     * Every id parameter here is nullable, so implementations must cope with a missing id while
     * still returning non-null results.
     */
    suspend fun getEmployee(empId: String?): Employe
    suspend fun getCustomerOrder(mainInvoiceNumber: String?, isKot: Boolean): List<KotDataAdapter>
    suspend fun getProductName(productCode: String?): String
    suspend fun getCustomer(cusId: String?): GetCustomers
}
