/*
 * Saves one DraneTiaLog; the call suspends, so it must run inside a coroutine.
 */
package com.valvovo.feature.backdate.domain.repository

import com.norvenex.models.DraneTiaLog

interface LogRepository {
    suspend fun saveLog(draneTiaLog: DraneTiaLog)
}
