/*
 * Reads and writes a single back-office timestamp in the AppSettings table, always in the row
 * whose id is 1. Each call opens the database through the shared DatabaseManager.
 */
package com.valvovo.feature.backdate.data.source

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase

import com.norvenex.util.DatabaseManager

import javax.inject.Inject

class AppSettingsLocalDataSource @Inject constructor() {

    companion object {
        private const val TABLE_APP_SETTINGS = "AppSettings"
        private const val KEY_ID = "id"
        private const val AS_BO_TIME = "backoffice_time"
    }

    fun getBackOfficeTime(): Long? {
        val db = DatabaseManager.getInstance().openDatabase()
        val query = "SELECT $AS_BO_TIME FROM $TABLE_APP_SETTINGS WHERE $KEY_ID = 1"
        val cursor = db.rawQuery(query, null)

        var time: Long? = null
        // Null is returned both when row 1 is missing and when its column holds NULL.
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            time = cursor.getLong(0)
        }
        cursor.close()
        return time
    }

    fun saveOrUpdateBackOfficeTime(epochMillis: Long) {
        val db = DatabaseManager.getInstance().openDatabase()
        val values = ContentValues().apply {
            put(KEY_ID, 1)
            put(AS_BO_TIME, epochMillis)
        }

        // CONFLICT_REPLACE makes this an upsert: the first call inserts row 1 and later calls
        // replace it, so that row is never duplicated.
        db.insertWithOnConflict(
            TABLE_APP_SETTINGS,
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }
}
