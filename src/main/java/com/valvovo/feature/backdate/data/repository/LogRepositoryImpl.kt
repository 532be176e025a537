/*
 * Saves a log entry through DataBase2.insertLog on the IO dispatcher, so callers can suspend on it
 * from the main thread without running the insert there.
 */
package com.valvovo.feature.backdate.data.repository

import com.norvenex.models.DraneTiaLog
import com.norvenex.util.DataBase2
import com.valvovo.feature.backdate.domain.repository.LogRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogRepositoryImpl : LogRepository {
    override suspend fun saveLog(draneTiaLog: DraneTiaLog) {
        return withContext(Dispatchers.IO) {
            DataBase2.insertLog(draneTiaLog)
        }
    }
}
