/*
 * Builds a DraneTiaLog for a back-date validation event and saves it through LogRepository. The
 * entry holds the current time and the profile's user name, and the caller's type and action go
 * into a JSON payload.
 */
package com.valvovo.feature.backdate.domain.usecase

import com.norvenex.models.DraneTiaLog
import com.norvenex.util.ProfileData
import com.norvenex.util.Utility
import com.valvovo.feature.backdate.domain.repository.LogRepository

import javax.inject.Inject

import org.json.JSONObject

class InsertLogUseCase @Inject constructor(
    private val repository: LogRepository,
    private val profileData: ProfileData
) {
    suspend operator fun invoke(
        type: String,
        action: String
    ) {
        val log = DraneTiaLog().apply {
            this.dateTime = Utility.getDateTime()
            this.user = profileData.user.userName
            this.key1 = ""
            // The record type is fixed, so the caller's type appears only inside the JSON.
            this.type = "BACK_DATE_VALIDATION"
            // The payload stores epoch millis, separate from the dateTime string above.
            this.log = getLogObject(type, action, System.currentTimeMillis())
        }
        repository.saveLog(log)
    }

    private fun getLogObject(type: String, action: String, systemDateTime: Long): String =
        JSONObject().apply {
            put("type", type)
            put("action", action)
            put("systemDateTime", systemDateTime)
            put("isDeveloper", true)
        }.toString()
}
