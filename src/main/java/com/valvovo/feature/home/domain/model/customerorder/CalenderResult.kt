/*
 * Mutable date and time fields, each zero until a caller assigns it.
 */
package com.valvovo.feature.home.domain.model.customerorder

data class CalenderResult(
    var year: Int = 0,
    var month: Int = 0,
    var day: Int = 0,
    var hourOfDay: Int = 0,
    var minuteOfHour: Int = 0
)
