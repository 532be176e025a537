/*
 * Reads report data from the shared database through DatabaseManager. getData lists the distinct
 * cashier names active within a date range for the current license key. hasUserAccess decides
 * whether a user may open a module. Each method opens the database, runs one raw query, reads the
 * cursor, then closes the cursor and the database before returning.
 */
package com.norvenex.fragments.reports

import android.database.DatabaseUtils
import android.util.Log

import com.norvenex.util.DatabaseManager
import com.norvenex.util.ProfileData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EmployeeReportRepository {

    private val TAG = "EmployeeReportRepositor"

    /**
     * Builds one UNION query over invoices, voucher receipts, credit notes and customer orders,
     * each filtered by date range, a not-deleted flag, the profile's appKey and an optional single
     * user, and sorts names ascending. UNION drops names repeated across tables. It runs on the IO
     * dispatcher, so callers need a coroutine.
     */
    suspend fun getData(startDate: String?, endDate: String?, filterUser: String? = null): List<String> = withContext(Dispatchers.IO) {
        val resultList = mutableListOf<String>()
        // For filterUser "Ann" this is " AND cashierName = 'Ann'", while null leaves it empty so
        // every cashier matches.
        val userFilter = filterUser?.let { " AND cashierName = ${DatabaseUtils.sqlEscapeString(it)}" } ?: ""
        var qry: String
        val db = DatabaseManager.getInstance().openDatabase()


        qry = "SELECT DISTINCT cashierName FROM Invoice " +
                "WHERE InvoiceDate BETWEEN ${DatabaseUtils.sqlEscapeString(startDate)} AND ${DatabaseUtils.sqlEscapeString(endDate)} " +
                "AND flag_delete = 0 " +
                "AND license_key = ${DatabaseUtils.sqlEscapeString(ProfileData.getInstance().appKey)}" +
                userFilter

        // The credit-note select below keeps the cashier in a user column, so it aliases that
        // column to cashierName and rewrites the filter to " AND user = 'Ann'".
        qry += " UNION SELECT DISTINCT cashierName FROM VoucherReceipt " +
                "WHERE InvoiceDate BETWEEN ${DatabaseUtils.sqlEscapeString(startDate)} AND ${DatabaseUtils.sqlEscapeString(endDate)} " +
                "AND invoice_delete_flag = 0 " +
                "AND license_key = ${DatabaseUtils.sqlEscapeString(ProfileData.getInstance().appKey)}" +
                userFilter

        // 3. CreditNote (Returns)
        qry += " UNION SELECT DISTINCT user AS cashierName FROM CreditNote " +
                "WHERE date BETWEEN ${DatabaseUtils.sqlEscapeString(startDate)} AND ${DatabaseUtils.sqlEscapeString(endDate)} " +
                "AND flag_delete = 0 " +
                "AND license_key = ${DatabaseUtils.sqlEscapeString(ProfileData.getInstance().appKey)}" +
                userFilter.replace("cashierName", "user")

        // 4. CustomerOrder (Orders)
        qry += " UNION SELECT DISTINCT cashierName FROM customerOrder WHERE" +
                " InvoiceDate BETWEEN ${DatabaseUtils.sqlEscapeString(startDate)} AND ${DatabaseUtils.sqlEscapeString(endDate)}" +
                " AND customer_order_delete_flag = 0 AND license_key = ${DatabaseUtils.sqlEscapeString(ProfileData.getInstance().appKey)}" +
                userFilter

        qry += " GROUP BY cashierName ORDER BY cashierName ASC"
        Log.d(TAG, "_availableUsers_ $qry")
        val cursor = db.rawQuery(qry, null)

        if (cursor.count > 0) {
            while (cursor.moveToNext()) {
                // The result column takes its name from the first select, so credit-note rows are
                // read under cashierName too.
                val name = cursor.getString(cursor.getColumnIndexOrThrow("cashierName"))
                resultList.add(name)
            }
        }
        cursor.close()
        DatabaseManager.getInstance().closeDatabase()
        return@withContext resultList
    }

    /**
     * Returns false for a null name and true for "admin" without querying. Any other name needs an
     * enabled SystemUser whose role has a nonzero user_module row for moduleCode.
     */
    fun hasUserAccess(userName: String?, moduleCode: String): Boolean {
        if (userName == null) {
            return false
        }

        // Admin has access to everything
        if (userName == "admin") {
            return true
        }

        // Check for specific module access
        val query = (
                "SELECT SystemUser.id FROM SystemUser" +
                        " INNER JOIN user_module ON SystemUser.User_type = user_module.role" +
                        " WHERE SystemUser.Username = " + DatabaseUtils.sqlEscapeString(userName) +
                        " AND user_module.value != 0" +
                        " AND user_module.main_module = " + DatabaseUtils.sqlEscapeString(moduleCode) +
                        " AND SystemUser.Is_Enable = 1" +
                        " GROUP BY Username LIMIT 1"
                )

        val db = DatabaseManager.getInstance().openDatabase()
        val cursor = db.rawQuery(query, null)
        // Any returned row means access.
        val hasAccess = cursor.count > 0
        cursor.close()
        DatabaseManager.getInstance().closeDatabase()

        return hasAccess
    }
}
