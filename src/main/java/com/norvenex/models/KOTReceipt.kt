/*
 * Mutable holder for one KOT receipt's printable data; each lateinit string must be assigned
 * before it is read, or reading it throws UninitializedPropertyAccessException.
 */
package com.norvenex.models

class KOTReceipt {
    lateinit var receiptNumber: String

    lateinit var kotNumber: String

    lateinit var dateTime: String

    /**
     * Starts at 0, the same value as NORMAL_ORDER below.
     */
    var kotOrderStatus = 0

    lateinit var customerName: String

    lateinit var customerPhoneNumber: String

    lateinit var cashierName: String

    lateinit var orderType: String

    lateinit var title: String

    lateinit var tableName: String

    lateinit var receiptName: String

    lateinit var kotDescription: String

    lateinit var kotTargetName: String

    lateinit var otherStaff: String

        var styleEnable = 0

    /**
     * Item lists start empty, so they can be iterated even when never assigned.
     */
    var defaultItemList: List<ReceiptItem1> = emptyList()

    var newItemList: List<ReceiptItem1> = emptyList()

    var cancelItemList: List<ReceiptItem1> = emptyList()

    /**
     * Preset banner text that each receipt can overwrite.
     */
    var titleReprint: String = "***REPRINT***"

    companion object {

        const val NORMAL_ORDER = 0
        const val FINISH_ORDER = 1
        const val REOPEN_ORDER = 2
        const val CANCEL_ORDER = 3
        const val UPDATE_ORDER = 4
        const val ECOM_ORDER = 5
    }
}
