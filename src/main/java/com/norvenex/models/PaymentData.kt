/*
 * Groups six optional amounts for one payment; each slot stays null until set.
 */
package com.norvenex.models

class PaymentData {
    @JvmField
    var amountDue: PaymentValues? = null
    @JvmField
    var paymentAmount: PaymentValues? = null
    @JvmField
    var balance: PaymentValues? = null
    @JvmField
    var surcharge: PaymentValues? = null
    @JvmField
    var rounding: PaymentValues? = null
    @JvmField
    var creditTopUp: PaymentValues? = null
}
