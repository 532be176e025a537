/*
 * Reports whether FeaturesData has at least one row with the given featuresId and status 1, using
 * a bound parameter on the IO dispatcher.
 */
package com.norvenex.paymentGateway.data.source

import com.norvenex.util.DatabaseManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.trimIndent

suspend fun getFeatureWork(id: String): Boolean = withContext(Dispatchers.IO) {
    val db = DatabaseManager.getInstance().openDatabase()
    try {
    db.rawQuery(
        """
            SELECT * FROM FeaturesData
            WHERE status = 1 AND featuresId = ?
        """.trimIndent(),
        arrayOf(id)
    ).use { cursor ->
        cursor.count > 0
    }
    } finally {
        // Being in finally, the close runs whether the query returns or throws.
        DatabaseManager.getInstance().closeDatabase()
    }
}
