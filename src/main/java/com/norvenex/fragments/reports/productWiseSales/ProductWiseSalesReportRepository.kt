/*
 * Loads per-product sales totals for a time window from the local database on the IO dispatcher
 * and returns them with a gross total. A single SQL query joins invoice lines to products and to
 * per-line addon sums. It filters on time range, non-deleted and non-FOC lines, the license key
 * and, optionally, the cashier, and groups the result by item code. Cursor rows become
 * ProductWiseSales entries; the database is opened through DatabaseManager and closed after the
 * cursor is released.
 */
package com.norvenex.fragments.reports.productWiseSales

import android.database.DatabaseUtils
import com.norvenex.util.Constant
import com.norvenex.util.DatabaseManager
import com.norvenex.util.ProfileData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductWiseSalesReportRepository {

    suspend fun getData(
        sessionStartTime: String,
        currentDateTime: String,
        cashierName: String
    ): ProductSalesSummary = withContext(Dispatchers.IO) {

        val productSalesList = ArrayList<ProductWiseSales>()
        var grossTotal = 0.0
        val db = DatabaseManager.getInstance().openDatabase()

        // qty is stored scaled by 1000, and addons are multiplied by the line quantity. For
        // example, qty 2000, itemPrice 10 and addonsTotal 1.5 give 2 × 11.5 = 23. The LEFT JOIN
        // with IFNULL counts lines without receipt addons at their item price alone.
        val query = """
        SELECT
            I.itemcode AS itemCode,
            P.product_name AS itemName,
            P.measurement AS measurement,
        
            SUM(CAST(I.qty AS double) / 1000) AS totalQty,
        
            SUM(
                (CAST(I.qty AS double) / 1000) *
                (CAST(I.itemPrice AS double) + IFNULL(A.addonsTotal, 0))
            ) AS totalItemPrice
        
        FROM Invoice I
        INNER JOIN Product P ON I.itemcode = P.product_code
        
        LEFT JOIN (
            SELECT
                originalLineNo,
                SUM(CAST(qty AS double) * CAST(price AS double)) AS addonsTotal
            FROM InvoiceItemAddons
            WHERE bill_type = ${Constant.BILL_TYPE_RECEIPT}
            GROUP BY originalLineNo
        ) A ON I.originalLineNo = A.originalLineNo
        
        WHERE I.customizeTime BETWEEN ${DatabaseUtils.sqlEscapeString(sessionStartTime)} AND ${DatabaseUtils.sqlEscapeString(currentDateTime)}
          AND I.flag_delete = 0
          AND I.is_foc = 0
          AND I.license_key = ${DatabaseUtils.sqlEscapeString(ProfileData.getInstance().appKey)}
    """.trimIndent()

        // The cashier filter is added unless cashierName equals ALL_PROCESSING_FILTER. GROUP BY is
        // appended last because it must follow every WHERE condition. All interpolated values go
        // through sqlEscapeString.
        val queryWithCashierName = query + " ${if (Constant.ALL_PROCESSING_FILTER != cashierName) " AND I.cashierName = ${DatabaseUtils.sqlEscapeString(cashierName)}" else ""} GROUP BY I.itemcode"
        db.rawQuery(queryWithCashierName, null).use { cursor ->

            if (cursor.count > 0) {
                while (cursor.moveToNext()) {

                    val itemCode = cursor.getString(cursor.getColumnIndexOrThrow("itemCode"))
                    val itemName = cursor.getString(cursor.getColumnIndexOrThrow("itemName"))
                    val measurement = cursor.getString(cursor.getColumnIndexOrThrow("measurement"))
                    val totalQty = cursor.getDouble(cursor.getColumnIndexOrThrow("totalQty"))
                    val totalItemPrice = cursor.getDouble(cursor.getColumnIndexOrThrow("totalItemPrice"))

                    // Every group adds to grossTotal, including groups whose totalQty is zero or
                    // negative. Those groups are left out of the list, so the gross total can
                    // differ from the sum of the listed rows.
                    grossTotal += totalItemPrice

                    if (totalQty > 0) {
                        productSalesList.add(
                            ProductWiseSales(
                                itemCode = itemCode,
                                itemName = itemName,
                                measurement = measurement,
                                totalQty = totalQty,
                                totalItemPrice = totalItemPrice
                            )
                        )
                    }
                }
            }
        }

        DatabaseManager.getInstance().closeDatabase()

        return@withContext ProductSalesSummary(
            productSalesList,
            grossTotal
        )
    }
}
