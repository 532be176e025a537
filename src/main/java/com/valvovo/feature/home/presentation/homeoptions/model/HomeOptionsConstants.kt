/*
 * Fixed integer codes for home options; the values are unique but not consecutive, so code should
 * match these named constants rather than assume a contiguous range.
 */
package com.valvovo.feature.home.presentation.homeoptions.model

object HomeOptionsConstants{
    const val CLEAR_CART = 1
    const val SYNC = 2
    const val OPEN_DRAWER = 3
    const val ASSIGN_EMPLOYEE = 16
    const val COMMON_TAX = 5
    const val OPEN_KOT_LOG = 7
    const val SELECT_TABLE = 8
    const val VIEW_RESERVATION = 32
    const val CREATE_CUSTOMER_ORDER = 33
    const val CREATE_CUSTOMER_RESERVATION = 34
    const val ASSIGN_AGENT = 19
}
