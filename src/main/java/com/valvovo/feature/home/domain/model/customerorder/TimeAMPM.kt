/*
 * Holds an hour with a timeType code, both zero by default.
 */
package com.valvovo.feature.home.domain.model.customerorder

data class TimeAMPM(
    val hourAMPM: Int = 0,
    val timeType: Int = 0)
