/*
 * Turns optional report date strings into query bounds. A null or blank start falls back to
 * today's date, and a null or blank end falls back to the current date-time. Given values go
 * through the TimeUtility converters.
 */
package com.norvenex.fragments.reports

import com.norvenex.util.TimeUtility
import com.norvenex.util.Utility

/**
 * Date rules for reports:
 * start → [TimeUtility.convertDateToDateTime]; end → [TimeUtility.toEndOfDayString].
 */
object ReportDateResolver {

    fun reportStartDate(startDate: String?): String =
        startDate?.takeIf { it.isNotBlank() }?.let { TimeUtility.convertDateToDateTime(it) }
            ?: TimeUtility.convertDateToDateTime(Utility.getDate())

    fun reportEndDate(endDate: String?): String =
        endDate?.takeIf { it.isNotBlank() }?.let { TimeUtility.toEndOfDayString(it) }
            ?: TimeUtility.getCurrentDateTime()

    fun formatDateRange(startDate: String?, endDate: String?): String {
        val start = reportStartDate(startDate)
        val end = reportEndDate(endDate)
        // Because the resolved bounds are used, null inputs still produce a range built from the
        // defaults.
        return "${Utility.convertDateTimeToDate(start)} - ${Utility.convertDateTimeToDate(end)}"
    }

    val dateBefore7Days: String get() = TimeUtility.getDateBeforeDays(7)

    val currentDate: String get() = Utility.getDate()
}
