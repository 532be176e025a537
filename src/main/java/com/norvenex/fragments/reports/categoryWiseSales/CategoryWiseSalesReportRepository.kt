/*
 * Loads per-category sales totals for one time window from the local database. getData builds a
 * single aggregate query over invoices, products, categories and receipt add-ons, and runs it on
 * the IO dispatcher. Each row becomes a CategoryWiseSales, and the list is returned with the
 * summed gross total.
 */
package com.norvenex.fragments.reports.categoryWiseSales

import android.database.DatabaseUtils
import android.util.Log
import com.norvenex.util.Constant
import com.norvenex.util.DatabaseManager
import com.norvenex.util.ProfileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CategoryWiseSalesReportRepository {
    private val TAG = "CategoryWiseSalesRepo"

    /**
     * Both timestamps are compared with customizeTime as text through BETWEEN, so they must use
     * the same format for the range to match.
     */
    suspend fun getData(sessionStartTime: String?, currentDateTime:String?, cashierName:String?): CategorySalesSummary = withContext(
        Dispatchers.IO){
        Log.d(TAG, "_getData_aaaa " + cashierName)
        val sales: MutableList<CategoryWiseSales> = ArrayList<CategoryWiseSales>()
        var grossTotal = 0.0

        // The LEFT JOIN only takes add-ons of receipts
        var query = ("SELECT P.category AS categoryName,"
                + " SUM(CAST(I.qty AS double) / 1000) AS totalQty,"
                // Quantity * (unit price + add-on total)
                + " SUM(((CAST(I.qty AS double)) / 1000) * (CAST(I.itemPrice AS double) + IFNULL(A.addonsTotal, 0))) AS totalCategorySale"
                + " FROM Invoice I"
                + " INNER JOIN Product P ON I.itemcode = P.product_code "
                + " INNER JOIN Category C ON P.category = C.category_name "
                // Add-ons are summed per line before the join
                + " LEFT JOIN ("
                + "   SELECT originalLineNo, SUM(CAST(qty AS double) * CAST(price AS double)) AS addonsTotal "
                + "   FROM InvoiceItemAddons "
                + "   WHERE bill_type = " + Constant.BILL_TYPE_RECEIPT
                + "   GROUP BY originalLineNo"
                + " ) A ON I.originalLineNo = A.originalLineNo "
                + " WHERE I.customizeTime BETWEEN '"
                + sessionStartTime
                + "' AND '"
                + currentDateTime
                + "' AND I.flag_delete = 0 AND I.is_foc = 0 "
                + " AND I.license_key = " + DatabaseUtils.sqlEscapeString(
            ProfileData.getInstance().getAppKey()
        ))

        // Passing the ALL_PROCESSING_FILTER value skips the cashier condition, so lines from every
        // cashier are counted. Any other name is escaped and matched exactly.
        query += (if ((Constant.ALL_PROCESSING_FILTER == cashierName)) "" else (" AND I.cashierName = " + DatabaseUtils.sqlEscapeString(
            cashierName
        )))

        query += " GROUP BY C.category_name"

        val db = DatabaseManager.getInstance().openDatabase()
        val cursor = db.rawQuery(query, null)

        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                val categoryName = cursor.getString(cursor.getColumnIndexOrThrow("categoryName"))
                val totalQty = cursor.getDouble(cursor.getColumnIndexOrThrow("totalQty"))
                // Invoice quantities are stored multiplied by 1000. A line with qty 2500,
                // itemPrice 4.0 and add-ons totalling 1.0 adds 2.5 to totalQty and 2.5 * 5.0 =
                // 12.5 to totalCategorySale.
                val categoryTotal = cursor.getDouble(cursor.getColumnIndexOrThrow("totalCategorySale"))

                // The gross total counts every category row, including rows dropped below because
                // their quantity is zero or negative. It can therefore differ from the sum of the
                // listed categories.
                grossTotal += categoryTotal
                if (totalQty > 0) {
                    sales.add(CategoryWiseSales(categoryName, totalQty, categoryTotal))
                }
            }
        }

        // The cursor is closed before the shared database handle is released with closeDatabase.
        cursor.close()
        DatabaseManager.getInstance().closeDatabase()

        return@withContext CategorySalesSummary(sales, grossTotal)
    }
}
